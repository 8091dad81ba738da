/*
 * Gson model of one AUAW offer: a result flag plus the app name, offer, usage, link and message,
 * each bound by its JSON key and exposed through read-only getters.
 */
package com.galvafen.oynakazan.dialogs.usewin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One AUAW offer. With result false the item carries only the message to show.
 */
public class usewin_api_items {

    /**
     * If the result key is missing, the primitive stays false, so such an item is handled as a
     * message-only one.
     */
    @SerializedName("result")
    @Expose
    private boolean result;
    @SerializedName("app_name")
    @Expose
    private String app_name;
    @SerializedName("app_offer")
    @Expose
    private String app_offer;
    @SerializedName("app_usage")
    @Expose
    private String app_usage;
    @SerializedName("app_link")
    @Expose
    private String app_link;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean isResult() {
        return result;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_offer() {
        return app_offer;
    }

    public String getApp_usage() {
        return app_usage;
    }

    public String getApp_link() {
        return app_link;
    }

    public String getMessage() {
        return message;
    }
}
