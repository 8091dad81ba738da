package com.galvafen.oynakazan.dialogs.POP;

/**
 * A row of the payment proofs list (CONSTANTS.infos), built from a Result_payment.
 */
public class popModel {
    private String name, detail, date;

    public popModel(String name, String detail, String date) {
        this.name = name;
        this.detail = detail;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public String getDate() {
        return date;
    }
}
