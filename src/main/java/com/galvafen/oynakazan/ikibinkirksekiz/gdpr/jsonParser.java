/*
 * Reads the first object of a JSON array: it stores its ad identifiers through Constants.pref and
 * overwrites four tuning numbers in Constants. Keys are read in order, so the first missing or
 * mistyped key stops parsing; earlier writes stay, and later values keep their old contents. A
 * non-array or empty array changes nothing. Constants.pref must be set first.
 */
package com.galvafen.oynakazan.ikibinkirksekiz.gdpr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class jsonParser {

    public jsonParser(String veri) {

        try {
            JSONArray jsonArray = new JSONArray(veri);
            JSONObject object = jsonArray.getJSONObject(0);
            Constants.pref.writeGPDR(object.getString("gpdr"));
            Constants.pref.writeinitialize(object.getString("initialize"));
            Constants.pref.writeinterstitialAd(object.getString("interstitialAd"));
            Constants.pref.writeRewardAd(object.getString("rewardAd"));
            Constants.pref.writeRewardAdStatus(object.getBoolean("rewardStatus"));

            Constants.kirmizikus = object.getInt("kirmiziKus");
            Constants.sarikus = object.getInt("sarikus");
            Constants.randomDuration = object.getInt("randomDuration");
            Constants.criticalScore = object.getInt("criticalScore");

        } catch (JSONException e) {
            e.printStackTrace();

        }


    }
}
