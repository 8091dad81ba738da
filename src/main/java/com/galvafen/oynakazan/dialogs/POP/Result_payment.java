package com.galvafen.oynakazan.dialogs.POP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment made (ApiService.requestPayment). price is read as text, so a JSON number or string
 * both bind; name falls back to the holder's name (ad_soyad).
 */
public class Result_payment {

    @SerializedName(value = "name", alternate = {"ad_soyad"})
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("payment_name")
    @Expose
    private String payment_name;
    @SerializedName("date")
    @Expose
    private String date;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getDate() {
        return date;
    }
}
