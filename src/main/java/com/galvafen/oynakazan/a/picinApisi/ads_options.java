/*
 * Chooses how ad settings are obtained before ad setup runs. The constructor's work code picks the
 * path. The server path fetches adsOptions with Retrofit, copies each value into a static
 * CONSTANTS field and into CONSTANTS.pref, and then calls installAds. installAds runs the consent
 * check with whatever CONSTANTS.GPDR holds at that moment and then creates an AO. A work value
 * other than 0, 1 or 2 does nothing.
 */
package com.galvafen.oynakazan.a.picinApisi;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.helpers.gdpr.Utils;
import com.galvafen.oynakazan.testler.AO;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ads_options {


    // 0: install ads, 1: fetch ad settings from the server first, 2: clear the cached flag and install ads
    public ads_options(int work) {
            if(work==0){
                installAds();
            }
            else if(work==1){
                newAdsInfos();
            }
            else if(work==2){
                // The AIC flag is written false here. Only a successful server fetch writes it
                // true.
                CONSTANTS.pref.writeAIC(false);
                installAds();
            }
    }

    public void newAdsInfos() {
        ApiService apiService= RetroClient.getApiService();
        Map<String,String> map=new HashMap<>();
        map.put(CONSTANTS.API_PAR,CONSTANTS.SCR);
        // The request is asynchronous, so the constructor returns before the settings arrive, and
        // installAds runs later from a callback.
        apiService.requestA(CONSTANTS.AAIL,map).enqueue(new Callback<adsOptions>() {
            @Override
            public void onResponse(Call<adsOptions> call, Response<adsOptions> response) {
                if (response.isSuccessful()){
                    CONSTANTS.GPDR=response.body().getGpdr();
                    CONSTANTS.AA=response.body().getAA();
                    CONSTANTS.AB=response.body().getAdmob_banner();
                    CONSTANTS.AR=response.body().getAR();
                    CONSTANTS.AI=response.body().getAI();
                    CONSTANTS.WC=response.body().getWC();
                    CONSTANTS.PO=response.body().getPO();
                    CONSTANTS.PO499=response.body().getPO499();
                    CONSTANTS.CRRA=response.body().getCRRA();
                    CONSTANTS.CRIA=response.body().getCRIA();
                    // The static fields are all set before this point, so the installAds call at
                    // the end sees the new GPDR in CONSTANTS.
                    CONSTANTS.pref.writeAIC(true);
                    CONSTANTS.pref.writeGPDR(CONSTANTS.GPDR);
                    CONSTANTS.pref.writeAA(CONSTANTS.AA);
                    CONSTANTS.pref.writeAB(CONSTANTS.AB);
                    CONSTANTS.pref.writeAR(CONSTANTS.AR);
                    CONSTANTS.pref.writeAI(CONSTANTS.AI);
                    CONSTANTS.pref.writeWC(CONSTANTS.WC);
                    CONSTANTS.pref.writePO(CONSTANTS.PO);
                    CONSTANTS.pref.writePO499(CONSTANTS.PO499);
                    CONSTANTS.pref.writeCRRA(CONSTANTS.CRRA);
                    CONSTANTS.pref.writeCRIA(CONSTANTS.CRIA);
                    installAds();

                } else onFailure(call, null);
            }
            @Override
            public void onFailure(Call<adsOptions> call, Throwable t) {
                installAds(); // with the ad ids the app already has
            }
        });
    }

    /**
     * The consent check runs first, then the AO is created.
     */
    public void installAds(){
        Utils.checkConsentInformation(CONSTANTS.activity,CONSTANTS.GPDR);
        new AO();
    }
}
