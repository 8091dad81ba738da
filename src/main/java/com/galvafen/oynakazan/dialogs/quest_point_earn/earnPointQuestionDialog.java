/*
 * Shows one multiple-choice question with four answer buttons and a 15-second countdown, then
 * reports the outcome to the server. Tapping a button morphs it green or red, disables all four
 * buttons, stops the timer and closes the dialog a second later. An answer, or the timer running
 * out, sets answerT or answerF to 1 and calls addPoint. addPoint posts both flags together with
 * the user's id and name. Only a correct answer sets CONSTANTS.blockQuestButton, which
 * answerQuestionAndReward's countdown reads to unlock its question button early.
 */
package com.galvafen.oynakazan.dialogs.quest_point_earn;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.IntegerRes;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.dd.morphingbutton.MorphingButton;
import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.dialogs.questions.question;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class earnPointQuestionDialog {

    question items;
    CountDownTimer yourCountDownTimer;
    /**
     * Number of the correct option, parsed in the constructor from the question's response field.
     */
    private int response=0;
    /**
     * Seconds shown on the timer label. The value drops on every tick and once more in onFinish.
     */
    private int time = 15;
    /**
     * answerT and answerF are sent to the server as "0" or "1". Each answer path sets just one of
     * them.
     */
    private int answerT = 0;
    private int answerF = 0;
    LoginActivity login;
    Dialog dialog;
    TextView dialogTitle;
    TextView dialogTimer;
    TextView questionTitle;
    MorphingButton response1;
    MorphingButton response2;
    MorphingButton response3;
    MorphingButton response4;

    public earnPointQuestionDialog(question items,LoginActivity login) {
        this.items = items;
        this.login = login;
        // A value that is not a number throws NumberFormatException here. A number outside 1 to 4
        // makes every button count as wrong.
        this.response = Integer.parseInt(items.getResponse());
        dialog = new Dialog(CONSTANTS.a, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.question_dialog);
        dialogTitle = (TextView) dialog.findViewById(R.id.dialogtv);
        dialogTimer = (TextView) dialog.findViewById(R.id.dialogTimer);
        questionTitle = (TextView) dialog.findViewById(R.id.questionTitle);
        questionTitle.setText(items.getQuestion());
        String text = CONSTANTS.a.getResources().getString(R.string.question_title);
        dialogTitle.setText(text);
        initButtons();
        // Back press cannot skip the question. The dialog closes through dismisDialog, the timeout
        // or addPoint's reply.
        dialog.setCancelable(false);
        dialog.show();
        // The timer starts after show(), so the 15 seconds count from when the question appears.
        timerControl();

    }

    public void initButtons() {
        //Response1 Start
        response1 = (MorphingButton) dialog.findViewById(R.id.response1);
        response1.setText(items.getResponse_A());

        response1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button compares its own fixed number with response: 1 for response1, up to
                // 4 for response4.
                if (response == 1) {//doğru

                    morphToSuccess(response1);
                } else {//yanlış
                    morphToFailure(response1, integer(R.integer.mb_animation));
                }
            }
        });
        //RESPONSE2 START
        response2 = (MorphingButton) dialog.findViewById(R.id.response2);
        response2.setText(items.getResponse_B());
        response2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (response == 2) {//doğru
                    morphToSuccess(response2);
                } else {//yanlış
                    morphToFailure(response2, integer(R.integer.mb_animation));
                }
            }
        });
        //RESPONSE3 START
        response3 = (MorphingButton) dialog.findViewById(R.id.response3);
        response3.setText(items.getResponse_C());
        response3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (response == 3) {//doğru
                    morphToSuccess(response3);
                } else {//yanlış
                    morphToFailure(response3, integer(R.integer.mb_animation));
                }
            }
        });
        //RESPONSE4 START
        response4 = (MorphingButton) dialog.findViewById(R.id.response4);
        response4.setText(items.getResponse_D());
        response4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (response == 4) {//doğru
                    morphToSuccess(response4);
                } else {//yanlış
                    morphToFailure(response4, integer(R.integer.mb_animation));
                }

            }
        });
    }

    private void morphToSuccess(final MorphingButton btn) {
        // The flag is set before the morph so the question button's countdown sees it on its next
        // tick.
        CONSTANTS.blockQuestButton=true;
        // The button shrinks by 20 px in width and grows by 20 px in height, measured from its
        // current laid-out size.
        MorphingButton.Params circle = MorphingButton.Params.create()
                .duration(this.integer(R.integer.mb_animation))
                .cornerRadius(this.dimen(R.dimen.mb_height_56))
                .width(btn.getWidth() - 20)
                .height(btn.getHeight() + 20)
                .color(color(R.color.mb_green))
                .colorPressed(color(R.color.mb_green_dark))
                .icon(R.drawable.ic_done)
                .text(CONSTANTS.a.getString(R.string.soru_dogru));
        btn.morph(circle);
        dismisDialog();
        // answerT must be set before addPoint, which copies it into the request map.
        answerT = 1;
        addPoint();
    }

    private void morphToFailure(final MorphingButton btn, int duration) {

        MorphingButton.Params square = MorphingButton.Params.create()
                .duration(duration)
                .cornerRadius(this.dimen(R.dimen.mb_height_56))
                .width(btn.getWidth() - 20)
                .height(btn.getHeight() + 20)
                .color(this.color(R.color.mb_red))
                .colorPressed(color(R.color.mb_red_dark))
                .icon(R.drawable.wrong_white)
                .text(CONSTANTS.a.getString(R.string.soru_yanlis));
        btn.morph(square);
        dismisDialog();
        answerF = 1;
        addPoint();
    }

    public void timerControl() {
        // Runs 15000 ms with 1000 ms ticks. time starts at 15 and drops before each display, so
        // the first tick shows 14.
        yourCountDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = time - 1;
                dialogTimer.setText("Kalan Sure " + time + "'");
            }

            @Override
            public void onFinish() {
                time = time - 1;
                dialogTimer.setText("Kalan Sure " + time + "'");
                // Running out of time is reported as a wrong answer.
                answerF = 1;
                addPoint();
                // The dialog closes at once here, without the one-second delay that dismisDialog
                // uses after a tap.
                dialog.dismiss();
            }

        }.start();
    }



    /**
     * Disabling all four buttons stops a second answer from being sent. Cancelling the timer keeps
     * onFinish from reporting a timeout after a tap. The dialog stays visible for one more second
     * so the morph can be seen.
     */
    public void dismisDialog() {
        response1.setEnabled(false);
        response2.setEnabled(false);
        response3.setEnabled(false);
        response4.setEnabled(false);
        yourCountDownTimer.cancel();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }

    public int dimen(@DimenRes int resId) {
        // getDimension returns pixels as a float, and the cast truncates toward zero, so 56.7
        // becomes 56.
        return (int) CONSTANTS.a.getResources().getDimension(resId);
    }

    public int color(@ColorRes int resId) {
        return CONSTANTS.a.getResources().getColor(resId);
    }

    public int integer(@IntegerRes int resId) {
        return CONSTANTS.a.getResources().getInteger(resId);
    }

    public void addPoint() {
        ApiService service = RetroClient.getApiService();
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", LoginActivity.userid);
        map.put("name" , LoginActivity.name);
        // Both flags are sent on every call, one as "1" and the other as "0", with the id and name
        // read from LoginActivity's static fields.
        map.put("answerT", "" + answerT);
        map.put("answerF", "" + answerF);
        map.put(CONSTANTS.API_PAR,CONSTANTS.SCR);
        Call<Result> call = service.request(CONSTANTS.AEPFQ, map);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, final Response<Result> response) {
                try {
                    // A successful reply dismisses the dialog again on the main thread. An
                    // unsuccessful reply goes to onFailure, which shows the check-internet toast.
                    // Exceptions thrown here are caught and ignored.
                    if (response.isSuccessful()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                            dialog.dismiss();// recorded; the question button's lock follows

                            }
                        });
                    } else onFailure(call, null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Toast.makeText(CONSTANTS.a, R.string.checkinternet, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
