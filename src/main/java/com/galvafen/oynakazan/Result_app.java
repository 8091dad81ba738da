/*
 * Result_app holds one app entry from a server reply: its link, numeric id, name, image link and
 * two download counters. Gson fills the fields by the exact keys in the annotations, and a missing
 * key leaves 0 or null.
 */
package com.galvafen.oynakazan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result_app {

    @SerializedName("app_url")
    @Expose
    private String app_url;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("app_name")
    @Expose
    private String app_name;
    @SerializedName("app_image_url")
    @Expose
    private String app_image_url;
    /**
     * down_price and down_count are plain ints with no range check, so a negative or zero value
     * from the server passes through unchanged.
     */
    @SerializedName("down_price")
    @Expose
    private int down_price;
    @SerializedName("down_count")
    @Expose
    private int down_count;

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_image_url() {
        return app_image_url;
    }

    public void setApp_image_url(String app_image_url) {
        this.app_image_url = app_image_url;
    }

    public int getDown_price() {
        return down_price;
    }

    public void setDown_price(int down_price) {
        this.down_price = down_price;
    }

    public int getDown_count() {
        return down_count;
    }

    public void setDown_count(int down_count) {
        this.down_count = down_count;
    }
}
