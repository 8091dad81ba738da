/*
 * Reads the first object of a JSON array. Its ad identifiers and reward flag go into preferences,
 * and four game tuning values go into static Constants fields. Keys are read in order, and the
 * first missing or mistyped key throws. The catch block logs it, so values written before that
 * point stay, and later ones keep their old values. For example, if "sarikus" is missing,
 * kirmizikus has already been updated, but randomDuration and criticalScore stay unchanged.
 * Constants.pref must already exist.
 */
package com.galvafen.oynakazan.lydianbird.gdpr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class jsonParser {

    public jsonParser(String jsonRead){

        try {

            JSONArray jsonArray=new JSONArray(jsonRead);

            JSONObject value=jsonArray.getJSONObject(0);

            Constants.pref.writeGPDR(value.getString("gpdr"));
            Constants.pref.writeinitialize(value.getString("initialize"));
            Constants.pref.writeinterstitialAd(value.getString("interstitialAd"));
            Constants.pref.writeRewardAd(value.getString("rewardAd"));
            Constants.pref.writeRewardAdStatus(value.getBoolean("rewardStatus"));

            Constants.kirmizikus=value.getInt("kirmiziKus");
            Constants.sarikus=value.getInt("sarikus");
            Constants.randomDuration=value.getInt("randomDuration");
            Constants.criticalScore=value.getInt("criticalScore");


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

}
