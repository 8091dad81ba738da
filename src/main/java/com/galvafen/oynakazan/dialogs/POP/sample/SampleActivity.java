/*
 * Lists the user's payments. onCreate shows a spinner and calls paymentList, which posts user_id
 * to APOPPL. The reply array is turned into popModel rows in the shared CONSTANTS.infos list, and
 * showList then inflates one view per row into the page. A network failure, a non-2xx reply or an
 * empty body dismisses the spinner and shows the error text instead.
 */
package com.galvafen.oynakazan.dialogs.POP.sample;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.dialogs.POP.Result_payment;
import com.galvafen.oynakazan.dialogs.POP.popModel;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment proofs: the payments made, from APOPPL, one row each.
 */
public class SampleActivity extends AppCompatActivity {

    /**
     * Container the rows are added to; showList empties it first, so calling showList again never
     * doubles the rows.
     */
    LinearLayout layout;
    TextView info;
    HTLoading progres;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_proofs);
        setTitle(R.string.payment_proofs_title);
        layout = (LinearLayout) findViewById(R.id.payment_proofs_list);
        info = (TextView) findViewById(R.id.payment_proofs_info);
        progres = new HTLoading(this);
        // The spinner stays up until one of paymentList's two callbacks dismisses it.
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        paymentList();
    }

    public void paymentList() {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", LoginActivity.userid);
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.requestPayment(CONSTANTS.APOPPL, map).enqueue(new Callback<Result_payment[]>() {
            @Override
            public void onResponse(Call<Result_payment[]> call, Response<Result_payment[]> response) {
                progres.dismiss();
                // A 2xx reply with no body counts as a failure, the same as a network error.
                if (!response.isSuccessful() || response.body() == null) {
                    failed();
                    return;
                }
                // CONSTANTS.infos is shared static state, cleared here so a reopened page does not
                // keep rows from an earlier load.
                CONSTANTS.infos.clear();
                for (Result_payment payment : response.body()) {
                    // The detail text joins price and method with a lira sign, e.g. price "50" and
                    // method "Bank" give "50 ₺ - Bank".
                    CONSTANTS.infos.add(new popModel(txt(payment.getName()),
                            txt(payment.getPrice()) + " \u20BA - " + txt(payment.getPayment_name()), txt(payment.getDate())));
                }
                showList();
            }

            @Override
            public void onFailure(Call<Result_payment[]> call, Throwable t) {
                progres.dismiss();
                failed();
            }
        });
    }

    public void showList() {
        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < CONSTANTS.infos.size(); i++) {
            popModel model = CONSTANTS.infos.get(i);
            View row = inflater.inflate(R.layout.item_payment_proof, layout, false);
            ((TextView) row.findViewById(R.id.proof_name)).setText(model.getName());
            ((TextView) row.findViewById(R.id.proof_detail)).setText(model.getDetail());
            ((TextView) row.findViewById(R.id.proof_date)).setText(model.getDate());
            layout.addView(row);
        }
    }

    /**
     * Maps null to "", so a missing JSON field never shows as the word null in the joined detail
     * text.
     */
    private static String txt(String s) {
        return s == null ? "" : s;
    }

    public void failed() {
        info.setText(R.string.payment_proofs_error);
        info.setVisibility(View.VISIBLE);
    }
}
