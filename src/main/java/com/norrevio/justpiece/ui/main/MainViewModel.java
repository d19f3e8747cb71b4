/*
 * Sends the logout request for the current session and reports the outcome through two LiveData
 * fields that MainActivity observes. The call carries the stored user's API key as a Bearer header
 * and the stored token in the request body. Retrofit's enqueue runs the call in the background
 * and, on Android, delivers the callback on the main thread, which is why setValue can be used.
 */
package com.norrevio.justpiece.ui.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.LogoutRequest;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainViewModel extends ViewModel {

    /**
     * Gets the server's confirmation message on success, while error gets a displayable message
     * for every kind of failure.
     */
    MutableLiveData<String> msg = new MutableLiveData<>();
    MutableLiveData<String> error = new MutableLiveData<>();

    /**
     * Needs a stored user, because getUserDetails() is dereferenced to build the Bearer header.
     */
    void logout() {
        ApiClient.getClient().create(ApiInterface.class)
                .logout("Bearer " + SessionManager
                        .getInstance(App.getInstance())
                        .getUserDetails().getApiKey(), new LogoutRequest(
                        SessionManager.getInstance(App.getInstance()).getToken()))
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // Success needs HTTP 200, a body and app code 1. Any other combination
                        // falls through to the error branches; a 2xx reply has no error body.
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                            msg.setValue(response.body().getData().getMessage());
                        else if (response.code() != 500 && response.errorBody() != null) {
                            // An error reply other than 500 is parsed as a LoginResponse and
                            // turned into text by Utils.getError. A 500, or a reply with neither a
                            // valid body nor an error body, goes to onFailure with an empty
                            // Throwable, and Utils.getFailure supplies the message.
                            Gson gson = new Gson();
                            LoginResponse loginResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                            error.setValue(Utils.getError(loginResponse));
                        } else onFailure(call, new Throwable());

                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        // Reached both for network failures and as the fallback from onResponse,
                        // so both show the same kind of message.
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }
}
