/*
 * Runs ad consent and interstitial ads. checkConsentInformation asks the consent SDK for a status
 * and, on every branch of its listener, ends in initializeAdmob, either at once or after the user
 * presses accept or reject in showConsentDialog. initializeAdmob creates the shared interstitialAd
 * and starts a load. loadAd reads the stored consent status to choose a personalized or
 * non-personalized request. The static interstitialAd is shared by loadAd, isLoaded and both
 * showAds overloads, and each of them tries to rebuild it through initializeAdmob when it is still
 * null.
 */
package com.galvafen.oynakazan.ikibinkirksekiz.gdpr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.R;
import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Utils {

    /**
     * Only initializeAdmob assigns this, and only when CONSTANTS.AOV is 1; otherwise it stays
     * null, which loadAd and isLoaded catch.
     */
    public static InterstitialAd interstitialAd;

    /**
     * The dialog can't be cancelled, so it closes only through accept or reject, and each of these
     * stores a consent status before invoking callback with an empty Message. Inside the dialog,
     * the explanation panel and the provider list panel swap visibility through the link, the list
     * button and the back button.
     */
    public static void showConsentDialog(final Context ctx, final List<AdProvider> adProviders, final ConsentInformation consentInformation, final Handler.Callback callback) {
        // Create AlertDialog Builder.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
        alertDialogBuilder.setCancelable(false);

        // Load custom layout.
        LayoutInflater layoutInflater = CONSTANTS.activity.getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.gdprcostumdialog, null);
        alertDialogBuilder.setView(dialogView);

        // The findViewById lookups come after show(), because an AlertDialog builds its content
        // views when it is first shown.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        final LinearLayout  admobConsentForm = (LinearLayout) alertDialog.findViewById(R.id.gdprAciklamaLinear);
        final LinearLayout  admobProviderLayout = (LinearLayout) alertDialog.findViewById(R.id.gdprListLinear);
        final ListView listView = (ListView) alertDialog.findViewById(R.id.gdprListVoew);

        final Button backButton =  alertDialog.findViewById(R.id.gdprBackButton);
        final Button listButton =  alertDialog.findViewById(R.id.gdprListButton);
        final Button acceptButton =  alertDialog.findViewById(R.id.gdprAcceptButton);
        final Button rejectButton =  alertDialog.findViewById(R.id.gdprRejectButton);
        final TextView aciklamaText =  alertDialog.findViewById(R.id.gdprAciklamaTxView);
        final TextView messageText =  alertDialog.findViewById(R.id.gdprmessage);


        // Without a LinkMovementMethod, taps on the ClickableSpan below would not reach its
        // onClick.
        aciklamaText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setMovementMethod(LinkMovementMethod.getInstance());


        SpannableString spannableString = new SpannableString("Learn how Admob interstitial example and our partners collect and use data.");

        // Names are added in the same order as adProviders, so a tapped row position indexes
        // straight back into adProviders to open that provider's privacy policy URL in a browser.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                admobProviderLayout.setVisibility(View.VISIBLE);
                admobConsentForm.setVisibility(View.GONE);

                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < adProviders.size(); i++) {
                    list.add(adProviders.get(i).getName());
                }
                final StableArrayAdapter adapter = new StableArrayAdapter(ctx,
                        android.R.layout.simple_list_item_1, list);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.e(getClass().getName(),"internet sayfasina gidicek link = "+adProviders.get(position).getPrivacyPolicyUrlString());
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adProviders.get(position).getPrivacyPolicyUrlString()));
                        ctx.startActivity(i);
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // The sentence above is exactly 75 characters long, so the span covers all of it; setSpan
        // throws if the end passes the text length, so changing the sentence means changing 75.
        spannableString.setSpan(clickableSpan, 0, 75, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        aciklamaText.append(spannableString);



        // The status is stored before the callback runs, so the loadAd reached through
        // initializeAdmob already sees PERSONALIZED.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
                final android.os.Message message = new android.os.Message();
                callback.handleMessage(message);
            }
        });

        // NON_PERSONALIZED makes loadAd add the npa=1 extra to every later request.
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                final android.os.Message message = new android.os.Message();
                callback.handleMessage(message);
            }
        });

        // This gives the same provider panel as the link, but fills it through a plain
        // ArrayAdapter with a different row layout; row clicks behave the same way.
        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admobProviderLayout.setVisibility(View.VISIBLE);
                admobConsentForm.setVisibility(View.GONE);

                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < adProviders.size(); i++) {
                    list.add(adProviders.get(i).getName());
                }

                ArrayAdapter arrayAdapter = new ArrayAdapter(ctx, R.layout.support_simple_spinner_dropdown_item, list);
                listView.setAdapter(arrayAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.e(getClass().getName(),"internet sayfasina gidicek link = "+adProviders.get(position).getPrivacyPolicyUrlString());
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adProviders.get(position).getPrivacyPolicyUrlString()));
                        ctx.startActivity(i);
                    }
                });
            }
        });

        // Going back only swaps the panels; no consent status is stored.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admobProviderLayout.setVisibility(View.GONE);
                admobConsentForm.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Does nothing when ctx is null or publisherId is empty, and a null publisherId throws at
     * equals. When the status is UNKNOWN and the location is in the EEA or unknown, setup waits
     * for the consent dialog. Any other status, a location outside the EEA, or a failed update
     * starts ads at once.
     */
    public static void checkConsentInformation(final Activity ctx, String publisherId){
        if(ctx != null && !publisherId.equals("")){
            Log.e("durum", "baslangica geldi");

           final ConsentInformation consentInformation = ConsentInformation.getInstance(ctx);
            String[] publisherIds = {publisherId};
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    Log.e(getClass().getName(),"consentStatus = "+consentStatus);
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                            List<AdProvider> adProviders = consentInformation.getAdProviders();
                                showConsentDialog(ctx, adProviders, consentInformation, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(android.os.Message msg) {
                                        initializeAdmob(ctx);
                                        Log.e(getClass().getName(),"reklam gostericek 1");
                                        return false;
                                    }
                                });

                        }else{
                            initializeAdmob(ctx);
                            Log.e(getClass().getName(),"reklam gostericek 2");
                        }
                    }else{
                        initializeAdmob(ctx);
                        Log.e(getClass().getName(),"reklam gostericek 3");
                    }
                }


                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    initializeAdmob(ctx);
                    Log.e(getClass().getName(),"reklam gostericek 4");
                }
            });


        }

    }

    /**
     * Each call replaces interstitialAd with a new instance for CONSTANTS.AI and starts loading
     * it, but only when CONSTANTS.AOV is 1; otherwise it only calls MobileAds.initialize.
     */
    public   static  void initializeAdmob(final Context ctx){
        MobileAds.initialize(ctx,
                CONSTANTS.AA);

        if (CONSTANTS.AOV == 1){

            interstitialAd = new InterstitialAd(ctx);
            interstitialAd.setAdUnitId(CONSTANTS.AI);
            loadAd(ctx);
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("amk","gecis reklamini yuklendi");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    final android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAd(ctx);
                            Log.e("amk","gecis reklamini tekrar yuklicek");
                        }
                    }, 5000);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    CONSTANTS.IA++;
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadAd(ctx);
                    Log.e("amk","gecis reklamini kapatildi");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    CONSTANTS.IAC++;
                }
            });



        }


    }





    /**
     * Only NON_PERSONALIZED adds the npa=1 extra for AdMobAdapter. Every other status, including
     * UNKNOWN, gets the plain request. Both branches register the same two test devices.
     */
    public static void loadAd(Context context){

        AdRequest adRequest = null;
        ConsentInformation consentInformation =  ConsentInformation.getInstance(context);
        ConsentStatus consentStatus = consentInformation.getConsentStatus();
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

             adRequest = new AdRequest.Builder()
                     .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                     .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else{
            adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID_1")
            .addTestDevice("YOUR_TEST_DEVICE_ID_2")
            .build();
        }
        // If interstitialAd is still null, the catch rebuilds it through initializeAdmob, and when
        // AOV is 1 that already starts a load; the isLoaded result is discarded.
        try {
            interstitialAd.loadAd(adRequest);
        }catch (NullPointerException p){
            initializeAdmob(CONSTANTS.activity);
            isLoaded();
        }
    }

  /**
   * On the null path, status is never assigned, so the caller sees false even when the recovery
   * starts a load that may succeed later.
   */
  public static   boolean isLoaded(){
        boolean status = false;
        try {
            status = interstitialAd.isLoaded();
        }catch (NullPointerException p){
            initializeAdmob(CONSTANTS.activity);
            if (interstitialAd == null) return false; // AOV isn't 1: there is no ad to load
            isLoaded();
            loadAd(CONSTANTS.activity);
        }
        return status;
    }


    /**
     * Doesn't wait: it shows the ad only if one is already loaded and returns whether it was
     * shown.
     */
    public static   boolean showAds(){
        if (isLoaded()){
            interstitialAd.show();
            return true;
        }else{
            return false;
        }
    }


    /**
     * Counts the retries of showAds(ProgressDialog); it starts again from 0 once a dialog is given up.
     */
    static int tryIns = 0;
    /**
     * The return value reflects only the first, immediate check. On a miss it rechecks every 1000
     * ms on the main looper: ticks 1 to 4 call this method again, and tick 5 resets tryIns and
     * dismisses the dialog. That makes five checks over about five seconds before giving up.
     */
    public static   boolean showAds(final ProgressDialog dialog){
       boolean status= false;
        if (isLoaded()){
            dialog.dismiss();
            interstitialAd.show();
            status= true;
        }else{

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("amk","reklam acmayi tekrar denicek");
                    tryIns++;
                    if(tryIns >= 5){
                        tryIns = 0;
                        dialog.dismiss();
                    }else {
                        showAds(dialog);
                    }
                }
            }, 1000);

        }

        return status;
    }



    /**
     * Each item's id is its index in the constructor's list, looked up by string; with duplicate
     * names, the later index overwrites the earlier, so those rows share one id.
     */
    public static class StableArrayAdapter extends ArrayAdapter<String> {

        HashMap<String, Integer> mIdMap = new HashMap<>();

        public StableArrayAdapter(Context context, int textViewResourceId,
                                  List<String> objects) {
            super(context, textViewResourceId, objects);
            for (int i = 0; i < objects.size(); ++i) {
                mIdMap.put(objects.get(i), i);
            }
        }

        @Override
        public long getItemId(int position) {
            String item = getItem(position);
            return mIdMap.get(item);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            TextView text1 = view.findViewById(android.R.id.text1);
            text1.setTextColor(Color.BLUE);
            return view;
        }

    }
}
