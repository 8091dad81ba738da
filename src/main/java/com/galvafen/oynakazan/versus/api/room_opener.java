/*
 * Asks the server to open a room at the given point price, reusing the searcher dialog passed in
 * to report progress. After a successful response it waits a random delay and then starts a new
 * room_searcher with the same price, tax and dialog. This forms a loop with room_searcher:
 * searching may open a room, and opening leads back to searching. A network or HTTP failure closes
 * the dialog and shows the check-internet toast, which ends the loop.
 */
package com.galvafen.oynakazan.versus.api;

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
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class room_opener {

    /**
     * Shared with room_searcher across the loop, and held in a field so the callbacks and the
     * timer can reach it after the constructor returns.
     */
    private versusSearcherDialog dialog;

    public room_opener(final int room_price, final int room_tax, versusSearcherDialog dialogVersusRoomSearcher){
        this.dialog = dialogVersusRoomSearcher;
        dialog.setText(CONSTANTS.a.getString(R.string.versus_room_opining));
        ApiService request = RetroClient.getApiService();


        Map<String, String> params = new HashMap<>();
        params.put("user_id", LoginActivity.userid);
        // Only the price is sent here; the tax is carried along solely to hand to the next
        // room_searcher.
        params.put("room_point",room_price+"");
        params.put(CONSTANTS.API_PAR,CONSTANTS.SCR);

        //create api call
        Call<dialog_api_items> roomCall = request.requestV(CONSTANTS.AVROL, params);


        roomCall.enqueue(new Callback<dialog_api_items>() {
            @Override
            public void onResponse(Call<dialog_api_items> call, Response<dialog_api_items> response) {

                if (response.isSuccessful()) {
                    dialog.setText(CONSTANTS.a.getString(R.string.versus_wait_opponent));
                    timer(room_price,room_tax);
                } else onFailure(call, null); // an HTTP error ends the wait as a network failure does
            }

            @Override
            public void onFailure(Call<dialog_api_items> call, Throwable t) {
                dialog.dismissDialog();
                Toast.makeText(CONSTANTS.a, CONSTANTS.a.getString(R.string.checkinternet), Toast.LENGTH_SHORT).show();
            }



        });
    }

    // waits a random 5-64 seconds before searching for an opponent again
    private void timer (final int room_price, final int room_tax){

        // nextInt(60) gives 0..59, so a draw of 17 yields (17+5)*1000 = 22000 ms.
        int timing = (new Random().nextInt(60)+5)*1000;
        // The one-second tick interval does nothing; only onFinish matters.
        new CountDownTimer(timing, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                new room_searcher(room_price,room_tax,dialog);
            }
        }.start();
    }








}
