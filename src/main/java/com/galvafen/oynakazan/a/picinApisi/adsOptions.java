/*
 * Gson model for the ad-settings reply: each private String field is filled from the JSON key
 * named in its @SerializedName. ads_options copies every value into a static CONSTANTS field and
 * into preferences.
 */
package com.galvafen.oynakazan.a.picinApisi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, and a key absent from the JSON leaves its field null, which the getter
 * returns unchanged.
 */
public class adsOptions {

        @SerializedName("gpdr")
        @Expose
        private String gpdr;
        @SerializedName("AA")
        @Expose
        private String AA;
        @SerializedName("AR")
        @Expose
        private String AR;
        @SerializedName("AI")
        @Expose
        private String AI;
        /**
         * ads_options copies this value into CONSTANTS.AB, not into a field named after it.
         */
        @SerializedName("admob_banner")
        @Expose
        private String admob_banner;

        @SerializedName("WC")
        @Expose
        private String WC;
        /**
         * PO499 and PO are separate JSON keys, and each is copied as is into its own CONSTANTS
         * field.
         */
        @SerializedName("PO499")
        @Expose
        private String PO499;

        @SerializedName("PO")
        @Expose
        private String PO;
        @SerializedName("CRRA")
        @Expose
        private String CRRA;
        @SerializedName("CRIA")
        @Expose
        private String CRIA;

        public String getGpdr() {
            return gpdr;
        }

        public void setGpdr(String gpdr) {
            this.gpdr = gpdr;
        }

    public String getAA() {
        return AA;
    }

    public void setAA(String AA) {
        this.AA = AA;
    }

    public String getAR() {
        return AR;
    }

    public void setAR(String AR) {
        this.AR = AR;
    }

    public String getAI() {
        return AI;
    }

    public void setAI(String AI) {
        this.AI = AI;
    }

    public String getAdmob_banner() {
        return admob_banner;
    }

    public void setAdmob_banner(String admob_banner) {
        this.admob_banner = admob_banner;
    }

    public String getWC() {
        return WC;
    }

    public void setWC(String WC) {
        this.WC = WC;
    }


    public String getPO499() {
        return PO499;
    }

    public void setPO499(String PO499) {
        this.PO499 = PO499;
    }

    public String getPO() {
        return PO;
    }

    public void setPO(String PO) {
        this.PO = PO;
    }

    public String getCRRA() {
        return CRRA;
    }

    public void setCRRA(String CRRA) {
        this.CRRA = CRRA;
    }

    public String getCRIA() {
        return CRIA;
    }

    public void setCRIA(String CRIA) {
        this.CRIA = CRIA;
    }

    /**
     * String concatenation prints a null field as the text null, so the whole parsed reply can be
     * logged without any null checks.
     */
    @Override
    public String toString() {
        return "adsOptions{" +
                "gpdr='" + gpdr + '\'' +
                ", AA='" + AA + '\'' +
                ", AR='" + AR + '\'' +
                ", AI='" + AI + '\'' +
                ", admob_banner='" + admob_banner + '\'' +
                ", WC='" + WC + '\'' +
                ", PO499='" + PO499 + '\'' +
                ", PO='" + PO + '\'' +
                ", CRRA='" + CRRA + '\'' +
                ", CRIA='" + CRIA + '\'' +
                '}';
    }
}
