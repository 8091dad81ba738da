/*
 * Handles ad consent and interstitial ads around one shared static InterstitialAd.
 * checkConsentInformation asks the consent SDK for the user's status and shows showConsentDialog
 * only when it is UNKNOWN and the request is in the EEA or of unknown location; every other
 * outcome calls initializeAdmob directly. initializeAdmob creates the interstitial when
 * CONSTANTS.AOV is 1 and keeps it loaded through its listener. loadAd picks a personalized or
 * non-personalized request from the stored consent status, and isLoaded and showAds are what the
 * rest of the app calls.
 */
package com.galvafen.oynakazan.helpers.gdpr;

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
    public static InterstitialAd interstitialAd;


    /**
     * Builds a dialog with two panes in one layout, an explanation pane and a provider list pane,
     * and switches between them by visibility. Accept and reject store the choice in
     * consentInformation and then invoke callback; back returns from the list to the explanation.
     */
    public static void showConsentDialog(final Context ctx, final List<AdProvider> adProviders, final ConsentInformation consentInformation, final Handler.Callback callback) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // Not cancelable, so the dialog is closed only by the accept and reject handlers, each of
        // which also records a decision.
        builder.setCancelable(false);
        // Inflated with CONSTANTS.activity's inflater rather than ctx; the views are looked up
        // after show(), when the dialog's content view exists.
        View dialogView = CONSTANTS.activity.getLayoutInflater().inflate(R.layout.gdprcostumdialog, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        final LinearLayout admobConsentForm = (LinearLayout) alertDialog.findViewById(R.id.gdprAciklamaLinear);
        final LinearLayout admobProviderLayout = (LinearLayout) alertDialog.findViewById(R.id.gdprListLinear);
        final ListView listView = (ListView) alertDialog.findViewById(R.id.gdprListVoew);
        Button backButton  = (Button) alertDialog.findViewById(R.id.gdprBackButton);
        Button listButton = (Button) alertDialog.findViewById(R.id.gdprListButton);
        Button acceptButton = (Button) alertDialog.findViewById(R.id.gdprAcceptButton);
        Button rejectButton = (Button) alertDialog.findViewById(R.id.gdprRejectButton);
        TextView gdprTextView = (TextView) alertDialog.findViewById(R.id.gdprAciklamaTxView);
        TextView gdprMessage = (TextView) alertDialog.findViewById(R.id.gdprmessage);

        // LinkMovementMethod is what lets ClickableSpans in these TextViews respond to taps.
        gdprTextView.setMovementMethod(LinkMovementMethod.getInstance());
        gdprMessage.setMovementMethod(LinkMovementMethod.getInstance());

        String myAciklama ="Learn how Admob interstitial example and our partners collect and use data.";

        SpannableString fragmentSpannable = new SpannableString(myAciklama);

        // Tapping the text does what the list button does: hides the explanation, fills the list
        // with each provider's name in adProviders order, and makes a row tap open that provider's
        // privacy policy URL through ACTION_VIEW.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                admobProviderLayout.setVisibility(View.VISIBLE);
                admobConsentForm.setVisibility(View.GONE);
                ArrayList<String> adsProvider = new ArrayList<>();

                for(int i=0;i<adProviders.size();i++)
                {
                    adsProvider.add(adProviders.get(i).getName());
                }
                final StableArrayAdapter adapter = new StableArrayAdapter(ctx, android.R.layout.simple_list_item_1, adsProvider);
                listView.setAdapter(adapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Log.e(getClass().getName(), "internet sayfasina gidicek link = "+adProviders.get(i).getPrivacyPolicyUrlString());
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(adProviders.get(i).getPrivacyPolicyUrlString()));
                        ctx.startActivity(intent);
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // The span covers characters 0 to 75 of the sentence, which is appended after any text the
        // layout already gave gdprTextView.
        fragmentSpannable.setSpan(clickableSpan, 0, 75, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        gdprTextView.append(fragmentSpannable);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // PERSONALIZED here makes loadAd later build a request without the npa extra.
                consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
                // The Message is empty; the callback from checkConsentInformation ignores it and
                // just initializes ads.
                callback.handleMessage(new Message());
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // NON_PERSONALIZED is read back by loadAd on every request and adds npa=1.
                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                callback.handleMessage(new Message());
            }
        });

      listButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            admobProviderLayout.setVisibility(View.VISIBLE);
            admobConsentForm.setVisibility(View.GONE);
            ArrayList<String> adsProvider = new ArrayList<>();

            for(int i=0;i<adProviders.size();i++)
            {
                adsProvider.add(adProviders.get(i).getName());
            }
            // This path uses a plain ArrayAdapter with the support dropdown row layout, so rows
            // keep default ids and text color, unlike the StableArrayAdapter used from the text
            // link.
            listView.setAdapter(new ArrayAdapter<String>(ctx, R.layout.support_simple_spinner_dropdown_item, adsProvider));

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Log.e(getClass().getName(), "internet sayfasina gidicek link = "+adProviders.get(i).getPrivacyPolicyUrlString());
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(adProviders.get(i).getPrivacyPolicyUrlString()));
                    ctx.startActivity(intent);
                }
            });

        }
    });

        // Only switches panes back; the consent status is not changed and the dialog stays open.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                admobProviderLayout.setVisibility(View.GONE);
                admobConsentForm.setVisibility(View.VISIBLE);
            }
        });
    }


    public static void checkConsentInformation(final Activity ctx, String publisherId){

        if(ctx != null) {
            // Nothing happens, not even ad setup, when ctx is null or publisherId is empty;
            // publisherId must not be null because equals is called on it.
            if(!publisherId.equals("")) {
                Log.e("durum","baslangica geldi");
                final ConsentInformation consentInformation = ConsentInformation.getInstance(ctx);
                consentInformation.requestConsentInfoUpdate(new String[]{publisherId}, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        Log.e(getClass().getName(), "consentStatus = "+consentStatus);
                        // Only an UNKNOWN status can open the dialog; PERSONALIZED or
                        // NON_PERSONALIZED from an earlier choice go straight to setup.
                        if (consentStatus == ConsentStatus.UNKNOWN) {
                            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                                List<AdProvider> adProviders = consentInformation.getAdProviders();
                                // Ad setup waits here until the user taps accept or reject.
                                showConsentDialog(ctx, adProviders, consentInformation, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message message) {
                                        initializeAdmob(ctx);
                                        Log.e(getClass().getName(), "reklam gostericek 1");
                                        return false;
                                    }
                                });
                            } else {
                                initializeAdmob(ctx);
                                Log.e(getClass().getName(), "reklam gostericek 2");
                            }
                        }
                        else{
                            initializeAdmob(ctx);
                            Log.e(getClass().getName(), "reklam gostericek 3");
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        // A failed consent lookup still sets up ads; loadAd then reads whatever
                        // status ConsentInformation already holds.
                        initializeAdmob(ctx);
                        Log.e(getClass().getName(), "reklam gostericek 4");
                    }
                });
            }
        }
    }
    /**
     * MobileAds is initialized with the app id in CONSTANTS.AA on every call. Each call with AOV
     * equal to 1 replaces the static interstitial with a new one; otherwise interstitialAd keeps
     * its previous value, null if none was made.
     */
    public static void initializeAdmob(final Context  ctx){
        MobileAds.initialize(ctx, CONSTANTS.AA);
        if(CONSTANTS.AOV==1) {
            interstitialAd = new InterstitialAd(ctx);
            interstitialAd.setAdUnitId(CONSTANTS.AI);
            // The first request goes out right after creation; the listener below then keeps an ad
            // loaded.
            loadAd(ctx);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reloads as soon as an ad is dismissed, so the next showAds call can find one
                    // ready.
                    loadAd(ctx);
                    Log.e("amk", "gecis reklamini kapatildi");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("amk", "gecis reklamini yuklendi");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // CONSTANTS.IAC is incremented once per interstitial click.
                    CONSTANTS.IAC++;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    // CONSTANTS.IA is incremented once per interstitial opening.
                    CONSTANTS.IA++;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // Retry loading after a short delay
                    Handler handler = new Handler();
                    // The delay is 5000 ms, i.e. 5 seconds; new Handler() binds to the looper of
                    // the thread running this callback, and the retry repeats after each failure
                    // with no count kept.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAd(ctx);
                            Log.e("amk", "gecis reklamini tekrar yuklicek");
                        }
                    }, 5000);
                }
            });
        }
    }

    /**
     * Both branches register the same two test devices; they differ only in the npa extra.
     */
    public static void loadAd(Context ctx){

        AdRequest adRequest = null;
        if(ConsentInformation.getInstance(ctx).getConsentStatus() == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            // npa=1 in AdMobAdapter's extras bundle asks AdMob for non-personalized ads, matching
            // a rejection in the consent dialog.
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        else{
            adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3").build();
        }

        try {
            interstitialAd.loadAd(adRequest);
        }
        catch (NullPointerException e){
            // interstitialAd is null when no ad was created yet. initializeAdmob tries to create
            // it; if AOV is not 1 it stays null, and isLoaded then returns false from its own
            // catch rather than calling back into loadAd.
            initializeAdmob(CONSTANTS.activity);
            isLoaded();
        }

    }

    public static boolean isLoaded(){
        try{
            // False while the latest request is still pending or has failed.
            return interstitialAd.isLoaded();
        }
        catch (NullPointerException e){
            // The ad was not set up yet: initialize it and start loading
            initializeAdmob(CONSTANTS.activity);
            if (interstitialAd == null) return false; // AOV isn't 1: there is no ad to load
            // With the ad just created by initializeAdmob, which already sent one request, this
            // repeats the check and sends another request; false is returned because loading has
            // only just begun.
            isLoaded();
            loadAd(CONSTANTS.activity);
            return false;
        }
    }

    /**
     * Returns true only when an ad was ready and show() was called; a false result may still have
     * started setup or loading through isLoaded.
     */
    public static boolean showAds(){
        if(isLoaded()){
            interstitialAd.show();
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Adapter whose item id is the index of the string in the list it was built from, so an id
     * follows the text rather than the row position.
     */
    public static class StableArrayAdapter extends ArrayAdapter<String> {

        HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

        public StableArrayAdapter(Context context, int textViewResourceId,
                                  List<String> objects) {
            super(context, textViewResourceId, objects);
            for (int i = 0; i < objects.size(); ++i) {
                // A repeated string keeps the index of its last occurrence: for ["A", "B", "A"]
                // both "A" rows get id 2.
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
            final View row = super.getView(position, convertView, parent);
            final TextView tv = (TextView) row.findViewById(android.R.id.text1);
            // Rows must contain android.R.id.text1, as simple_list_item_1 does; provider names are
            // drawn in blue.
            tv.setTextColor(Color.BLUE);
            return row;
        }

    }

}
