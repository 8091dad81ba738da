/*
 * Builds and shows a full-screen dialog that cannot be cancelled, summarizing a two-round versus
 * match. It has a header row with the player's label and name, one row per round, a totals row and
 * a result row, each followed by a spacer view. The only exit is the close icon, which dismisses
 * the dialog and calls adincubeAds.showAds. All the work happens in the constructor, so creating
 * an instance shows the dialog at once.
 */
package com.galvafen.oynakazan.versus;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvafen.oynakazan.R;
import com.superlht.htloading.view.HTLoading;

public class scoreDialog {
    /**
     * view_ranking, null_layout and layout_null hold only the row and spacer inflated last; each
     * section overwrites them.
     */
    Activity a =null;


    LayoutInflater inflater;
    Dialog dialog;
    View view_ranking;
    LinearLayout layout_null;
    View null_layout;
    HTLoading progres;
    private int round1;
    private int round2;
    private int opponent_round1;
    private int opponent_round2;
    private String name;
    private boolean winner;
    private boolean beraberlik;
    private versusAds ads2;
    private adincubeAds ads;



    /**
     * ads must not be null, because the close icon calls showAds on it. winner is read only when
     * beraberlik is false.
     */
    public scoreDialog(Activity a, int round1, int round2, int opponent_round1, int opponent_round2, String name, boolean winner, boolean beraberlik, adincubeAds ads) {
        this.a = a;
        this.round1 = round1;
        this.round2 = round2;
        this.opponent_round1 = opponent_round1;
        this.opponent_round2 = opponent_round2;
        this.name = name;
        this.winner = winner;
        this.beraberlik = beraberlik;
        this.ads=ads;


        rankinglist();
    }

    public  void rankinglist() {

        dialog = new Dialog(a, android.R.style.Theme_Translucent);
        // FEATURE_NO_TITLE has to be requested before setContentView, because Android rejects
        // window features once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot dismiss the dialog, so the close icon is the
        // only exit and it always leads to showAds.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_rewards);
        ImageView imgclose = (ImageView) dialog.findViewById(R.id.widget_title_icon);

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first removes the dialog before an ad listener can finish the
                // activity.
                dialog.dismiss();
                ads.showAds();

            }
        });
        TextView dialogtv = (TextView) dialog.findViewById(R.id.dialogtv);
        dialogtv.setText(R.string.versus_score_table);

        inflater = LayoutInflater.from(a);
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.dialoglay);

        // Inflating with a null root drops the row's own layout params, so addView applies the
        // LinearLayout defaults instead.
        view_ranking = inflater.inflate(R.layout.layout_ranking_versus, null);
        TextView tv_rank = (TextView) view_ranking.findViewById(R.id.txt_rank);
        TextView tv_playername = (TextView) view_ranking.findViewById(R.id.txt_personname);
        TextView tv_point = (TextView) view_ranking.findViewById(R.id.txt_personpoint);

        tv_rank.setText(R.string.versus_info);
        tv_playername.setText(R.string.versus_you);
        // The header row puts the player's name in the points column.
        tv_point.setText(name);

        null_layout = inflater.inflate(R.layout.null_layout, null);
        layout_null = (LinearLayout) null_layout.findViewById(R.id.layout_null);
        layout.addView(view_ranking);
        layout.addView(null_layout);

        // Each loop runs exactly once (i < 1). It only scopes one section, which adds a row and
        // then a spacer.
        for (int i = 0; i < 1; i++) {

            view_ranking = inflater.inflate(R.layout.layout_ranking_versus, null);
            tv_rank = (TextView) view_ranking.findViewById(R.id.txt_rank);
            tv_playername = (TextView) view_ranking.findViewById(R.id.txt_personname);
            tv_point = (TextView) view_ranking.findViewById(R.id.txt_personpoint);
            tv_rank.setText(R.string.versus_round1);
            // Concatenating with the empty string turns the int into text. setText(int) on its own
            // would treat the number as a string resource id.
            tv_playername.setText(""+round1);
            tv_point.setText(""+opponent_round1);

            null_layout = inflater.inflate(R.layout.null_layout, null);
            layout_null = (LinearLayout) null_layout.findViewById(R.id.layout_null);
            layout.addView(view_ranking);
            layout.addView(null_layout);
        }

        for (int i = 0; i < 1; i++) {

            view_ranking = inflater.inflate(R.layout.layout_ranking_versus, null);
            tv_rank = (TextView) view_ranking.findViewById(R.id.txt_rank);
            tv_playername = (TextView) view_ranking.findViewById(R.id.txt_personname);
            tv_point = (TextView) view_ranking.findViewById(R.id.txt_personpoint);
            tv_rank.setText(R.string.versus_round2);
            tv_playername.setText(""+round2);
            tv_point.setText(""+opponent_round2);

            null_layout = inflater.inflate(R.layout.null_layout, null);
            layout_null = (LinearLayout) null_layout.findViewById(R.id.layout_null);
            layout.addView(view_ranking);
            layout.addView(null_layout);
        }

        for (int i = 0; i < 1; i++) {

            view_ranking = inflater.inflate(R.layout.layout_ranking_versus, null);
            tv_rank = (TextView) view_ranking.findViewById(R.id.txt_rank);
            tv_playername = (TextView) view_ranking.findViewById(R.id.txt_personname);
            tv_point = (TextView) view_ranking.findViewById(R.id.txt_personpoint);
            tv_rank.setText(R.string.versus_total);
            // Totals are plain sums: rounds 4 and 7 against 5 and 2 show 11 and 7.
            tv_playername.setText(""+(round2+round1));
            tv_point.setText(""+(opponent_round1+opponent_round2));

            null_layout = inflater.inflate(R.layout.null_layout, null);
            layout_null = (LinearLayout) null_layout.findViewById(R.id.layout_null);
            layout.addView(view_ranking);
            layout.addView(null_layout);
        }



        for (int i = 0; i < 1; i++) {

            view_ranking = inflater.inflate(R.layout.layout_ranking_versus, null);
            tv_rank = (TextView) view_ranking.findViewById(R.id.txt_rank);
            tv_playername = (TextView) view_ranking.findViewById(R.id.txt_personname);
            tv_point = (TextView) view_ranking.findViewById(R.id.txt_personpoint);

            // The result row follows the flags, not the totals. A draw puts ✓ in both columns and
            // ignores winner. Otherwise winner true gives ✓ and X, and false gives X and ✓, even
            // if the totals above suggest otherwise.
            if(beraberlik==true){
                tv_rank.setText(R.string.versus_scoreless);
                tv_playername.setText("✓");
                tv_point.setText("✓");
            }else {
                tv_rank.setText(R.string.versus_winner);
                if (winner == true) {
                    tv_playername.setText("✓");
                    tv_point.setText("X");
                } else {
                    tv_playername.setText("X");
                    tv_point.setText("✓");
                }
            }

            null_layout = inflater.inflate(R.layout.null_layout, null);
            layout_null = (LinearLayout) null_layout.findViewById(R.id.layout_null);
            layout.addView(view_ranking);
            layout.addView(null_layout);
        }








        // The dialog is shown only after all five rows are attached.
        dialog.show();


    }









}
