/*
 * Sends a forgot-password request for one email through Retrofit and turns each outcome into a
 * single string posted on message. Success needs HTTP 200, a body and code 1, and posts the
 * server's data message. Any other HTTP response is parsed from its error body as a LoginResponse,
 * and a transport failure goes through Utils.getFailure. The activity observes message and judges
 * from its text whether the request succeeded.
 */
package com.norrevio.justpiece.ui.forgotPass;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.LoginRequest;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordViewModel extends ViewModel {
    /**
     * Package-private so the activity in the same package can observe it. It has no initial value,
     * so observers first fire when the first result arrives.
     */
    MutableLiveData<String> message = new MutableLiveData<>();

    public void forgotPass(String email) {
        // A new service proxy is created from ApiClient.getClient() on every call.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.forgotPass(new LoginRequest(email)).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // All three conditions are required. A 200 whose body code is not 1 falls to the
                // error-body branch.
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    message.setValue(response.body().getData().getMessage());
                } else {
                    Gson gson = new Gson();
                    try {
                        // A null error body or unparseable JSON throws, and the generic error
                        // string is shown instead.
                        LoginResponse loginResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                        // The first listed error is shown, else the data message, else the
                        // general error text.
                        message.setValue(Utils.getError(loginResponse));

                    } catch (Exception e) {
                        message.setValue(App.getInstance().getString(R.string.error));
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                message.setValue(Utils.getFailure(t));
            }
        });
    }
}
