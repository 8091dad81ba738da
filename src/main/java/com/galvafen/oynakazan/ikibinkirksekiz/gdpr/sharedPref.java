/*
 * Wraps the default shared preferences of Constants.activity with one write and get pair per
 * value; every write commits synchronously. Most getters fall back to the matching Constants
 * default when the key is absent, but UserID falls back to "1" and openCount to 0.
 * Constants.activity must be set before construction, because the field initializers read it.
 */
package com.galvafen.oynakazan.ikibinkirksekiz.gdpr;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class sharedPref {

    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Constants.activity);
    /**
     * This one editor is kept for the object's lifetime and reused by every write method.
     */
    SharedPreferences.Editor editor = preferences.edit();

    public void writeGPDR(String value){
        editor.putString("GPDR", value);
        editor.commit();
    }

    public String getGPDR(){
        return  preferences.getString("GPDR", Constants.GPDR);
    }

    public void writeinitialize(String value){
        editor.putString("initialize", value);
        editor.commit();
    }

    public String getinitialize(){
        return  preferences.getString("initialize", Constants.initialize);
    }


    public void writeinterstitialAd(String value){
        editor.putString("interstitialAd", value);
        editor.commit();
    }

    public String getinterstitialAd(){
        return  preferences.getString("interstitialAd", Constants.interstitialAd);
    }

    public void writebannerAd(String value){
        editor.putString("bannerAd", value);
        editor.commit();
    }
    public String getbannerAd(){
        return  preferences.getString("bannerAd", Constants.bannerAd);
    }



    public void writeRewardAd(String value){
        editor.putString("RewardAd", value);
        editor.commit();
    }

    public String getRewardAd(){
        return  preferences.getString("RewardAd", Constants.rewardAd);
    }


    public void writeRewardAdStatus(boolean value){
        editor.putBoolean("RewardAdStatus", value);
        editor.commit();
    }
    public boolean getRewardAdStatus(){
        return  preferences.getBoolean("RewardAdStatus", Constants.rewardAdStatus);
    }


    public void writeUserID(String value){
        editor.putString("UserID", value);
        editor.commit();
    }

    public String getUserID(){
        // Returns "1" until onPostExecute stores a server reply.
        return  preferences.getString("UserID", "1");
    }


    /**
     * Reads, increments and writes the count back, so the first call stores 1, the next 2, and so
     * on.
     */
    public void writeUserOpen(){
        int value = getUserOpen();
        value++;
        editor.putInt("openCount", value);
        editor.commit();
    }

    public int getUserOpen(){
        return  preferences.getInt("openCount", 0);
    }



}
