/*
 * Wraps the default SharedPreferences in typed setters and getters, one key per setting. A single
 * editor made in the constructor serves every write. Each setter puts its value and calls commit,
 * which writes synchronously, so the value is saved by the time the setter returns. Getters read
 * straight from preferences. A key that was never written gives a fixed default: false, 0, an
 * empty string, null, 10, or a set date string.
 */
package com.galvafen.oynakazan;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

/**
 * The app's settings, kept in the default SharedPreferences (the same file that loginMethod and
 * startterASC use for "login" and "userid").
 */
public class sharedPref {

    SharedPreferences preferences;
    /**
     * This one Editor lives as long as the object, and each commit saves everything put on it so
     * far.
     */
    SharedPreferences.Editor editor;

    public sharedPref(Context context){
        preferences=PreferenceManager.getDefaultSharedPreferences(context);
        editor=preferences.edit();
    }

    private void writeString(String key,String val){
        editor.putString(key,val);
        // commit blocks whichever thread calls the setter until the write has finished.
        editor.commit();
    }
    private void writeBoolean(String key,boolean val){
        editor.putBoolean(key,val);
        editor.commit();
    }
    private void writeInt(String key,int val){
        editor.putInt(key,val);
        editor.commit();
    }

//----------------------------------------------------------------------------------------------
    // Ad settings: true once they were fetched from the server and stored here

    public void writeAIC(boolean val){ writeBoolean("AIC",val); }
    /**
     * This stays false until writeAIC(true) has been called.
     */
    public boolean getAIC(){ return preferences.getBoolean("AIC",false); }

    public void writeGPDR(String val){ writeString("GPDR",val); }
    /**
     * An empty string is returned both when nothing was stored and when an empty value was stored,
     * so the two cases look alike.
     */
    public String getGPDR(){ return preferences.getString("GPDR",""); }

    public void writeAA(String val){ writeString("AA",val); }
    public String getAA(){ return preferences.getString("AA",""); }

    public void writeAB(String val){ writeString("AB",val); }
    public String getAB(){ return preferences.getString("AB",""); }

    public void writeAR(String val){ writeString("AR",val); }
    public String getAR(){ return preferences.getString("AR",""); }

    public void writeAI(String val){ writeString("AI",val); }
    public String getAI(){ return preferences.getString("AI",""); }

    public void writeWC(String val){ writeString("WC",val); }
    public String getWC(){ return preferences.getString("WC",""); }

    public void writePO(String val){ writeString("PO",val); }
    public String getPO(){ return preferences.getString("PO",""); }

    public void writePO499(String val){ writeString("PO499",val); }
    public String getPO499(){ return preferences.getString("PO499",""); }

    public void writeCRRA(String val){ writeString("CRRA",val); }
    public String getCRRA(){ return preferences.getString("CRRA",""); }

    public void writeCRIA(String val){ writeString("CRIA",val); }
    public String getCRIA(){ return preferences.getString("CRIA",""); }

//----------------------------------------------------------------------------------------------
    // Super user mark, C dialog offer, advertising id

    public void writeAC(boolean val){ writeBoolean("AC",val); }
    /**
     * This reads the same "AC" key that writeAC stores, even though the getter's name is spelled
     * differently.
     */
    public boolean getAc(){ return preferences.getBoolean("AC",false); }

    public void writeCDialog(boolean val){ writeBoolean("CDialog",val); }
    public boolean getCDialog(){ return preferences.getBoolean("CDialog",false); }

    public void writecDialogOfferPoint(int val){ writeInt("cDialogOfferPoint",val); }
    /**
     * This returns 0 until a point value is written.
     */
    public int getcDialogOfferPoint(){ return preferences.getInt("cDialogOfferPoint",0); }

    public void writeGAID(String val){ writeString("GAID",val); }
    public String getGAID(){ return preferences.getString("GAID",""); }

    public void writeBlockOffer(boolean val){ writeBoolean("BlockOffer",val); }
    public boolean getBlockOffer(){ return preferences.getBoolean("BlockOffer",false); }

//----------------------------------------------------------------------------------------------
    // Wheel

    public void writeWheelReset(boolean val){ writeBoolean("WheelReset",val); }
    /**
     * This is false when the key was never written.
     */
    public boolean getWheelReset(){ return preferences.getBoolean("WheelReset",false); }

    // null removes the saved slices, so the next wheelItems generates new ones
    public void writeWheelPoint(Set<String> val){
        // The key is removed rather than stored as null; both branches then share the single
        // commit below.
        if (val==null) editor.remove("WheelPoint");
        else editor.putStringSet("WheelPoint",val);
        editor.commit();
    }
    public Set<String> getWheelPoint(){ return preferences.getStringSet("WheelPoint",null); }

    public void writeWheelPointMax(int val){ writeInt("WheelPointMax",val); }
    /**
     * This returns 0 when no maximum was stored.
     */
    public int getWheelPointMax(){ return preferences.getInt("WheelPointMax",0); }

    // Feeds Random.nextInt: a value below 1 falls back to the default 10
    public void writeWheelOfferPointPercent(int val){ writeInt("WheelOfferPointPercent",val); }
    public int getWheelOfferPointPercent(){
        // A missing key reads as 10 here.
        int val=preferences.getInt("WheelOfferPointPercent",10);
        // A stored 0 or negative value also gives 10, so stored -5 returns 10 while stored 3
        // returns 3.
        return val>0 ? val : 10;
    }

//----------------------------------------------------------------------------------------------
    // C offer clicks: time as "MM/dd/yyyy HH:mm:ss" (timeControl), long ago when never clicked

    public void writeClickedTime(String val){ writeString("ClickedTime",val); }
    public String getClickedTime(){ return preferences.getString("ClickedTime","01/01/2000 00:00:00"); }

    public void writeClickedCount(int val){ writeInt("ClickedCount",val); }
    /**
     * This returns 0 when no click was recorded.
     */
    public int getClickedCount(){ return preferences.getInt("ClickedCount",0); }

//----------------------------------------------------------------------------------------------
    // Points and account

    public void writeLockedPointCalculate(boolean val){ writeBoolean("LockedPointCalculate",val); }

    public void writePointLimit(int val){ writeInt("PointLimit",val); }

    public void writeAdinCubePoint(int val){ writeInt("AdinCubePoint",val); }

    /**
     * This key is only read in this class and gives false unless something else has stored it.
     */
    public boolean getRateUS(){ return preferences.getBoolean("RateUS",false); }

    // null when no country was stored
    public String getCountry(){ return preferences.getString("country",null); }

    // "yyyy-MM-dd HH:mm:ss" (dateCalculate)
    public String getPointCalcDate(){ return preferences.getString("PointCalcDate","2000-01-01 00:00:00"); }

    // 1: a login is stored (startterASC opens the main screen), 0: logged out
    public void writeLogin(int val){ writeInt("login",val); }

}
