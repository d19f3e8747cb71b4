/*
 * Sends the completed profile to the sign-up endpoint through Retrofit and reports back on two
 * LiveData fields that CompleteProfileActivity watches: signUpData gets the returned data and
 * error gets a message text. A reply counts as success only with HTTP 200, a body and code 1.
 * Error bodies are parsed as a LoginResponse, and other outcomes go through onFailure.
 */
package com.norrevio.justpiece.ui.completeprofile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.SignUpRequest;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteProfileViewModel extends ViewModel {
    MutableLiveData<LoginResponse.Data> signUpData = new MutableLiveData<>();
    MutableLiveData<String> error = new MutableLiveData<>();

    public void signUp(String name,String email, String phone,String fbId) {
        // The request is built from the four arguments, with null in its third position.
        ApiClient.getClient().create(ApiInterface.class).fbSignUp(new SignUpRequest(name,email, null, phone,fbId)).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    signUpData.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        // The error body is read with the same LoginResponse shape as a successful
                        // reply.
                        LoginResponse errorResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                        // The first listed error is shown, else the message in data, else the
                        // general error text.
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        // An error body that is not valid JSON yields the app's generic error
                        // string.
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    // An empty Throwable lets Utils.getFailure produce the same text as for a
                    // network failure.
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Retrofit on Android calls this on the main thread, so setValue can be used
                // directly.
                error.setValue(Utils.getFailure(t));
            }
        });
    }
}
