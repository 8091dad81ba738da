/*
 * Wraps the app's default SharedPreferences. It stores ad identifiers, the reward ad flag, the
 * user ID and an open counter. Each getter falls back to the matching Constants default, or to
 * fixed values for the user ID and the counter, when nothing is stored. Each writer commits at
 * once and synchronously.
 */
package com.galvafen.oynakazan.lydianbird.gdpr;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class sharedPref {

    /**
     * Field initializers run when the object is constructed and read Constants.activity at that
     * moment. The activity must therefore be set first, as the arkaPlanIsleri constructor does.
     */
    SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(Constants.activity);
    SharedPreferences.Editor editor=preferences.edit();

    public sharedPref(){

    }

    public void writeGPDR(String val){
        editor.putString("GPDR",val);
        editor.commit();
    }
    public String getGPDR(){
        return preferences.getString("GPDR",Constants.GPDR);
    }

//----------------------------------------------------------------------------------------------

    public void writeinitialize(String val){
        editor.putString("initialize",val);
        editor.commit();
    }
    public String getinitialize(){
        return preferences.getString("initialize",Constants.initialize);
    }

//----------------------------------------------------------------------------------------------

    public void writeinterstitialAd(String val){
        editor.putString("interstitialAd",val);
        editor.commit();
    }
    public String getinterstitialAd(){
        return preferences.getString("interstitialAd",Constants.interstitialAd);
    }

//----------------------------------------------------------------------------------------------

    public void writebannerAd(String val){
        editor.putString("bannerAd",val);
        editor.commit();
    }
    public String getbannerAd(){
        return preferences.getString("bannerAd",Constants.bannerAd);
    }

//----------------------------------------------------------------------------------------------

    public void writeRewardAd(String val){
        editor.putString("RewardAd",val);
        editor.commit();
    }
    public String getRewardAd(){
        return preferences.getString("RewardAd",Constants.rewardAd);
    }

//----------------------------------------------------------------------------------------------

    public void writeRewardAdStatus(boolean val){
        editor.putBoolean("RewardAdStatus",val);
        editor.commit();
    }
    public boolean getRewardAdStatus(){
        return preferences.getBoolean("RewardAdStatus",Constants.rewardAdStatus);
    }

//----------------------------------------------------------------------------------------------
    public void writeUserID(String val){
        editor.putString("UserID",val);
        editor.commit();
    }
    public String getUserID(){
        // Falls back to "1" until arkaPlanIsleri saves an ID returned by the server.
        return preferences.getString("UserID","1");
    }

    // ----------------------------------------------------------------------------------

    public void writeUserOpen(){
        // Reads, increments and writes back the counter. The stored value starts at 0 when absent,
        // so the first call stores 1.
        int count=getUserOpen();
        count++;
        editor.putInt("openCount",count);
        editor.commit();

    }
    public int getUserOpen(){
        return preferences.getInt("openCount",0);
    }

}
