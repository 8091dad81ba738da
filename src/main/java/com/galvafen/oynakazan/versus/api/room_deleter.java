/*
 * Sends a request to the CONSTANTS.AVRDL endpoint as soon as the object is constructed. The
 * request carries the logged-in user's id, the given room id and the CONSTANTS.API_PAR parameter.
 * The call is queued asynchronously, so the constructor returns before the server answers, and
 * neither callback changes any state or the UI.
 */
package com.galvafen.oynakazan.versus.api;

import com.galvafen.oynakazan.ApiService;
import com.galvafen.oynakazan.CONSTANTS;
import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.RetroClient;
import com.galvafen.oynakazan.versus.menu_dialog.dialog_api_items;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class room_deleter {

    public room_deleter(int room_id){


        ApiService request = RetroClient.getApiService();


        Map<String, String> params = new HashMap<>();
        params.put("user_id", LoginActivity.userid);
        // The room id is sent as its decimal string, since every value in the parameter map is a
        // String.
        params.put("room_id", room_id+"");
        params.put(CONSTANTS.API_PAR,CONSTANTS.SCR);


        //create api call
        Call<dialog_api_items> roomCall = request.requestV(CONSTANTS.AVRDL ,params);


        roomCall.enqueue(new Callback<dialog_api_items>() {
            @Override
            public void onResponse(Call<dialog_api_items> call, Response<dialog_api_items> response) {
                response.isSuccessful();
            }
            @Override
            public void onFailure(Call<dialog_api_items> call, Throwable t) {

            }
        });
    }
}
