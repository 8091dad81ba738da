/*
 * Runs the main screen of a reward app. It restores the cached user and point values from the
 * default SharedPreferences, refreshes them from the server, and shows them on the bmbCreator
 * menu. Tapping the Turn2 button spins the sikikcark wheel through gecisReklami. When carCevirme
 * matches a random target, gecisReklami also shows an ad, either through Utils.showAds or an AdMob
 * interstitial. Counters for ads, clicks, earned points and active seconds live in static fields
 * here and in CONSTANTS. onPause sends these counters through addpoint, and onResume restarts the
 * timing. Public static fields expose the user, point and button state beyond this instance.
 */
package com.galvafen.oynakazan;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adincube.sdk.AdinCube;
import com.dd.processbutton.iml.ActionProcessButton;
import com.galvafen.oynakazan.a.ProgressGenerator;
import com.galvafen.oynakazan.helpers.GaidSender;
import com.galvafen.oynakazan.helpers.gdpr.Utils;
import com.galvafen.oynakazan.a.picinApisi.ads_options;
import com.galvafen.oynakazan.bmbMenu.bmbCreator;
import com.galvafen.oynakazan.dialogs.bakimdaDialog;
import com.galvafen.oynakazan.dialogs.rateApp;
import com.galvafen.oynakazan.dialogs.requestPayment;
import com.galvafen.oynakazan.dialogs.superUser.cAndRewardPoint;
import com.galvafen.oynakazan.sikikcark.sikikcark;
import com.galvafen.oynakazan.starterClasses.starterACT;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kobakei.ratethisapp.RateThisApp;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";

    Button btn_login;
    public static bmbCreator menu;

    /**
     * userid, name, puan and referans are loaded from preferences in onCreate. puan is overwritten
     * again whenever a server response from user_select_point succeeds.
     */
    public static String userid;
    public static String name;
    public static int puan;
    public static int referans;
    public static int gain_point;


    //RANKING
    LinearLayout layout_ranking;
    Button btn_register;
    Button btn_kaydet;
    Button button_app_add;
    Button button_app_star;
    View layout_text;
    View layout_text2;
    View admin_button;
    View admin_edittext;
    View layout_text3;
    Button button_uyg;
    EditText login_email;
    EditText login_password;
    EditText reg_password;
    EditText reg_ref;
    EditText reg_name;
    EditText reg_email;
    public static TextView superUser;
    TextView txt_tl_tutar;

    EditText app_name;
    EditText app_url;
    EditText app_down_count;
    EditText app_down_price;
    EditText app_image_url;

    ImageView facebook_like;
    /**
     * Static so code outside this instance can reach the wheel button. gecisReklami disables it
     * and changes its text while the wheel turns or an ad loads.
     */
    public static ActionProcessButton turn;
    public static ProgressGenerator progressGenerator;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * The default SharedPreferences are reassigned several times in onCreate. Every assignment
     * returns the same default file, so editor always writes to the store that preferences reads.
     */
    Boolean login = false;

    int point;
    boolean voicesetting;
    /**
     * say counts network-available calls to gecisReklami and is reset to 0 whenever an ad round
     * starts. randomx is the carCevirme value that triggers the next ad round; it starts at 5 and
     * is then redrawn in the range 3 to 7.
     */
    int say = 0;
    int randomx=5;
    int value;

    Boolean bool = false;

    private InterstitialAd InterstitialAds;


    /**
     * Set by addpoint when the server answers with AA equal to 5. onResume then relaunches
     * starterACT and kills the process.
     */
    private boolean restart = false;

    /**
     * Counts retries of a failed interstitial load. It is 0 before the first failure and 1 once
     * the single delayed retry has run, so each ad round retries at most once.
     */
    private int reklamSayaci = 0;
    public static int interstalad;
    public static int wholereward;
    public static int gecensure;
    public sikikcark cark;
    public static int mainreward;

    int height;

    Dialog dialog;

    public static String time;

    /**
     * carCevirme is compared with randomx in gecisReklami and sent as carkdn by onPause. It is
     * zeroed after a successful addpoint, or when a non-dialog ad round starts.
     */
    public static int carCevirme;
    /**
     * earnedPoints is copied into CONSTANTS.DRP on each pause. After a successful send, only the
     * part already sent is subtracted from it.
     */
    public static int earnedPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login3);
        // The AdinCube key and the network check come first. Without a connection, the dialog
        // offered only exits the app, but the rest of setup still runs underneath it.
        AdinCube.setAppKey(CONSTANTS.ACI);
        if (!isNetworkStatusAvialable(getApplicationContext())) networkControlDialog();

        Fresco.initialize(LoginActivity.this);
        RateThisApp.onCreate(LoginActivity.this);
        // CONSTANTS.pref must be assigned before getAc is read a few lines below.
        // CONSTANTS.activity is used later by reklamiYukle and the restart code.
        CONSTANTS.a = CONSTANTS.activity = LoginActivity.this;
        CONSTANTS.pref = new sharedPref(this);
        menu = new bmbCreator(this, this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        voicesetting = preferences.getBoolean("voice", true);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        superUser = (TextView)findViewById(R.id.centikText);

        if(CONSTANTS.pref.getAc())  superUser.setVisibility(View.VISIBLE);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();
        // The points are stored as strings, so Integer.parseInt throws if the saved "puan" value
        // is not a number. When nothing is saved, the default "0" parses to 0.
        point = Integer.parseInt(preferences.getString("puan", "0"));
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();
        userid = preferences.getString("userid", "");
        // The request is asynchronous, so the lines below still read the cached puan. The menu is
        // refreshed again when the response arrives.
        user_select_point(userid);
        puan = Integer.parseInt(preferences.getString("puan", "0"));
        name = preferences.getString("name", "");
        referans = Integer.parseInt(preferences.getString("referans", "0"));
        GaidSender gaidSender = new GaidSender();
        gaidSender.getID();

        hesaplama hesapla = new hesaplama(LoginActivity.this);
        // Shows the cached values right away. user_select_point and onResume repeat this same call
        // with fresh values.
        menu.setInfoButton(hesapla.getMoney2(puan), name, "" + puan);

        progressGenerator = new ProgressGenerator(new ProgressGenerator.OnCompleteListener() {
            @Override
            public void onComplete() {
            }
        });

        turn = (ActionProcessButton) findViewById(R.id.Turn2);
        cark = new sikikcark(LoginActivity.this, this);


        turn.setMode(ActionProcessButton.Mode.ENDLESS);

        turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true means gecisReklami never touches the ProgressDialog, so null is
                // acceptable here.
                gecisReklami(true, null);
            }
        });

        // The pending flag is cleared right after the cAndRewardPoint object is constructed, so
        // this runs once per set flag.
        if(CONSTANTS.pref.getCDialog()){
            cAndRewardPoint watchAndComplete = new cAndRewardPoint(LoginActivity.this,CONSTANTS.pref.getcDialogOfferPoint());
            CONSTANTS.pref.writeCDialog(false);
        }
    }


    /**
     * Returns true only when carCevirme equals randomx, which starts an ad round; otherwise it
     * returns false. When isdialogOpened is false, dialog must be non-null, because it is shown
     * and later dismissed. When it is true, the wheel is turned and dialog is ignored. If there is
     * no network at all, only the exit dialog appears.
     */
    public boolean gecisReklami(final boolean isdialogOpened, final ProgressDialog dialog) {

        if (isNetworkStatusAvialable(getApplicationContext())) {
            say++;
            if (carCevirme == randomx) {
                if (isNetworkStatusAvialable(getApplicationContext())) {
                    if (!isdialogOpened) {
                        carCevirme = 0;
                        dialog.show();
                    }
                    Random r = new Random();
                    // nextInt(5) yields 0 to 4, so the next target is 3 to 7. For example, a draw
                    // of 2 means the ad round starts when carCevirme equals 5.
                    randomx = r.nextInt(5) + 3;
                    say = 0;

                    Log.e(TAG, "REKLAM ACILICAK");
                    if (CONSTANTS.AD) {
                        // Zeroing the retry counter gives this new round its own single retry in
                        // onAdFailedToLoad.
                        reklamSayaci = 0;
                        if (isdialogOpened) {
                            turn.setEnabled(false);
                            turn.setText(R.string.turn2);
                            cark.turnWheel();
                        }

                        // CONSTANTS.AOV comes from the server in user_select_point. A value of 1
                        // uses Utils.showAds; every other value uses an AdMob interstitial, and 0
                        // additionally shows the loading text on the button.
                        if (CONSTANTS.AOV == 1) {
                            if(!isdialogOpened){
                                Log.e("amk", "adincube acilciak");
                                dialog.dismiss();
                                Utils.showAds();
                            }else {
                                if (Utils.showAds()){
                                    if(!isdialogOpened)  dialog.dismiss();
                                }

                                else {
                                    if(!isdialogOpened)  dialog.dismiss();
                                }
                            }
                        } else {
                            if (CONSTANTS.AOV == 0) {
                                turn.setEnabled(false);
                                turn.setText(R.string.loadingAds);
                            }

                            // A fresh InterstitialAd is created each round, so the listener below
                            // belongs only to this round's ad.
                            InterstitialAds = new InterstitialAd(this);
                            InterstitialAds.setAdUnitId(CONSTANTS.AI);

                            reklamiYukle();

                            InterstitialAds.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Log.d(TAG, "gecis doldu");

                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    if(!isdialogOpened) dialog.dismiss();


                                    // interstalad and CONSTANTS.IA count shown interstitials.
                                    // addpoint later subtracts the sent IA from CONSTANTS.IA.
                                    interstalad++;
                                    CONSTANTS.IA++;
                                    InterstitialAds.show();

                                }

                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    CONSTANTS.IAC++;

                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    if(!isdialogOpened)  dialog.dismiss();

                                    // Only the first failure schedules a reload, 2000 ms later.
                                    // Because reklamSayaci becomes 1 inside the Runnable, a second
                                    // failure does nothing.
                                    if (reklamSayaci == 0) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                reklamiYukle();
                                                Log.e("amk", "gecis reklamini tekrar yuklicek");
                                                reklamSayaci = 1;

                                            }
                                        }, 2000);
                                    }
                                }
                            });
                        }



                    }

                } else {
                    Toast.makeText(this, R.string.internetiac, Toast.LENGTH_LONG).show();
                }
                // Reached even when the inner network check fails, so callers see true whenever
                // the target count was hit.
                return true;
            }else {
                // Outside an ad round, a dialog-initiated call still spins the wheel without any
                // ad.
                if (isdialogOpened) {
                    turn.setEnabled(false);
                    turn.setText(R.string.turn2);
                    cark.turnWheel();
                }

            }
        } else {
            networkControlDialog();
        }
        return false;
    }



    /**
     * Builds an AdRequest with the two test devices. When consent is NON_PERSONALIZED, it adds the
     * AdMob "npa"="1" extra to request non-personalized ads. If no InterstitialAd exists yet, it
     * creates one and calls itself once more. That second call sees a non-null instance and loads
     * the ad, so the request built by the first call is discarded.
     */
    private void reklamiYukle() {
        AdRequest adRequest;
        if(ConsentInformation.getInstance(CONSTANTS.activity).getConsentStatus() == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else {
            adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                    .build();
        }

        if (InterstitialAds == null) {
            Log.e("amk", "bos InterstitialAds = ");
            InterstitialAds = new InterstitialAd(this);
            InterstitialAds.setAdUnitId(CONSTANTS.AI);

            reklamiYukle();
        } else {
            InterstitialAds.loadAd(adRequest);
        }
    }

    Dialog dialognetwork;
    public Button okey_btn;

    public void networkControlDialog() {
        // Theme_Translucent shows the dialog over the current screen. It is cancelable, so back
        // closes it without exiting; only the OK button ends the app.
        dialognetwork =new android.app.Dialog(this,android.R.style.Theme_Translucent);
        // hide to default title for Dialog
        dialognetwork.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialognetwork.setContentView(R.layout.dialog_start);
        dialognetwork.setCancelable(true);

        // ******* Additional properties ----- SHOWING Dia LOg
        TextView diato=(TextView)dialognetwork.findViewById(R.id.dialogtv);
        diato.setText(R.string.checkinternet);

        // ******* Ok button properties
        okey_btn =(Button)dialognetwork.findViewById(R.id.okey_btn);
        okey_btn.setTextColor(getResources().getColor(R.color.text_color));
        okey_btn.setShadowLayer(2.0f, 1.0F, 1.0F, Color.BLACK);
        okey_btn.setText(R.string.ok);
        okey_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish followed by System.exit ends the whole process, not just this screen.
                LoginActivity.this.finish();
                System.exit(0);
            }
        });

        dialognetwork.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Recomputes the money shown in the menu from the current static puan. It reads no stored
     * value, so puan must already be up to date.
     */
    public void calculatePoint() {
        hesaplama hesapla = new hesaplama(LoginActivity.this);
        menu.setInfoButton(hesapla.getMoney2(puan), name, "" + puan);
    }


    /**
     * Returns true only when the ConnectivityManager exists, an active network is reported, and
     * that network is connected. Every other case returns false.
     */
    public static boolean isNetworkStatusAvialable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfos = connectivityManager.getActiveNetworkInfo();
            if (netInfos != null)
                if (netInfos.isConnected())
                    return true;
        }
        return false;
    }

    /**
     * Asks the server for the user's points and configuration and stores the answers in
     * preferences and CONSTANTS. Any exception while reading the body is swallowed, and the menu
     * is refreshed either way. On a network failure nothing changes, so the cached values stay in
     * use.
     */
    public void user_select_point(final String user_id) {
        Call<Result> call;
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> data = new HashMap<>();
            data.put("user_id", user_id);
            data.put("gamerelease", "1");
            data.put(CONSTANTS.API_PAR,CONSTANTS.SCR);
            call = apiService.request(CONSTANTS.AULL, data);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                try {
                    if (response.isSuccessful()) {
                        CONSTANTS.questInterval = response.body().getQIT();
                        // The point is written as a string and read back with parseInt, so puan
                        // and CONSTANTS.ACP end up holding the same value as the stored
                        // preference.
                        editor.putString("puan", String.valueOf(response.body().getPoint()));
                        editor.commit();
                        puan = Integer.parseInt(preferences.getString("puan", "0"));
                        CONSTANTS.ACP = puan;
                        CONSTANTS.TL = response.body().getTL();
                        CONSTANTS.TTL = response.body().getTTL();
                        calculatePoint();
                        CONSTANTS.CARK_COUNT = ""+response.body().getCount();
                        CONSTANTS.AOV = response.body().getAOV();
                        CONSTANTS.GAIDD = response.body().getGAIDD();
                        CONSTANTS.pref.writeGAID(response.body().getGAIDD());
                        CONSTANTS.pref.writeLockedPointCalculate(response.body().isLCP());

                        // dialog_show value 1 constructs a rateApp for this user. Value 3 sets the
                        // block-offers flag both in memory and in pref. Other values change
                        // nothing.
                        if (response.body().getDialog_show() == 1){
                            rateApp rate = new rateApp(user_id);
                        }else if (response.body().getDialog_show() == 3){
                            CONSTANTS.blockOfferME=true;
                            CONSTANTS.pref.writeBlockOffer(true);
                        }

                        // The AC flag follows the server: it is set on 1 and cleared if it was
                        // previously set.
                        if( response.body().getAc_show() == 1 ) CONSTANTS.pref.writeAC(true);
                        else if (CONSTANTS.pref.getAc()) CONSTANTS.pref.writeAC(false);

                        ads_options optionWork = new ads_options(response.body().getAA());
                        CONSTANTS.AAS = response.body().getAA();
                        if (response.body().isBakimdami()) {
                            bakimdaDialog bakimdaDialog = new bakimdaDialog(LoginActivity.this,response.body().getDialog_text(),response.body().getUBT(), response.body().getUBL(), response.body().getDT(),response.body().getCB());

                        }
                        // A point limit is only written when it is positive, so 0 or a negative
                        // value keeps the stored limit.
                        if (response.body().getPL() > 0){
                            CONSTANTS.pref.writePointLimit(response.body().getPL());
                        }
                        if (response.body().isWRIL()){
                            showReferans();
                        }

                    }
                } catch (Exception e) {

                }
                hesaplama hesapla = new hesaplama(LoginActivity.this);
                menu.setInfoButton(hesapla.getMoney2(puan), name, "" + puan);
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
            }
        });

    }


    /** Sends the usage and ad counters to the server and resets them on success; the ad counters lose only what was sent. */
    public void addpoint(String user_id, final int DAUT, final int DRP, int IA, int RA,int IAC,int RAC,int BAC,int carkdn) {
        Map<String,String> data = new HashMap<String, String>();
        data.put("user_id",user_id);
        data.put("DAUT",""+DAUT);
        data.put("DRP",""+DRP);
        data.put("IA",""+IA);
        data.put("RA",""+RA);
        data.put("IAC",""+IAC);
        data.put("RAC",""+RAC);
        data.put("BAC",""+BAC);
        data.put("carkdn",""+carkdn);
        data.put(CONSTANTS.API_PAR,CONSTANTS.SCR);

        Call<Result>call = null;

        call = RetroClient.getApiService().request(CONSTANTS.AUAL,data);

        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {

                // Non-successful responses and failures leave every counter untouched, so the ad
                // counts accumulate and are sent again on the next pause. DAUT is recomputed from
                // runTime, which onResume resets.
                if (response.isSuccessful()) {
                    try{
                        // AA equal to 5 with ads enabled relaunches starterACT and kills the
                        // process, skipping the counter resets below. restart is also set for
                        // onResume.
                        if (response.body().getAA() == 5 && CONSTANTS.AD) {
                            restart = true;
                            try {
                                Intent intent = new Intent(CONSTANTS.activity, starterACT.class);

                                CONSTANTS.activity.startActivity(intent);
                            } catch (Exception E) {

                            }
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }catch (Exception e){

                    }


                    // Points earned after the pause snapshot are kept. For example, with DRP at 10
                    // and earnedPoints now 13, earnedPoints becomes 3. When AD_AC is false, it is
                    // zeroed.
                    if (!CONSTANTS.AD_AC || CONSTANTS.DRP ==  earnedPoints) earnedPoints =0;
                    else earnedPoints -= CONSTANTS.DRP;
                    carCevirme = 0 ;
                    mainreward = 0;
                    wholereward = 0;
                    interstalad = 0;

                    CONSTANTS.DAUT = 0;
                    CONSTANTS.DRP = 0;
                    CONSTANTS.IA -= IA; // ads counted after the request stay for the next
                    CONSTANTS.RA -= RA;
                    CONSTANTS.IAC -= IAC;
                    CONSTANTS.RAC -= RAC;
                    CONSTANTS.BAC -= BAC;
                    // Restarting the clock here means the next DAUT counts only time after this
                    // successful send.
                    CONSTANTS.runTime = System.currentTimeMillis();
                    gecensure =0 ;


                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {

            }

        });

    }

    @Override
    protected void onPause() {

        // DRP is a snapshot of earnedPoints, so addpoint can later subtract exactly what was sent.
        CONSTANTS.DRP = earnedPoints;

        Long sonUygulamaSuresi = System.currentTimeMillis() - CONSTANTS.runTime;
        // toSeconds truncates, so for example 90500 ms since runTime sends 90 seconds.
        CONSTANTS.DAUT = (int) TimeUnit.MILLISECONDS.toSeconds(sonUygulamaSuresi);

        // Sent before super.onPause. The call is asynchronous, so its response may arrive after
        // the activity is paused.
        addpoint(userid, CONSTANTS.DAUT,CONSTANTS.DRP,CONSTANTS.IA,CONSTANTS.RA,CONSTANTS.IAC,CONSTANTS.RAC,CONSTANTS.BAC,carCevirme);

        super.onPause();
    }

    /**
     * The empty override ignores the back button, so this screen cannot be closed with it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        // Resets the timer so the DAUT computed in the next onPause covers only the time this
        // activity was visible.
        CONSTANTS.runTime = System.currentTimeMillis();

        hesaplama hesapla = new hesaplama(LoginActivity.this);
        menu.setInfoButton(hesapla.getMoney2(puan), name, "" + puan);
        if (restart) {
            try {
                Intent intent = new Intent(CONSTANTS.activity, starterACT.class);

                CONSTANTS.activity.startActivity(intent);
            } catch (Exception E) {

            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        super.onResume();
    }

    public void showRewardRateUsDialog(){
        requestPayment rewardRateUs = new requestPayment();

        if (CONSTANTS.pref.getRateUS()){

        }
    }

    /**
     * Shows a toast and then a full-screen viewer holding exactly one image, CONSTANTS.WRIL; the
     * loop runs once. It is called from user_select_point when the response reports WRIL.
     */
    private void showReferans() {

        Toast.makeText(this, getResources().getString(R.string.referans_dialog), Toast.LENGTH_LONG).show();
        ArrayList images = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            images.add(CONSTANTS.WRIL);
        }
        new ImageViewer.Builder(this, images)
                .setStartPosition(0)
                .setBackgroundColor(getResources().getColor(R.color.white_transparent2))
                .show();


    }



}
