package com.galvafen.oynakazan.dialogs.usewin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.RetroClient;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class useWinDialog {

    private View view_button;
    private View view_button2;
    private View layout_text;

    private RewardedVideoAd mRewardedVideoAd;

    HTLoading progres;
    private AppCompatActivity activity = null;
    String TAG ="useWinDialog";
    private Dialog dialog;
    private LayoutInflater inflater;
    private LinearLayout dialoglinear;
    private ScrollView scroll;
    private int i;
    private boolean giris = true;
    String temp;
    Button button_rank,button_app_star;
    private LoginActivity login;
    public useWinDialog(AppCompatActivity activity, LoginActivity login) {
        this.login=login;
        this.activity = activity;
        progres = new HTLoading(CONSTANTS.activity);
        video();
    }
    public void video(){
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards2);
        TextView dialogtv =  dialog.findViewById(R.id.dialogtv);
        ImageView closed =  dialog.findViewById(R.id.widget_title_icon);
        closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        dialogtv.setText(R.string.use_win);
        inflater = LayoutInflater.from(activity);
        dialoglinear = dialog.findViewById(R.id.dialoglinear);
        scroll = dialog.findViewById(R.id.dialog_scroll);
        api_room_info();
    }

    private void api_room_info() {

        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        ApiService service = RetroClient.getApiService();

        Map<String, String> data = new HashMap<>();
        data.put("user_id",LoginActivity.userid);
        data.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        Call<usewin_api_items[]> call = service.requestArrayU(CONSTANTS.AUAW,data);
        call.enqueue(new Callback<usewin_api_items[]>() {
            @Override
            public void onResponse(Call<usewin_api_items[]> call, Response<usewin_api_items[]> response) {
                boolean noWarning=true;
                if (response.isSuccessful()) {
                    for (i = 0; i <response.body().length; i++) {
                        if (response.body()[i].isResult()) {
                            View row = inflater.inflate(R.layout.use_win, null);

                            Button button_app_star = row.findViewById(R.id.button_app_star);
                            final TextView appName = row.findViewById(R.id.use_win_appName);
                            final TextView appOffer = row.findViewById(R.id.use_win_appOffer);
                            final TextView appUsage = row.findViewById(R.id.use_win_appUsage);
                            appName.setText(response.body()[i].getApp_name());
                            appOffer.setText(response.body()[i].getApp_offer());
                            appUsage.setText(response.body()[i].getApp_usage());

                            button_app_star.setTag(response.body()[i]);

                            button_app_star.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    usewin_api_items current = (usewin_api_items) view.getTag();
                                    String url = current.getApp_link();
                                    Intent i = new Intent(url);
                                    i.putExtras(new Bundle());
                                    CONSTANTS.activity.startActivity(i);
                                }
                            });
                            dialoglinear.addView(row);
                            dialog.show();
                        } else {
                            dialog.dismiss();
                            noWarning=false;
                                Toast.makeText(activity, response.body()[i].getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (noWarning)
                        scroll.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scroll.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        }, 1000);

                        progres.dismiss();

                } else progres.dismiss();

            }

            @Override
            public void onFailure(Call<usewin_api_items[]> call, Throwable t) {
                progres.dismiss();
            }
        });
    }
}
