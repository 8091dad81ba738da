/*
 * Asks the server for an opponent at a given room price and tax, and acts on the single
 * dialog_api_items it returns. If the reply sets openRoom, control passes to room_opener, which
 * later calls back into a new room_searcher. Otherwise the reply describes a match: its name is
 * shown, and two seconds later the versus screen starts with the match data in a bundle. The same
 * versusSearcherDialog travels through every step of this loop and is dismissed either when the
 * versus screen starts or when a request fails.
 */
package com.galvafen.oynakazan.versus.api;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.versus.menu_dialog.dialog_api_items;
import com.galvafen.oynakazan.versus.menu_dialog.versusSearcherDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class room_searcher {

    private versusSearcherDialog dialog;

    public room_searcher(final int room_price, final int room_tax, versusSearcherDialog dialogVersusRoomSearcher){

        // A null dialog marks the first search of a loop, so a new dialog is created (it shows
        // itself in its constructor) with the searching text. Later searches come from room_opener
        // and keep its dialog.
        if(dialogVersusRoomSearcher == null){
            dialog = new versusSearcherDialog();
            dialog.setText(CONSTANTS.a.getString(R.string.versus_wait_searching)) ;
        }else {
            this.dialog = dialogVersusRoomSearcher;
        }

        ApiService request = RetroClient.getApiService();


        Map<String, String> params = new HashMap<>();
        params.put("user_id", LoginActivity.userid);
        params.put("room_point",room_price+"");
        // Unlike room_opener, the search also sends the tax, under the key roomTax.
        params.put("roomTax",room_tax+"");
        params.put(CONSTANTS.API_PAR,CONSTANTS.SCR);

        //create api call
        Call<dialog_api_items> roomCall = request.requestV(CONSTANTS.AVRSL ,params);


        roomCall.enqueue(new Callback<dialog_api_items>() {
            @Override
            public void onResponse(Call<dialog_api_items> call, final Response<dialog_api_items> response) {

                if (response.isSuccessful()) {

                    if (response.body().isOpenRoom()){

                        // No match was available, so this user opens a room and waits; the dialog
                        // stays up.
                        new room_opener(room_price,room_tax,dialog);

                    }else {

                        // setTextV also enlarges the text, and hiding the progress bar marks that
                        // searching is over.
                        dialog.setTextV(response.body().getName());
                        dialog.progressHide();
                        timer(response);
                    }


                } else onFailure(call, null); // an HTTP error ends the search as a network failure does
            }

            @Override
            public void onFailure(Call<dialog_api_items> call, Throwable t) {
                dialog.dismissDialog();
                Toast.makeText(CONSTANTS.a, CONSTANTS.a.getString(R.string.versus_room_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Delays the switch to the versus screen by 2000 ms so the opponent's name stays visible. The
     * response is captured and read only when the timer finishes.
     */
    private void timer (final Response<dialog_api_items> response){

        new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // The activity is found by this action string, not by class, and receives the
                // bundle keys set below.
                Intent intent = new Intent("com.galvafen.oynakazan.VERSUS");

                Bundle bundle = new Bundle();

                bundle.putInt("roomid", response.body().getRoom_id());


                bundle.putInt("round1",response.body().getRound1());
                bundle.putInt("round2",response.body().getRound2());

                bundle.putInt("opponent_round1",response.body().getOpponent_round1());
                bundle.putInt("opponent_round2",response.body().getOpponent_round2());

                bundle.putBoolean("winner",response.body().isWinner());
                bundle.putBoolean("beraberlik",response.body().isBeraberlik());


                bundle.putString("name",response.body().getName());


                intent.putExtras(bundle);
                CONSTANTS.a.startActivity(intent);
                // Dismissed after startActivity, so the dialog stays up until the new screen has
                // been requested.
                dialog.dismissDialog();

            }
        }.start();

    }


}
