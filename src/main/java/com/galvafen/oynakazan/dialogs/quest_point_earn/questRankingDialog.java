/*
 * Loads the question ranking for the current user from the server and shows it as a table in a
 * closable dialog. The constructor shows a progress dialog and starts the request. On a successful
 * reply the progress dialog is dismissed and rankinglist builds and shows the empty dialog. One
 * row per entry is then appended to its dialoglay layout, after a red header row. A failed call or
 * an unsuccessful reply only dismisses the progress dialog and shows a check-internet toast.
 */
package com.galvafen.oynakazan.dialogs.quest_point_earn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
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

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class questRankingDialog {
    AppCompatActivity activity = null;
    //RANKING
    LayoutInflater inflater;
    View view_ranking;
    View null_layout;
    Dialog dialog;
    LinearLayout layout_null;
    ProgressDialog progres;
    /**
     * The progress dialog is shown before the request and stays until onResponse or onFailure
     * dismisses it.
     */
    public questRankingDialog(AppCompatActivity activity) {
        this.activity = activity;
        progres = new ProgressDialog(activity);
        progres.setMessage("Yükleniyor...");
        progres.show();
        rankinglastlist();

    }

    /**
     * This must run before rows are added, because the row loop looks up dialoglay inside the
     * dialog created here.
     */
    public void rankinglist() {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards);
        // Besides back press, which setCancelable(true) allows, the close icon dismisses the
        // dialog.
        ImageView cancel = (ImageView) dialog.findViewById(R.id.widget_title_icon);
        cancel.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          dialog.dismiss();
                                      }
                                  }
        );
        final TextView dialogtv = (TextView) dialog.findViewById(R.id.dialogtv);
        dialogtv.setText(R.string.ranking);
        dialog.show();

    }
    public void titles(){

    }

    /**
     * Only delegates to rankinglastlist2, which makes the request.
     */
    public void rankinglastlist() {

        rankinglastlist2();

    }

    public void rankinglastlist2() {

        ApiService service = RetroClient.getApiService();
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", LoginActivity.userid);
        map.put(CONSTANTS.API_PAR,CONSTANTS.SCR);
        // The reply is an array of Result. The rank column shown is just the array index plus one.
        Call<Result[]> call = service.requestArray(CONSTANTS.AEPFQR, map);
        call.enqueue(new Callback<Result[]>() {
            @Override
            public void onResponse(Call<Result[]> call, Response<Result[]> response) {
                if (response.isSuccessful()) {
                    progres.dismiss();
                    inflater = LayoutInflater.from(activity);
                    rankinglist();
                    LinearLayout dialogLinearLayout = (LinearLayout) dialog.findViewById(R.id.dialoglay);
                    for (int i = 0; i < response.body().length; i++) {
                        // replace mis-encoded and Turkish characters with plain ASCII letters
                        String name = response.body()[i].getName()
                                .replaceAll("\u00c3\u00a7", "c")
                                .replaceAll("\u00c4\u00b1", "i")
                                .replaceAll("\u00c4\u0178", "g")
                                .replaceAll("\u00c3\u00bc", "u")
                                .replaceAll("\u00c3\u00b6", "o")
                                .replaceAll("\u00c5\u017e\u00c4\u00b0", "s")
                                .replaceAll("\u00c4\u00b0", "i")
                                .replaceAll("\u00c3\u0153", "u")
                                .replaceAll("\u00c5\u0178", "s")
                                .replaceAll("\u00c5\u017e", "s")
                                .replaceAll("\u00c3\u2013", "o")
                                .replaceAll("\u00c5\u017eE", "s")
                                .replaceAll("\u00c4\u017e", "g")
                                .replaceAll("\u00c3\u2021", "c")
                                .replaceAll("\u00e7", "c")
                                .replaceAll("I", "i")
                                .replaceAll("\u0130", "i");


                        //TITLE
                        if (i == 0) {

                            //RANKING
                            view_ranking = inflater.inflate(R.layout.layout_quest, null);
                            // The header row uses the same layout as the entries, with a red
                            // background and titles for the rank, name, true and false columns.
                            LinearLayout quest_back_linear = (LinearLayout) view_ranking.findViewById(R.id.quest_back_linear);
                            TextView txt_rank = (TextView) view_ranking.findViewById(R.id.txt_rank);
                            TextView txt_personname = (TextView) view_ranking.findViewById(R.id.txt_personname);
                            TextView txt_personpoint = (TextView) view_ranking.findViewById(R.id.txt_personpoint);
                            TextView txt_quest_yanlis = (TextView) view_ranking.findViewById(R.id.txt_quest_yanlis);
                            quest_back_linear.setBackgroundColor(Color.RED);
                            //TEXTLER
                            txt_rank.setText(activity.getString(R.string.question_rank_no));
                            txt_personname.setText(activity.getString(R.string.question_rank_name));
                            txt_personpoint.setText(activity.getString(R.string.question_rank_true));
                            txt_quest_yanlis.setText(activity.getString(R.string.question_rank_false));
                            // A null_layout view follows every row, the header included, as a
                            // separator.
                            null_layout = inflater.inflate(R.layout.null_layout, null);
                            layout_null = (LinearLayout) null_layout.findViewById(R.id.layout_null);
                            dialogLinearLayout.addView(view_ranking);
                            dialogLinearLayout.addView(null_layout);

                        }
                        view_ranking = inflater.inflate(R.layout.layout_quest, null);
                        TextView txt_rank = (TextView) view_ranking.findViewById(R.id.txt_rank);
                        TextView txt_personname = (TextView) view_ranking.findViewById(R.id.txt_personname);
                        TextView txt_personpoint = (TextView) view_ranking.findViewById(R.id.txt_personpoint);
                        TextView txt_quest_yanlis = (TextView) view_ranking.findViewById(R.id.txt_quest_yanlis);
                        //TEXTLER
                        txt_rank.setText("" + (i + 1));
                        txt_personname.setText(name);
                        // answerT and answerF fill the true and false count columns.
                        txt_personpoint.setText("" + response.body()[i].getAnswerT());
                        txt_quest_yanlis.setText("" + response.body()[i].getAnswerF());

                        null_layout = inflater.inflate(R.layout.null_layout, null);
                        layout_null = (LinearLayout) null_layout.findViewById(R.id.layout_null);
                        dialogLinearLayout.addView(view_ranking);
                        dialogLinearLayout.addView(null_layout);

                    }
                } else onFailure(call, null);
            }

            @Override
            public void onFailure(Call<Result[]> call, Throwable t) {
                // Also reached from onResponse with a null Throwable when the reply is
                // unsuccessful. The progress dialog is dismissed and a toast asks the user to
                // check the connection.
                progres.dismiss();
                Toast.makeText(activity, R.string.checkinternet, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
