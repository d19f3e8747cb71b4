/*
 * Fetches the terms list with one Retrofit call and publishes either the list to terms or a
 * message to error, both observed by TermsActivity.
 */
package com.norrevio.justpiece.ui.terms;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.responses.TermsResponse;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsViewModel extends ViewModel {
    MutableLiveData<List<TermsResponse.Terms>> terms = new MutableLiveData<>();
    MutableLiveData<String> error = new MutableLiveData<>();

    void getTerms() {
        ApiClient.getClient().create(ApiInterface.class).getTerms().enqueue(new Callback<TermsResponse>() {
            @Override
            public void onResponse(@NonNull Call<TermsResponse> call, @NonNull Response<TermsResponse> response) {
                // Success needs HTTP 200, a body and a body code of 1; anything else goes through
                // onFailure with a bare Throwable, so the error text comes from Utils.getFailure.
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                    terms.setValue(response.body().getData());
                else onFailure(call, new Throwable());
            }

            @Override
            public void onFailure(@NonNull Call<TermsResponse> call, @NonNull Throwable t) {
                // setValue requires the main thread, which is where Retrofit's Android callbacks
                // run.
                error.setValue(Utils.getFailure(t));
            }
        });
    }
}
