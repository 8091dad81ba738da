/*
 * Drives the ad consent and interstitial flow. checkConsentInformation asks the consent library
 * for the user's status and, where needed, opens showConsentDialog. Every outcome then ends in
 * initializeAdmob, which creates the shared interstitialAd and starts loading it. loadAd builds a
 * personalized or non-personalized request from the stored consent status. isLoaded and showAds
 * are what the rest of the app calls to display an ad. All of these share the static
 * interstitialAd field, and isLoaded rebuilds it through CONSTANTS.activity when it is still null.
 */
package com.galvafen.oynakazan.lydianbird.gdpr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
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
     * Stays null until initializeAdmob runs with CONSTANTS.AOV equal to 1. isLoaded and loadAd
     * treat a null value as a cue to initialize again.
     */
    public static InterstitialAd interstitialAd;
    public static void checkConsentInformation(final Activity activity, final String admobKeyTxt){

        // Skips the whole flow for a null activity or an empty key, so ads are not initialized
        // from here in that case. admobKeyTxt must not be null, because equals is called on it.
        if(activity==null || admobKeyTxt.equals(""))return;
        else {
            Log.e("durum","baslangica geldi");
        }
        final ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        String publisherIds[]={admobKeyTxt};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                Log.e(getClass().getName(),"consentStatus = "+consentStatus);
                // Only an UNKNOWN status can lead to the dialog. PERSONALIZED or NON_PERSONALIZED
                // go straight to initialization, and loadAd later reads that stored status.
                if(consentStatus==ConsentStatus.UNKNOWN){
                    // Users outside the EEA, as the library reports it, skip the dialog even when
                    // their status is UNKNOWN.
                    if(consentInformation.isRequestLocationInEeaOrUnknown()){
                        final List<AdProvider> adProviders = consentInformation.getAdProviders();
                        // Initialization is deferred to the callback, so no ad request is built
                        // until the user has pressed accept or reject and the status has been
                        // written.
                        Utils.showConsentDialog(activity,adProviders,consentInformation,new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                initializeAdmob(activity);
                                Log.e(getClass().getName(),"reklam gostericek 1");
                                return false;
                            }
                        });
                    }else {
                        initializeAdmob(activity);
                        Log.e(getClass().getName(),"reklam gostericek 2");
                    }
                }else{
                    initializeAdmob(activity);
                    Log.e(getClass().getName(),"reklam gostericek 3");
                }

            }
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                initializeAdmob(activity);
                Log.e(getClass().getName(),"reklam gostericek 4");
            }
        });

    }
    /**
     * Initializes the Mobile Ads SDK with CONSTANTS.AA. Only when CONSTANTS.AOV is 1 does it
     * create the interstitial, set its unit id and start the first load. With any other value,
     * interstitialAd keeps its previous value, which is null on a first run.
     */
    public static void initializeAdmob(final Context ctx){
        MobileAds.initialize(ctx,CONSTANTS.AA);

        if (CONSTANTS.AOV==1){
            interstitialAd=new InterstitialAd(ctx);
            interstitialAd.setAdUnitId(CONSTANTS.AI);
            loadAd(ctx);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Starts loading the next ad as soon as one is closed, so that isLoaded can
                    // become true again before the next showAds call.
                    loadAd(ctx);
                    Log.e("amk","gecis reklamini kapatildi");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("amk","gecis reklamini yuklendi");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Counts clicks on interstitials in CONSTANTS.IAC, while onAdOpened counts
                    // displays in CONSTANTS.IA.
                    CONSTANTS.IAC++;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    CONSTANTS.IA++;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // Retries 5000 ms after each failure, and keeps doing so until a load
                    // succeeds. The Handler is bound to the looper of the thread that delivers
                    // this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAd(ctx);
                            Log.e("amk","gecis reklamini tekrar yuklicek");
                        }
                    }, 5000);

                }
            });
        }

    }
    /**
     * Builds an ad request from the consent status stored on the device and loads it into
     * interstitialAd.
     */
    public static void loadAd(final Context ctx){

        AdRequest request=null;
        // Both branches register the same two test device hashes. They differ only in the
        // non-personalized extras.
        if (ConsentInformation.getInstance(ctx).getConsentStatus()== ConsentStatus.NON_PERSONALIZED){

            Bundle extras = new Bundle();
            // The extras bundle with "npa" set to "1" tells the AdMob adapter to serve
            // non-personalized ads, which matches the user's rejection in the dialog.
            extras.putString("npa", "1");
            request=new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                    .addNetworkExtrasBundle(AdMobAdapter.class,extras)
                    .build();

        }else {
            request=new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                    .build();

        }

        try{
            interstitialAd.loadAd(request);

        }catch (NullPointerException p){
            // Reached when interstitialAd is still null. It initializes through
            // CONSTANTS.activity, which must be set. When AOV is 1, that initialization already
            // starts a load by itself.
            initializeAdmob(CONSTANTS.activity);
            isLoaded();

        }

    }
    /**
     * Returns true only when the interstitial exists and reports a loaded ad. A call that finds
     * the field null returns false even if it manages to create the ad.
     */
    public static boolean isLoaded(){
        try {
            return interstitialAd.isLoaded();
        }catch (NullPointerException p){
            initializeAdmob(CONSTANTS.activity);
            // With AOV other than 1, initializeAdmob creates nothing. Returning here stops the
            // load attempt that would otherwise follow.
            if (interstitialAd == null) return false; // AOV isn't 1: there is no ad to load
            isLoaded();
            loadAd(CONSTANTS.activity);

        }
        return false;
    }
    /**
     * Shows the interstitial and returns true only when it is loaded and CONSTANTS.AAS is not 5.
     * With AAS equal to 5, the method returns false without showing anything, even when an ad is
     * ready.
     */
    public static boolean showAds() {

        if (isLoaded()){
            if(CONSTANTS.AAS!=5) interstitialAd.show();
            else return false;
            return true;
        }
        return false;

    }
    /**
     * Holds the ad provider names behind the clickable sentence and gives each name a stable id
     * taken from its position in the starting list.
     */
    public static class StableArrayAdapter extends ArrayAdapter<String> {

        /**
         * Maps each name to its index. A duplicate name keeps the later index: for the list
         * ["A","B","A"], the map holds A→2, so getItemId(0) returns 2.
         */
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
            // Unboxes the stored Integer. The item always comes from the list passed to the
            // constructor, so it has an entry.
            return mIdMap.get(item);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view= super.getView(position, convertView, parent);
            // android.R.id.text1 exists in simple_list_item_1, which is the layout passed in by
            // showConsentDialog. Any other layout must contain that id.
            TextView text1 = (TextView) view.findViewById(android.R.id.text1);
            text1.setTextColor(Color.BLUE);
            return view;
        }

    }
    /**
     * Shows a dialog that cannot be cancelled and that switches between an explanation panel and a
     * provider list panel. Accept or reject stores the consent status, closes the dialog and then
     * calls callback. The callback's return value is ignored, and a fresh empty Message is passed
     * to it.
     */
    public static void showConsentDialog(final Context ctx, final List<AdProvider> adProviders, final ConsentInformation consentInformation, final Handler.Callback callback){
        AlertDialog.Builder builder=new AlertDialog.Builder(ctx);
        // Cancelling is turned off, so accept and reject are the only ways out. This ensures that
        // callback, and with it ad initialization, always runs once the dialog has opened.
        builder.setCancelable(false);
        // The layout is inflated through CONSTANTS.activity rather than ctx, so that field must be
        // set whenever the dialog can appear.
        builder.setView(CONSTANTS.activity.getLayoutInflater().inflate(R.layout.gdprcostumdialog,null));
        final AlertDialog alertDialog=builder.create();
        alertDialog.show();

        // The views are looked up after show(), once the inflated layout has been attached to the
        // dialog window.
        final LinearLayout admobConsentForm = (LinearLayout)alertDialog.findViewById(R.id.gdprAciklamaLinear);
        final LinearLayout admobProviderLayout = (LinearLayout)alertDialog.findViewById(R.id.gdprListLinear);
        final ListView listView = (ListView)alertDialog.findViewById(R.id.gdprListVoew);
        Button backButton = (Button)alertDialog.findViewById(R.id.gdprBackButton);
        Button listButton = (Button)alertDialog.findViewById(R.id.gdprListButton);
        Button acceptButton = (Button)alertDialog.findViewById(R.id.gdprAcceptButton);
        Button rejectButton = (Button)alertDialog.findViewById(R.id.gdprRejectButton);

        TextView gdprAciklamaTxView = (TextView)alertDialog.findViewById(R.id.gdprAciklamaTxView);
        TextView gdprmessage = (TextView)alertDialog.findViewById(R.id.gdprmessage);

        // LinkMovementMethod is what routes taps to the ClickableSpan appended below. Without it,
        // the span would not react.
        gdprAciklamaTxView.setMovementMethod(LinkMovementMethod.getInstance());
        gdprmessage.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString ss=new SpannableString("Learn how Admob interstitial example and our partners collect and use data.");
        ClickableSpan clickableSpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                admobProviderLayout.setVisibility(View.VISIBLE);
                admobConsentForm.setVisibility(View.GONE);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < adProviders.size(); ++i) {
                    list.add(adProviders.get(i).getName());
                }
                final StableArrayAdapter adapter = new StableArrayAdapter(ctx,
                        android.R.layout.simple_list_item_1, list);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Log.e(getClass().getName(),"internet sayfasina gidicek link = "+adProviders.get(position).getPrivacyPolicyUrlString());
                        Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse(adProviders.get(position).getPrivacyPolicyUrlString()));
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
        // The span runs from index 0 to 75, which is the full length of the 75-character sentence,
        // so the whole text is the link.
        ss.setSpan(clickableSpan,0,75,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        gdprAciklamaTxView.append(ss);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The status is stored before callback runs, so the loadAd call made during
                // initialization already sees PERSONALIZED.
                consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
                callback.handleMessage(new Message());

            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // NON_PERSONALIZED is the value loadAd checks to add the "npa" extras.
                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                callback.handleMessage(new Message());

            }
        });
        // Opens the same provider panel as the clickable sentence, but it uses a plain
        // ArrayAdapter with a support spinner item layout instead of StableArrayAdapter.
        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admobProviderLayout.setVisibility(View.VISIBLE);
                admobConsentForm.setVisibility(View.GONE);
                ArrayList<String> list = new ArrayList<>();


                for (int i = 0; i < adProviders.size(); ++i) {
                    list.add(adProviders.get(i).getName());
                }

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx,
                        R.layout.support_simple_spinner_dropdown_item, list);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Log.e(getClass().getName(),"internet sayfasina gidicek link = "+adProviders.get(position).getPrivacyPolicyUrlString());
                        Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse(adProviders.get(position).getPrivacyPolicyUrlString()));
                        ctx.startActivity(i);
                    }

                });
            }
        });
        // Only swaps the two panels back. The consent status stays unchanged.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admobProviderLayout.setVisibility(View.GONE);
                admobConsentForm.setVisibility(View.VISIBLE);
            }
        });

    }
}
