/*
 * Declares a Retrofit interface for posting multipart forms to endpoints whose addresses are only
 * known at call time. Every method takes a full or relative URL plus a map of string form fields.
 * The methods differ only in the type the response body is converted into, which is either a
 * single object or an array. Callers execute or enqueue the returned Call themselves.
 */
package com.galvafen.oynakazan;

import com.galvafen.oynakazan.a.picinApisi.adsOptions;
import com.galvafen.oynakazan.dialogs.POP.Result_payment;
import com.galvafen.oynakazan.dialogs.questions.question;
import com.galvafen.oynakazan.dialogs.usewin.usewin_api_items;
import com.galvafen.oynakazan.versus.menu_dialog.dialog_api_items;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ApiService {
    @Multipart
    @POST
    Call<usewin_api_items[]> requestArrayU(@Url String url, @PartMap final Map<String, String> partMap);
    @Multipart @POST
    Call<dialog_api_items[]> requestArrayV(@Url String url, @PartMap final Map<String, String> partMap);
    @Multipart @POST
    Call<Result_payment[]> requestPayment(@Url String url, @PartMap final Map<String, String> partMap);

    //Tek bir nesne döndürmek için burayı çağrılacak

    @Multipart @POST
    Call<dialog_api_items> requestV(@Url String url, @PartMap final Map<String, String> partMap);
    /**
     * This is the single-object counterpart of requestArray; the same form posted here expects a
     * Result, not an array of them.
     */
    @Multipart @POST
    Call<Result> request(@Url String url, @PartMap final Map<String, String> partMap);

    @Multipart @POST
    Call<adsOptions> requestA(@Url String url, @PartMap final Map<String, String> partMap);

    @Multipart @POST
    Call<question> get_question1(@Url String url, @PartMap final Map<String, String> partMap);

    /**
     * This takes the same form as request, but the body is read as an array of Result.
     */
    @Multipart @POST
    Call<Result[]> requestArray(@Url String url, @PartMap final Map<String, String> partMap);
}
