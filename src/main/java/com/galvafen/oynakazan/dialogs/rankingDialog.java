/*
 * Fetches a ranking list from the API and shows it in a dialog, one row per entry. The constructor
 * shows an HTLoading spinner and starts the request. A successful response builds the dialog with
 * rankinglist and fills its dialoglay container. A failure or non-2xx response dismisses the
 * spinner and shows a connectivity toast. Each row shows the 1-based position, a cleaned-up name
 * and the points, on alternating red and black backgrounds, followed by a null_layout view.
 */
package com.galvafen.oynakazan.dialogs;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.Result;
import com.galvafen.oynakazan.RetroClient;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class rankingDialog {

    Dialog dialog;
    View view_ranking, null_layout;
    LayoutInflater inflater;
    LinearLayout layout_null;
    AppCompatActivity activity = null;
    HTLoading progres;
    public rankingDialog(AppCompatActivity activity){
        this.activity = activity;
        // The spinner is dismissed in both callback paths, so it closes whether or not the request
        // succeeds.
        progres = new HTLoading(activity);
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        rankinglastlist();
    }

    /**
     * Must run before rows are added, because it creates the dialog and sets the content view
     * where dialoglay is looked up. The dialog is already showing while rows are appended.
     */
    public void rankinglist() {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.widget_title_icon);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = (TextView) dialog.findViewById(R.id.dialogtv);
        title.setText(R.string.ranking);
        dialog.show();
    }

    /**
     * Only delegates to rankinglastlist2.
     */
    public void rankinglastlist() {
        rankinglastlist2();
    }

    public void rankinglastlist2(){
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> parametere = new HashMap<String, String>();
        parametere.put("user_id", LoginActivity.userid);
        parametere.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        // The response is mapped to Result[]; the array order sets each entry's displayed rank.
        Call<Result[]> call = apiService.requestArray(CONSTANTS.ARL, parametere);
        call.enqueue(new Callback<Result[]>() {
            @Override
            public void onResponse(Call<Result[]> call, Response<Result[]> response) {
                if(response.isSuccessful()){
                    progres.dismiss();
                    inflater = LayoutInflater.from(activity);
                    rankinglist();
                    LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.dialoglay);
                    // Index 0 gets rank 1 and a red background, index 1 gets rank 2 and a black
                    // background. In the chain below, the three-character sequence is replaced
                    // before its two-character parts so it turns into a single letter. replaceAll
                    // takes regular expressions, but none of these patterns use special
                    // characters.
                    for (int i = 0; i < response.body().length; i++) {
                        // Turn mis-decoded Turkish characters into plain ASCII letters
                        String name = response.body()[i].getName().replaceAll("\u00c3\u00a7", "c").replaceAll("\u00c4\u00b1","i").replaceAll("\u00c4\u0178", "g").replaceAll("\u00c3\u00bc", "u").replaceAll("\u00c3\u00b6", "o")
                                .replaceAll("\u00c5\u017e\u00c4\u00b0", "s").replaceAll("\u00c4\u00b0","i").replaceAll("\u00c3\u0153","u").replaceAll("\u00c5\u0178","s").replaceAll("\u00c5\u017e","s")
                                .replaceAll("\u00c3\u2013", "o").replaceAll("\u00c5\u017eE", "s").replaceAll("\u00c4\u017e", "g").replaceAll("\u00c3\u2021", "c").replaceAll("\u00e7","c").replaceAll("I","i").replaceAll("\u0130","i");

                        view_ranking = inflater.inflate(R.layout.layout_ranking, null);
                        if(i % 2 == 0){
                            view_ranking.setBackgroundColor(CONSTANTS.activity.getResources().getColor(R.color.red));
                        }else{
                            view_ranking.setBackgroundColor(CONSTANTS.activity.getResources().getColor(R.color.black));
                        }
                        TextView txt_rank = (TextView) view_ranking.findViewById(R.id.txt_rank);
                        TextView txt_person_name = (TextView) view_ranking.findViewById(R.id.txt_personname);
                        TextView txt_personPoint = (TextView) view_ranking.findViewById(R.id.txt_personpoint);
                        // The int is turned into a string because setText with a bare int would
                        // treat it as a resource ID.
                        txt_rank.setText((i + 1) + "");
                        txt_person_name.setText(name);
                        txt_personPoint.setText(response.body()[i].getPoint() + "");

                        // A fresh null_layout view is added after every ranking row.
                        null_layout = inflater.inflate(R.layout.null_layout, null);
                        layout_null = (LinearLayout) null_layout.findViewById(R.id.layout_null);
                        layout.addView(view_ranking);
                        layout.addView(null_layout);
                    }
                } else onFailure(call, null);
            }
            @Override
            public void onFailure(Call<Result[]> call, Throwable t) {
                progres.dismiss();
                Toast.makeText(activity, R.string.checkinternet, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
