/*
 * TestNDK loads a native library and reads a JSON configuration string from it, then copies each
 * value into static fields of CONSTANTS. RetroClient later takes its base URL from CONSTANTS.AL,
 * so jsonParser has to run before any ApiService is requested. A flag from CONSTANTS.pref decides
 * whether one group of values comes from the native JSON or from stored preferences. The rest
 * always come from the native JSON.
 */
package com.galvafen.oynakazan;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestNDK{

    static {
        // This runs once, when the class is first loaded. If the library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and both native methods become unusable.
        System.loadLibrary("MyLibrary");
    }
    public native String getNDKString();
    public final native String getAPIString();

    public void jsonParser() throws Exception{
        // Wrapping the native text in brackets turns it into a JSON array, so it parses whether it
        // holds one object or several comma-separated ones. Only element 0 is used after that.
        String jsonRaw = "["+getNDKString()+"]";
        JSONArray array = new JSONArray(jsonRaw);
        // This throws JSONException if the array is empty or its first element is not an object.
        JSONObject object = array.getJSONObject(0);

        // When the flag is false, every value in this group comes from the native JSON. When it is
        // true, they come from stored preferences, except AIA and AIT.
        if (!CONSTANTS.pref.getAIC()){
            CONSTANTS.GPDR = object.getString("GPDR");
            CONSTANTS.AA = object.getString("AA");
            CONSTANTS.AB = object.getString("AB");
            CONSTANTS.AR = object.getString("AR");
            CONSTANTS.AI = object.getString("AI");
            CONSTANTS.AIA = object.getString("AIA");
            CONSTANTS.AIT = object.getString("AIT");
            CONSTANTS.WC = object.getString("WC");
            CONSTANTS.PO = object.getString("PO");
            CONSTANTS.PO499 = object.getString("PO499");
            CONSTANTS.CRRA = object.getString("CRRA");
            CONSTANTS.CRIA = object.getString("CRIA");
        }else {
            CONSTANTS.GPDR = CONSTANTS.pref.getGPDR();
            CONSTANTS.AA = CONSTANTS.pref.getAA();
            CONSTANTS.AB = CONSTANTS.pref.getAB();
            CONSTANTS.AR = CONSTANTS.pref.getAR();
            CONSTANTS.AI = CONSTANTS.pref.getAI();
            CONSTANTS.AIA = object.getString("AIA"); // the server's ad settings hold no AIA and AIT
            CONSTANTS.AIT = object.getString("AIT");
            CONSTANTS.WC = CONSTANTS.pref.getWC();
            CONSTANTS.PO = CONSTANTS.pref.getPO();
            CONSTANTS.PO499 = CONSTANTS.pref.getPO499();
            CONSTANTS.CRRA = CONSTANTS.pref.getCRRA();
            CONSTANTS.CRIA = CONSTANTS.pref.getCRIA();
        }

        // getString throws JSONException on the first missing key. Fields assigned before that
        // point keep their new values, and the ones after it keep their old values.
        CONSTANTS.API_STR = object.getString("API_STR");
        CONSTANTS.AL = object.getString("AL");
        CONSTANTS.ALL = object.getString("ALL");
        CONSTANTS.ALIL = object.getString("ALIL");
        CONSTANTS.AOIL = object.getString("AOIL");
        CONSTANTS.AEIL = object.getString("AEIL");

        CONSTANTS.AURL = object.getString("AURL");
        CONSTANTS.ARIL = object.getString("ARIL");
        CONSTANTS.AUAL = object.getString("AUAL");
        CONSTANTS.AULL = object.getString("AULL");

        CONSTANTS.ARL = object.getString("ARL");
        CONSTANTS.ARUCL = object.getString("ARUCL");
        CONSTANTS.AREL = object.getString("AREL");
        CONSTANTS.APOPL = object.getString("APOPL");
        CONSTANTS.APOPPL = object.getString("APOPPL");
        CONSTANTS.APRL = object.getString("APRL");

        CONSTANTS.AGQL = object.getString("AGQL");
        CONSTANTS.AAIL = object.getString("AAIL");
        CONSTANTS.AFL = object.getString("AFL");
        CONSTANTS.AEPFQ = object.getString("AEPFQ");
        CONSTANTS.AEPFQR = object.getString("AEPFQR");

        CONSTANTS.ADA = object.getString("ADA");
        CONSTANTS.ADRL = object.getString("ADRL");
        CONSTANTS.AAEL = object.getString("AAEL");
        CONSTANTS.AQWL = object.getString("AQWL");

        CONSTANTS.AOAL = object.getString("AOAL");

        CONSTANTS.AVRIL = object.getString("AVRIL");
        CONSTANTS.AVRSL = object.getString("AVRSL");
        CONSTANTS.AVROL = object.getString("AVROL");
        CONSTANTS.AVRDL = object.getString("AVRDL");
        CONSTANTS.WRIL = object.getString("WRIL");
        CONSTANTS.APCL = object.getString("APCL");
        CONSTANTS.ACI = object.getString("ACI");

        CONSTANTS.GAID = object.getString("GAID");

        CONSTANTS.AUAW = object.getString("AUAW");
        // AAUL is filled from the same "AL" key as CONSTANTS.AL, so the two always start out
        // equal.
        CONSTANTS.AAUL = object.getString("AL");

        // The JSON keys here differ from the field names: API_PAR reads "APK" and SCR reads the
        // lower-case "scr".
        CONSTANTS.API_PAR = object.getString("APK");
        CONSTANTS.SCR = object.getString("scr");
    }
}
