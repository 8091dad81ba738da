/*
 * Builds a full-screen rewards dialog that lists payout options and gives each option button a
 * click handler. The constructor runs payment. It adds a header showing CONSTANTS.CARK_COUNT, a
 * bank section with donation, social media and Papara buttons, and a mobile section with two
 * carrier buttons. The Papara handler recomputes CONSTANTS.TL from LoginActivity.puan and opens
 * requestPayment only when its thresholds are met; the carrier handlers only show toasts.
 * puanHesapllatirma posts the user's points to the API and records the outcome with
 * writeLockedPointCalculate.
 */
package com.galvafen.oynakazan.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.Toast;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.dialogs.donate.requestDonate;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class paymentDialog {

    Dialog dialog;
    View view_layout, layout_text, layout_button, null_layout;
    LayoutInflater inflater;
    LinearLayout layout_null;
    AppCompatActivity activity = null;
    private ScrollView scroll;
    /**
     * Copied from LoginActivity.puan once, when the object is created. The click handlers read
     * LoginActivity.puan directly, so they see later changes and this field does not.
     */
    int puan = LoginActivity.puan;

    public paymentDialog(AppCompatActivity activity){
        this.activity = activity;
        payment();
    }

    /**
     * NewApi is suppressed for View.setBackground, which needs API level 16 or higher.
     */
    @SuppressLint("NewApi")
    public void payment() {

        // A translucent theme with no title bar lets dialog_rewards2 fill the screen with its own
        // title row and close icon.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards2);
        TextView title = (TextView) dialog.findViewById(R.id.dialogtv);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.widget_title_icon);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        title.setText(R.string.rewards);

        inflater = LayoutInflater.from(activity);
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.dialoglinear);
        scroll = (ScrollView)dialog.findViewById(R.id.dialog_scroll);

        // These layouts are inflated with a null parent, so their root layout parameters are
        // dropped and each view takes the container's defaults when added.
        view_layout = inflater.inflate(R.layout.layout_tle, null);
        TextView txt_count = (TextView) view_layout.findViewById(R.id.txt_tl_tutar2);
        txt_count.setText(CONSTANTS.CARK_COUNT);
        layout.addView(view_layout);

        // The first text row is added just as inflated, with no text set on it.
        layout_text = inflater.inflate(R.layout.layout_text, null);
        layout.addView(layout_text);

        // layout_text and txt_layout are reused for each new row, so the fields end up pointing
        // only at the last row created.
        layout_text = inflater.inflate(R.layout.layout_text, null);
        TextView txt_layout = (TextView) layout_text.findViewById(R.id.txt_layout);
        txt_layout.setTextSize(28);
        txt_layout.setText(R.string.bank_payment);
        layout.addView(layout_text);
        // bank layout
        layout_button = inflater.inflate(R.layout.layout_button, null);
        Button donate_button = (Button) layout_button.findViewById(R.id.reward_button1);
        donate_button.setBackground(activity.getResources().getDrawable(R.drawable.donate_icon));
        donate_button.setText("Bağış");
        donateButton(donate_button);

        Button button_url = (Button) layout_button.findViewById(R.id.reward_button2);
        button_url.setBackground(activity.getResources().getDrawable(R.drawable.sosyalmedya));
        button_url.setText("Sosyal Medya");
        socialMediaButton(button_url);

        Button papara_button = (Button) layout_button.findViewById(R.id.reward_button3);
        papara_button.setBackground(activity.getResources().getDrawable(R.drawable.papara));
        papara_button.setText("Papara");
        paparaPayment(papara_button);
        layout.addView(layout_button);
        layout_text = inflater.inflate(R.layout.layout_text, null);
        txt_layout = (TextView) layout_text.findViewById(R.id.txt_layout);
        txt_layout.setTextSize(28);
        txt_layout.setText(R.string.mobile_payment);
        layout.addView(layout_text);

        layout_button = inflater.inflate(R.layout.layout_button, null);
        Button turkcell_button = (Button) layout_button.findViewById(R.id.reward_button1);
        turkcell_button.setText("Turkcell");
        mobilePayment(turkcell_button);
        // INVISIBLE rather than GONE keeps the middle slot's space, so the two carrier buttons
        // stay in the first and third positions.
        layout_button.findViewById(R.id.reward_button2).setVisibility(View.INVISIBLE);
        Button avea_button = (Button) layout_button.findViewById(R.id.reward_button3);
        avea_button.setText("Avea");
        mobilePayment(avea_button);
        layout.addView(layout_button);

        dialog.show();
        // The one-second delay lets layout finish after show, so fullScroll can reach the bottom
        // of the list, where the mobile payment row is.
        scroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 1000);
    }

    /**
     * Opens a fixed social media page with ACTION_VIEW.
     */
    public void socialMediaButton(Button button){
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.facebook.com/examplepage/"));
                activity.startActivity(intent);
            }
        });
    }

    public void donateButton(Button button){
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rewards dialog is dismissed after the donation dialog is shown, so only the
                // donation dialog stays on screen.
                requestDonate donate = new requestDonate();
                donate.setTitle("Bağış Yap");
                donate.ShowDialog();
                dialog.dismiss();
            }
        });
    }

    public void mobilePayment(Button button){
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses CONSTANTS.TL as it stands and does not recompute it as the Papara handler
                // does. Both branches only show a toast: 25 or more gives the temporarily-disabled
                // message, anything lower gives the minimum-amount message.
                if(CONSTANTS.TL >= 25){
                    Toast.makeText(activity, activity.getResources().getString(R.string.temporarily_disabled), Toast.LENGTH_LONG ).show();
                }else{
                    Toast.makeText(activity, activity.getResources().getString(R.string.minimumtl), Toast.LENGTH_LONG ).show();
                }
            }
        });
    }

    /**
     * Same behavior as mobilePayment: a toast chosen by comparing CONSTANTS.TL with 25, and no
     * payment request.
     */
    public void bankPayment(Button button){
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CONSTANTS.TL >= 25){
                    Toast.makeText(activity, activity.getResources().getString(R.string.temporarily_disabled), Toast.LENGTH_LONG ).show();
                }else{
                    Toast.makeText(activity, activity.getResources().getString(R.string.minimumtl), Toast.LENGTH_LONG ).show();
                }
            }
        });
    }
    public void paparaPayment(Button button){
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Overwrites CONSTANTS.TL with points divided by 150000, so 450000 points give 3.
                // The request dialog opens only when TL is at least 1 and CONSTANTS.TTL is at
                // least 10. For example, 100000 points give less than 1 and show the
                // minimum-amount toast.
                CONSTANTS.TL = LoginActivity.puan / 150000;
                if (CONSTANTS.TL >= 1 && CONSTANTS.TTL >= 10) {
                    requestPayment request = new requestPayment();
                    request.setTitle(CONSTANTS.activity.getResources().getString(R.string.papara_title));
                    request.setPayment_name("Papara");
                    request.setHint_num(CONSTANTS.activity.getResources().getString(R.string.papara_numarası));
                    request.setHint_ad_soyad(CONSTANTS.activity.getResources().getString(R.string.papara_name));
                    request.ShowDialog();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.minimumtl), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sends user_id, the current point total as text, version "1" and the CONSTANTS.API_PAR
     * key/value pair to CONSTANTS.APCL asynchronously.
     */
    private void puanHesapllatirma() {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> par = new HashMap<String, String>();
        par.put("user_id", LoginActivity.userid);
        par.put("point", LoginActivity.puan+"");
        par.put("version", "1");
        par.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        Call<Result> call = apiService.request(CONSTANTS.APCL, par);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // Only a 2xx response clears the lock flag and shows the success toast; any other
                // status leaves the flag as it was.
                if(response.isSuccessful()){
                    CONSTANTS.pref.writeLockedPointCalculate(false);
                    Toast.makeText(CONSTANTS.activity, R.string.convert_point_successes, Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A network or conversion failure sets the lock flag to true and logs the message.
                CONSTANTS.pref.writeLockedPointCalculate(true);
                Log.e("heyy","hata  " + t.getMessage());
            }
        });
    }
}
