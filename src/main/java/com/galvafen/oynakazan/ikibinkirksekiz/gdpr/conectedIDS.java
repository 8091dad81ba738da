/*
 * Sends one HTTP request and returns the response body, or "error" when the request throws or the
 * status is not 200. A non-empty parameter map makes it a POST with a UTF-8 form body built by
 * getPostDataString; a null or empty map gives a GET. Extra headers come from an optional JSON
 * string, and robotAgent sets the user agent.
 */
package com.galvafen.oynakazan.ikibinkirksekiz.gdpr;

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



    public String getRequest(String url, HashMap<String, String> parameter, String header, String robotAgent) {
        // Stays "error" for any exception, including OutOfMemoryError; a body that reads "error"
        // can't be told apart from a failure.
        String ret = "error";
        HttpURLConnection conn = null;
        try {
            URL urlAd = new URL(url);
            conn = (HttpURLConnection) urlAd.openConnection();
            conn.setInstanceFollowRedirects(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (robotAgent != null && !robotAgent.equals("")) {
                conn.setRequestProperty("User-Agent", robotAgent);
            }
            // Each key of the header JSON becomes a header name. Range and User-Agent are skipped
            // in any letter case, so only robotAgent sets the user agent. Malformed JSON is logged
            // and the request goes on without those headers.
            if (header != null && !header.equals("")) {
                try {
                    JSONObject jsn = new JSONObject(header);
                    for (int i = 0; i < jsn.length(); i++) {
                        if (!jsn.names().getString(i).toLowerCase(Locale.ENGLISH).equals("range") && !jsn.names().getString(i).toLowerCase(Locale.ENGLISH).equals("user-agent")) {
                            conn.setRequestProperty(jsn.names().getString(i), jsn.get(jsn.names().getString(i)).toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                conn.setRequestProperty("Cache-Control", "no-cache");
            }
            // The method is set before getOutputStream, and setDoOutput(true) is needed for the
            // body to be written.
            if (parameter == null || parameter.isEmpty()) {
                conn.setRequestMethod("GET");
            } else {
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(parameter));
                writer.flush();
                writer.close();
                os.close();
            }

            // Only exactly 200 counts; other 2xx codes also give "error".
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                ret = convertStreamToString(is);
                is.close();
            } else {
                ret = "error";
            }

        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Joins entries as key=value separated by &, with both sides URL-encoded in UTF-8; for
     * example, {gaid=a b} becomes gaid=a+b. The order follows HashMap iteration, not insertion.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }


    /**
     * Reads line by line, adds "\n" after each line and then trims the whole string, so "abc\r\n"
     * becomes "abc". On a read error it returns what was read up to that point. Closing the reader
     * also closes is.
     */
    public String convertStreamToString(InputStream is) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 512);
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                try {
                    reader.close();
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
