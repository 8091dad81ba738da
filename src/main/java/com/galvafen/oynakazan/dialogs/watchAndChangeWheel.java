/*
 * Offers to swap the lucky wheel for a video. The constructor shows a warning dialog whose confirm
 * button starts the activity registered for the ADSVIEW action, passing CONSTANTS.WC, a random
 * reward of 0 to 99 and status 0. getRewardVideo is a separate path: it shows the shared rewarded
 * video or requests one, then installs a listener. That listener credits random points to the
 * given LoginActivity, bumps the CONSTANTS counters and resets the stored wheel. Both paths need
 * CONSTANTS.a to hold a context that can show dialogs and start activities, and the reLoad counter
 * limits retries for the life of the object.
 */
package com.galvafen.oynakazan.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.wheelOptions.wheelItems;
import com.galvafen.oynakazan.wheelOptions.wheelOpt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.superlht.htloading.view.HTLoading;

import java.util.Random;

public class watchAndChangeWheel {

    RewardedVideoAd mRewardedVideoAd;
    InterstitialAd InterstitialAds;
    HTLoading progres;
    String TAG="watchAndRewardPoint";
    LoginActivity login;
    /**
     * Counts retries after failed loads. The check reads the old value before incrementing, so
     * retries happen at counts 0 through 4 and later failures do nothing. It is never reset.
     */
    int reLoad = 0;
    public watchAndChangeWheel(LoginActivity login) {
        this.login=login;
        progres = new HTLoading(CONSTANTS.a);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(CONSTANTS.a);

        SweetAlertDialog sweet=new SweetAlertDialog(CONSTANTS.a, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(CONSTANTS.a.getResources().getString(R.string.change_lucky_wheel_title))
                                .setContentText(CONSTANTS.a.getResources().getString(R.string.change_lucky_wheel_text))
                                .setConfirmText(CONSTANTS.a.getResources().getString(R.string.video_watch))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                                        Intent intent = new Intent("com.galvafen.oynakazan.ADSVIEW");
                                        Bundle b = new Bundle();
                                        b.putString("admob_id", CONSTANTS.WC);
                                        Random rnd= new Random();
                                        // nextInt(100) yields 0 to 99 inclusive, so a draw of 57
                                        // is sent as the rewardItem extra.
                                        int int_rnd=rnd.nextInt(100);
                                        b.putInt("rewardItem", int_rnd);
                                        b.putInt("status", 0);
                                        intent.putExtras(b);
                                        CONSTANTS.a.startActivity(intent);
                                        // The dialog is cancelled after startActivity, so it
                                        // closes once the ads screen has been requested.
                                        sweetAlertDialog.cancel();
                                    }
                                });

        sweet.show();

    }

    public void getRewardVideo() {
        Log.e(TAG, "getRewardVideo "+mRewardedVideoAd.getUserId() );

        // A loaded ad plays at once. Otherwise a PO499 request goes out, and
        // onRewardedVideoAdLoaded shows the ad when it arrives.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {


            mRewardedVideoAd.loadAd(CONSTANTS.PO499, new AdRequest.Builder()
                    .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        }

        // Each call replaces the listener on the shared ad instance, so only the handlers set by
        // the most recent call receive the callbacks.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {

                // Credit is a fresh 0 to 99 draw that ignores rewardItem's amount. For example, a
                // draw of 42 raises earnedPoints and puan by 42 each.
                Random rnd= new Random();
                int int_rnd=rnd.nextInt(100);

                login.earnedPoints += int_rnd;
                login.puan += int_rnd;
                // puan is stored as a decimal string under the key puan and committed before
                // calculatePoint runs.
                login.editor.putString("puan", String.valueOf(login.puan));
                login.editor.commit();
                login.calculatePoint();
                CONSTANTS.RA++;

                // nextInt(5) yields 0 to 4 and only a 2 counts toward wholereward, so roughly one
                // reward in five goes there and the other four go to mainreward.
                if(new Random().nextInt(5)==2) {
                    login.wholereward++;
                }

                else{
                    login.mainreward++;
                }


                // The saved wheel points are written as null and wheelOpt.items gets a fresh
                // wheelItems, which is the wheel change the dialog offered.
                CONSTANTS.pref.writeWheelPoint(null);
                wheelOpt.items=new wheelItems();

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Showing on load turns a pending request from getRewardVideo into playback
                // without a second call.
                progres.dismiss();
                mRewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {
                progres.dismiss();
            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

                // Counts ad clicks that take the user out of the app.
                CONSTANTS.RAC++;
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                progres.dismiss();

                // On no fill the user is told to try later. Any other
                // error requests again at once, here with CONSTANTS.WC, five times at most.
                if (i==AdRequest.ERROR_CODE_NO_FILL) {
                    Toast.makeText(CONSTANTS.a, CONSTANTS.a.getString(R.string.tryLater), Toast.LENGTH_SHORT).show();
                } else if (reLoad++ < 5) {

                    mRewardedVideoAd.loadAd(CONSTANTS.WC, new AdRequest.Builder()
                            .addTestDevice("C9069011F158BD17BF3F57B599CB3BF3")
                            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
                }
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }
}
