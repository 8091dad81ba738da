/*
 * Sends HTTP requests with HttpURLConnection and returns the response body as a string. A
 * non-empty map of form values makes the request a POST with URL-encoded UTF-8 form data.
 * Otherwise it is a GET. Headers can be added from a JSON object or a user-agent argument. Callers
 * get back the trimmed body for a 200 reply and "error" when the status is anything else or when a
 * failure occurs before the body has been read.
 */
package com.galvafen.oynakazan.lydianbird.gdpr;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class conectedIDS {

    /**
     * Both timeouts are 15000 ms, so a single request can block its calling thread for about 30
     * seconds. It must run off the main thread, as every caller in these files does.
     */
    public String getRequest(String urlString, HashMap<String,String>postValues, String jsonHeaders, String userAgent){
        String send = "error";
        HttpURLConnection httpclient;
        try {
            URL url = new URL(urlString);
            httpclient = (HttpURLConnection) url.openConnection();
            httpclient.setInstanceFollowRedirects(true);

            httpclient.setConnectTimeout(15000);
            httpclient.setReadTimeout(15000);

            if(userAgent!=null && !userAgent.equals(""))
                httpclient.setRequestProperty("User-Agent", userAgent);

            // Header names are compared in lower case with Locale.ENGLISH, so "Range" and
            // "USER-AGENT" are both skipped. If the JSON cannot be parsed, the error is logged and
            // the request goes ahead without those headers.
            if (jsonHeaders != null && !jsonHeaders.equals("")) {
                // Copy every header except Range and User-Agent from the JSON object
                JSONObject jireader;
                try {
                    jireader = new JSONObject(jsonHeaders);

                    for(int i=0;jireader.length()>i;i++) {
                        if(!jireader.names().getString(i).toLowerCase(Locale.ENGLISH).equals("range")
                                && !jireader.names().getString(i).toLowerCase(Locale.ENGLISH).equals("user-agent")) {
                            httpclient.setRequestProperty(jireader.names().getString(i), jireader.get(jireader.names().getString(i)).toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }else {
                // no-cache is sent only when no JSON headers are given. When a JSON object is
                // supplied, it decides the headers alone.
                httpclient.setRequestProperty("Cache-Control", "no-cache");
            }

            if(postValues!=null && !postValues.isEmpty()){
                httpclient.setRequestMethod("POST");
                httpclient.setDoInput(true);
                httpclient.setDoOutput(true);
                // Writing the body happens before getResponseCode, which is where the request is
                // actually completed and the reply read.
                OutputStream os = httpclient.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(postValues));
                writer.flush();
                writer.close();
                os.close();
            }else httpclient.setRequestMethod("GET");


            if (httpclient.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = httpclient.getInputStream();
                send = convertStreamToString(is);
                is.close();
            } else {
                send = "error";
            }

        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }

        return send;
    }
    /**
     * Joins the entries as key=value pairs separated by "&", with both sides URL-encoded in UTF-8.
     * For example, {"a":"x y"} becomes "a=x+y". Pair order follows HashMap iteration order, so it
     * is not fixed.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for(Map.Entry<String, String> entry : params.entrySet()){
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }
    // InputStream to String with InputStreamReader
    public String convertStreamToString(InputStream is) {
        StringBuilder sb = new StringBuilder();

        try {
            BufferedReader readerBuffer = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"), 512);
            String line;
            try {
                while ((line = readerBuffer.readLine()) != null) {
                    sb.append(line + "\n");
                }
            }catch (Exception | OutOfMemoryError e){
                e.printStackTrace();
            }finally {
                try {
                    readerBuffer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return sb.toString().trim();
    }
}
