package com.galvafen.oynakazan.a;

import android.app.Activity;
import android.os.AsyncTask;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.RetroClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the member's id and device to the given link (AOIL on start, ALIL on log in, ARIL on sign
 * up). The reply is ignored.
 */
public class memberInfo extends AsyncTask<Void, Void, Void> {
    private String userId;
    private String deviceId;
    private String link;

    public memberInfo(Activity activity, String userId, String deviceId, String link) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.link = link;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("deviceID", deviceId);
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        try {
            RetroClient.getApiService().request(link, map).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
