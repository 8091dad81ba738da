/*
 * Shows the quiz winners. The constructor shows a spinner and at once posts user_id to AQWL; the
 * callback dismisses the spinner and calls showList only for a 2xx reply with a body. showList
 * opens a full-screen translucent dialog from dialog_rewards, sets its heading, adds a red header
 * row and then one row per winner, all through addRow. On failure nothing is shown, so the user
 * only sees the spinner disappear.
 */
package com.galvafen.oynakazan.dialogs.quest_point_earn;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * The quiz winners from AQWL (Result[]: name, answerT, date), in the quiz ranking's rows.
 */
public class questWinnerDialog {
    /**
     * Context for the dialog and the inflater; it must still be alive when the asynchronous reply
     * arrives.
     */
    private AppCompatActivity activity;
    private HTLoading progres;

    public questWinnerDialog(AppCompatActivity activity) {
        this.activity = activity;
        progres = new HTLoading(activity);
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        ApiService service = RetroClient.getApiService();
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", LoginActivity.userid);
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        // requestArray returns Result[]; each element's name, answerT and date fill one row.
        Call<Result[]> call = service.requestArray(CONSTANTS.AQWL, map);
        call.enqueue(new Callback<Result[]>() {
            @Override
            public void onResponse(Call<Result[]> call, Response<Result[]> response) {
                progres.dismiss();
                // A failed reply or one with no body just closes the spinner, with no message to
                // the user.
                if (response.isSuccessful() && response.body() != null) {
                    showList(response.body());
                }
            }

            @Override
            public void onFailure(Call<Result[]> call, Throwable t) {
                progres.dismiss();
            }
        });
    }

    private void showList(Result[] winners) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards);
        // The title icon serves as the dialog's close button.
        ImageView cancel = (ImageView) dialog.findViewById(R.id.widget_title_icon);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.dialogtv)).setText(R.string.question_winners);
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.dialoglay);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View title = addRow(inflater, layout, activity.getString(R.string.question_rank_no),
                activity.getString(R.string.question_rank_name), activity.getString(R.string.question_rank_true),
                activity.getString(R.string.question_winner_date));
        // The header row is coloured red to set it apart from the winner rows.
        title.findViewById(R.id.quest_back_linear).setBackgroundColor(Color.RED);
        // The rank is the array position plus one, so the server's order decides the ranking; e.g.
        // the third element shows "3".
        for (int i = 0; i < winners.length; i++) {
            // A null date is shown as an empty cell.
            addRow(inflater, layout, "" + (i + 1), winners[i].getName(), "" + winners[i].getAnswerT(),
                    winners[i].getDate() == null ? "" : winners[i].getDate());
        }
        dialog.show();
    }

    /**
     * Fills the four text views of a layout_quest row, with the date placed in txt_quest_yanlis.
     * It then adds a null_layout view after the row and returns the row so the caller can style
     * the header.
     */
    private View addRow(LayoutInflater inflater, LinearLayout layout, String rank, String name, String right, String date) {
        // Inflated with a null parent, so the layout's own root layout_ attributes are ignored and
        // addView gives the row default parameters.
        View row = inflater.inflate(R.layout.layout_quest, null);
        ((TextView) row.findViewById(R.id.txt_rank)).setText(rank);
        ((TextView) row.findViewById(R.id.txt_personname)).setText(name);
        ((TextView) row.findViewById(R.id.txt_personpoint)).setText(right);
        ((TextView) row.findViewById(R.id.txt_quest_yanlis)).setText(date);
        layout.addView(row);
        // A null_layout view follows every row, the header included.
        layout.addView(inflater.inflate(R.layout.null_layout, null));
        return row;
    }
}
