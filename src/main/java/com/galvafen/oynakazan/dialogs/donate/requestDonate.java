/*
 * Asks the user for an amount of points and donates it. ShowDialog builds a SweetAlert form from
 * dialog_request_form showing only the number field, with the current balance in its hint. Confirm
 * parses and checks the amount, and if it is valid calls donate and closes the dialog. donate
 * posts user_id and amount to ADRL asynchronously; on a 2xx reply it lowers LoginActivity.puan,
 * recomputes CONSTANTS.TL, stores the new balance and refreshes the menu's info button.
 * CONSTANTS.a is used as the context throughout, so it must be set before ShowDialog.
 */
package com.galvafen.oynakazan.dialogs.donate;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.hesaplama;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks an amount of points and donates it (ADRL, the donate request link, as APRL is the payment
 * one): user_id and amount. On success the points shown and stored go down by the amount.
 */
public class requestDonate {

    /**
     * Shown as the dialog title; stays empty unless setTitle is called before ShowDialog.
     */
    private String title = "";

    public void setTitle(String title) {
        this.title = title;
    }

    public void ShowDialog() {
        View form = LayoutInflater.from(CONSTANTS.a).inflate(R.layout.dialog_request_form, null);
        final EditText amount = (EditText) form.findViewById(R.id.request_num);
        // Offers a digits-only keyboard; the parse below still guards against empty or overlong
        // input.
        amount.setInputType(InputType.TYPE_CLASS_NUMBER);
        amount.setHint(CONSTANTS.a.getResources().getString(R.string.donate_hint) + " (" + LoginActivity.puan + ")");
        // The form layout is shared with payout requests; the name field is hidden because a
        // donation needs only the amount.
        form.findViewById(R.id.request_ad_soyad).setVisibility(View.GONE);

        SweetAlertDialog sweet = new SweetAlertDialog(CONSTANTS.a, SweetAlertDialog.NORMAL_TYPE);
        sweet.setTitleText(title)
                .setCustomView(form)
                .setConfirmText(CONSTANTS.a.getResources().getString(R.string.request_send))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        int point;
                        // An empty field or a number beyond int range throws NumberFormatException
                        // and becomes 0, which the check below rejects.
                        try {
                            point = Integer.parseInt(amount.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            point = 0;
                        }
                        // Accepts 1 up to the current balance. For example, with a balance of 500,
                        // "500" passes, while "501" and "0" show donate_invalid and keep the
                        // dialog open.
                        if (point <= 0 || point > LoginActivity.puan) {
                            Toast.makeText(CONSTANTS.a, CONSTANTS.a.getResources().getString(R.string.donate_invalid), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The dialog closes at once; the outcome is reported later by a toast from
                        // donate's callback.
                        donate(point);
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelButton("Kapat", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                });
        sweet.setCancelable(true);
        sweet.show();
    }

    private void donate(final int point) {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", LoginActivity.userid);
        map.put("amount", point + "");
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.request(CONSTANTS.ADRL, map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.isSuccessful()) {
                    // The local balance is lowered only after a 2xx reply, so a failed request
                    // changes nothing here.
                    LoginActivity.puan -= point;
                    // TL is recomputed from the new balance with the same divisor to keep the two
                    // in step, e.g. a balance of 300000 gives 2.
                    CONSTANTS.TL = LoginActivity.puan / 150000;
                    if (LoginActivity.editor != null) {
                        // Stored as a string under "puan", so a later read of the preferences sees
                        // the lowered balance; skipped when no editor exists.
                        LoginActivity.editor.putString("puan", String.valueOf(LoginActivity.puan));
                        LoginActivity.editor.commit();
                    }
                    // Refreshes the menu's info button with the new money figure, the name and the
                    // balance, but only if a menu exists.
                    if (LoginActivity.menu != null)
                        LoginActivity.menu.setInfoButton(new hesaplama(CONSTANTS.a).getMoney2(LoginActivity.puan), LoginActivity.name, "" + LoginActivity.puan);
                    Toast.makeText(CONSTANTS.a, CONSTANTS.a.getResources().getString(R.string.donate_sent), Toast.LENGTH_LONG).show();
                } else {
                    // Non-2xx reply: the balance is left untouched and the user is told to try
                    // later.
                    Toast.makeText(CONSTANTS.a, CONSTANTS.a.getResources().getString(R.string.tryLater), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Network failure: nothing is changed and only a toast is shown.
                Toast.makeText(CONSTANTS.a, CONSTANTS.a.getResources().getString(R.string.checkinternet), Toast.LENGTH_LONG).show();
            }
        });
    }
}
