/*
 * Builds and shows the quest menu dialog: a button that asks a question, ranking and winners
 * buttons, and an explanatory text. A click on the question button first raises
 * LoginActivity.carCevirme and may hand off to login.gecisReklami. Otherwise it either opens a
 * watchAndRewardBonus or starts a countdown lock and fetches a question through
 * earnPointgetQuestionFromApi. Closing the menu with back press or the close icon resets
 * carCevirme to 0. The lock shares CONSTANTS.blockQuestButton with earnPointQuestionDialog, which
 * sets it so that the countdown ends early.
 */
package com.galvafen.oynakazan.dialogs.quest_point_earn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.dialogs.watchAndRewardBonus;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Random;

public class answerQuestionAndReward {
    private RewardedVideoAd mRewardedVideoAd;
    private AppCompatActivity activity = null;
    private Dialog dialog;
    String TAG = "questionDialog";
    private LayoutInflater inflater;
    private View view_button, view_button2, layout_text;
    Button button_app_star, button_rank;
    private boolean giris = true;
    private LoginActivity login;

    public answerQuestionAndReward(AppCompatActivity activity,LoginActivity login) {
        this.login = login;
        this.activity = activity;
        video();
    }

    public void video() {
        // Translucent theme with no title bar. setCancelable(true) lets back press close the
        // dialog, and that runs the cancel listener below.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards2);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.e("amk", "dialog kapandi");
                // Back press resets the counter to 0, just as the close icon does.
                LoginActivity.carCevirme = 0;
            }
        });
        final TextView txtmessage = (TextView) dialog.findViewById(R.id.dialogtv);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.widget_title_icon);
        cancel.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          LoginActivity.carCevirme = 0;
                                          dialog.dismiss();
                                      }
                                  }
        );
        txtmessage.setText(R.string.question_title);
        inflater = LayoutInflater.from(activity);
        final LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.dialoglinear);
        final ScrollView scroll = (ScrollView) dialog.findViewById(R.id.dialog_scroll);
        //Soru Butonu
        view_button = inflater.inflate(R.layout.button, null);
        button_app_star = (Button) view_button.findViewById(R.id.button_app_star);
        button_app_star.setText(R.string.question_button);
        button_app_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                // The counter is raised before the ad check, so every click counts whether or not
                // the ad branch takes it.
                LoginActivity.carCevirme++;
                progressDialog.setMessage("Yükleniyor...");
                // Because && short-circuits, gecisReklami is only called when CONSTANTS.AD is
                // true. A true result ends the click here.
                if (CONSTANTS.AD && login.gecisReklami(false, progressDialog)) {
                    // the interstitial ad took over this click
                }
                else {
                    // nextInt(10) yields 0 to 9, so the bonus path is taken when the value is 1,
                    // about one click in ten. nextInt(200) then gives a bonus rate from 0 to 199.
                    int bonusvideo = new Random().nextInt(10);
                    if (bonusvideo == 1) {
                        int bonusrate = new Random().nextInt(200);
                        new watchAndRewardBonus(login, bonusrate);
                    } else {
                        // The countdown starts before the fetch, so repeated taps are blocked
                        // while the question loads and is answered.
                        buttonLock();
                        new earnPointgetQuestionFromApi(login);
                    }
                }
                //Bonus videosu verilecek yada bekleme blogu olacak.
            }

        });

        layout.addView(view_button);
        //BUTTON END
        //BUTTON RANKING
        view_button2 = inflater.inflate(R.layout.button, null);
        button_rank = (Button) view_button2.findViewById(R.id.button_app_star);
        button_rank.setText(R.string.question_rank);
        button_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new questRankingDialog(activity);
            }
        });
        layout.addView(view_button2);
        //BUTTON RANKING END
        //BUTTON WINNER
        view_button2 = inflater.inflate(R.layout.button, null);
        button_rank = (Button) view_button2.findViewById(R.id.button_app_star);
        button_rank.setText(R.string.question_winners);
        button_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new questWinnerDialog(activity);
            }
        });
        layout.addView(view_button2);
        //BUTTON WINNER END
        //Text Ekleme
        layout_text = inflater.inflate(R.layout.layout_text, null);
        TextView txt_layout = (TextView) layout_text.findViewById(R.id.txt_layout);
        txt_layout.setTextSize(16);
        txt_layout.setText(activity.getString(R.string.question_text));
        layout.addView(layout_text);



        // The 600 ms delay lets the scroll run after the added views are laid out, so the dialog
        // opens at its top.
        scroll.postDelayed(new Runnable() {
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 600);
        dialog.show();

    }
    /**
     * Runs a countdown of CONSTANTS.questInterval ms that ticks each second, shows the remaining
     * seconds on the question button and keeps it unclickable. The flag is reset to false first so
     * that a value left over from an earlier correct answer does not end this lock at once.
     */
    private void buttonLock(){
        CONSTANTS.blockQuestButton=false;

        new CountDownTimer(CONSTANTS.questInterval,1000){
            // Counts in whole seconds: an interval of 30000 ms shows 30, then 29, and so on,
            // dropping by one per tick.
            int secondsLeft=CONSTANTS.questInterval/1000;
            @Override
            public void onTick(long millisUntilFinished) {
                // After earnPointQuestionDialog sets the flag on a correct answer, the next tick
                // calls onFinish. That restores the button and cancel() stops any further ticks.
                if (CONSTANTS.blockQuestButton)
                    onFinish();
                else {
                    button_app_star.setText("Sonraki Soruya " + secondsLeft);
                    button_app_star.setClickable(false);
                    secondsLeft--;
                }
            }
            @Override
            public void onFinish() {
                button_app_star.setText(R.string.question_button);
                button_app_star.setClickable(true);
                cancel();
            }
        }.start();
    }

}
