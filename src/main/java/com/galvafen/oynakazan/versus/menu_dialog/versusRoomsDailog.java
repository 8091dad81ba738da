/*
 * Builds the room-list dialog. The constructor stores the activity and calls video, which sets up
 * a full-screen translucent dialog with a close icon, a title and an intro text, then calls
 * api_room_info to fetch the rooms. The dialog is shown only after a successful list response, so
 * on failure the user sees only a toast. Each open room becomes a button whose click checks the
 * entry cost and, if it is affordable, starts a room_searcher with no dialog, which makes that
 * searcher create its own.
 */
package com.galvafen.oynakazan.versus.menu_dialog;

import android.app.Dialog;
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
import com.galvafen.oynakazan.versus.api.room_searcher;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class versusRoomsDailog {
    private Dialog dialog;

    private LayoutInflater inflater;

    private View layout_text, view_button, view_button2 ;
    Button button_app_star, button_rank;

    private LoginActivity loginActivity;


    private RewardedVideoAd mRewardedVideoAd;
    String TAG = "versusRoomsDailog";


    private LinearLayout dialoglinear;
    private ScrollView scroll;

    private int index;


    private AppCompatActivity activity = null;



    String temp;

    private boolean giris = true;



    /**
     * The activity supplies the dialog's context, inflater and toast strings; loginActivity is
     * only stored.
     */
    public versusRoomsDailog(AppCompatActivity activity, LoginActivity loginActivity){


        this.loginActivity = loginActivity;
        this.activity = activity;

        video();
    }

    /**
     * Called from the constructor; calling it again would build a second dialog and send a second
     * list request.
     */
    public void video(){
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so back dismisses it, as does the close icon below.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards2);


        TextView dialogtv = dialog.findViewById(R.id.dialogtv);

        ImageView widget_title_icon = dialog.findViewById(R.id.widget_title_icon);
        widget_title_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        dialogtv.setText(R.string.arena_title);


        inflater = LayoutInflater.from(activity);

        dialoglinear = dialog.findViewById(R.id.dialoglinear);
        scroll = dialog.findViewById(R.id.dialog_scroll);










        // Inflated with no parent, so the root's layout params are ignored. It is added first, so
        // the room buttons appear under it.
        layout_text = inflater.inflate(R.layout.layout_text, null);
        TextView txt_layout = layout_text.findViewById(R.id.txt_layout);
        txt_layout.setTextSize(16);
        txt_layout.setText(activity.getString(R.string.versus_text));
        dialoglinear.addView(layout_text);

        api_room_info();


    }

    private void api_room_info(){

        ApiService request = RetroClient.getApiService();

        Map<String, String> params = new HashMap<>();
        params.put("user_id",LoginActivity.userid);
        params.put(CONSTANTS.API_PAR,CONSTANTS.SCR);


        //create api call
        Call<dialog_api_items[]> roomCall = request.requestArrayV(CONSTANTS.AVRIL,params);
        // The response is an array; each element is one room, and elements are handled in order.
        roomCall.enqueue(new Callback<dialog_api_items[]>() {
            @Override
            public void onResponse(Call<dialog_api_items[]> call, Response<dialog_api_items[]> response) {
                if (response.isSuccessful()) {

                    boolean open = true;

                    // index is a field, not a local, so a click listener cannot rely on it; each
                    // button instead carries its item as its tag.
                    for (index=0; index<response.body().length; index++){

                        if(response.body()[index].isArena_open()){
                            View buttonView = inflater.inflate(R.layout.button, null);
                            Button button = buttonView.findViewById(R.id.button_app_star);
                            // With room_point 500, the label reads the room name followed by "500
                            // PUAN".
                            button.setText(response.body()[index].getRoom_name()+" "+response.body()[index].getRoom_point()+" PUAN");
                            button.setTag(response.body()[index]);
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The tag set above recovers this button's own room, whatever
                                    // index holds now.
                                    dialog_api_items item = (dialog_api_items) v.getTag();

                                    // entry cost is the room points plus the room tax
                                    int inEntry = item.getRoom_point()+item.getRoom_tax();

                                    // The check is strict: with 100 points and 10 tax the entry is
                                    // 110, and a CONSTANTS.ACP of exactly 110 is refused.
                                    if(CONSTANTS.ACP > inEntry){
                                        // Passing null makes room_searcher create and show its own
                                        // searcher dialog; the room list stays open beneath it.
                                        new room_searcher(item.getRoom_point(), item.getRoom_tax(),null);
                                    }else {
                                        Toast.makeText(activity, activity.getString(R.string.versus_room_pointless), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            dialoglinear.addView(buttonView);
                        }else {
                            // One closed room is enough to cancel the auto-scroll, and each closed
                            // room shows its own message toast.
                            open = false;
                            Toast.makeText(activity, response.body()[index].getArena_message(), Toast.LENGTH_SHORT).show();
                        }
                    }



                    // With an empty array no buttons are added, open stays true and the scroll
                    // still runs.
                    if(open){
                        // Runs after a 1000 ms delay, by which time the added buttons are normally
                        // laid out, so the scroll reaches the bottom of the list.
                        scroll.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scroll.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        }, 1000);

                    }



                    // Shown only here, once the buttons are in place.
                    dialog.show();
                } else onFailure(call, null);
            }

            @Override
            public void onFailure(Call<dialog_api_items[]> call, Throwable t) {
                // HTTP errors also arrive here through onFailure(call, null), so both cases show
                // the same toast.
                Toast.makeText(activity, R.string.checkinternet, Toast.LENGTH_SHORT).show();
            }
        });
    }






}
