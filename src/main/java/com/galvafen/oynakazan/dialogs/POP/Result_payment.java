package com.galvafen.oynakazan.dialogs.POP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment made (ApiService.requestPayment): the account holder's name, the price (read as
 * text, so a JSON number or string both bind), the payment method and the date.
 */
public class Result_payment {

    @SerializedName("ad_soyad")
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
