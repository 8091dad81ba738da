/*
 * RetroClient builds the Retrofit ApiService from the base URL in CONSTANTS.AL. When that URL has
 * not been set, it relaunches the starter activity and ends the process instead.
 */
package com.galvafen.oynakazan;

import android.content.Intent;

import com.galvafen.oynakazan.starterClasses.starterACT;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    @NotNull
    private static Retrofit getRetroClient() {
        // A new Retrofit is built on every call. Retrofit asks converter factories in the order
        // they were added, so the String converter gets the first chance and Gson handles the
        // types it declines. Retrofit 2 rejects a base URL that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(CONSTANTS.AL)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static ApiService getApiService() {
        // The check runs before the builder so a null or empty AL ends the process here, before
        // baseUrl is reached.
        restater();
        return getRetroClient().create(ApiService.class);
    }

    // Without an API link the app is restarted from the starter activity
    public static void restater(){
        // Any failure to start the activity is ignored, and the process is killed either way.
        if (CONSTANTS.AL == null || CONSTANTS.AL.isEmpty()){
            try {
                Intent restart = new Intent(CONSTANTS.a, starterACT.class);
                CONSTANTS.a.startActivity(restart);
            }catch (Exception e){}
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
