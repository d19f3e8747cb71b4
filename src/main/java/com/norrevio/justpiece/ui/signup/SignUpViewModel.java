/*
 * Sends the sign-up form as a SignUpRequest and reports the outcome through two LiveData fields
 * that SignUpActivity observes. Success needs HTTP 200, a parsed body and body code 1; otherwise
 * the error body, read as a LoginResponse, yields the message, or Utils.getFailure does when there
 * is no error body.
 */
package com.norrevio.justpiece.ui.signup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.SignUpRequest;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpViewModel extends ViewModel {

    MutableLiveData<LoginResponse.Data> signUpData = new MutableLiveData<>();
    MutableLiveData<String> error = new MutableLiveData<>();

    public void signUp(String name, String email, String phone, String password) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<LoginResponse> call =
                apiService.signUp(new SignUpRequest(name, email, password, phone));
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    // Only the data part is published; the observing activity does not read its
                    // contents and just leaves the screen.
                    signUpData.setValue(response.body().getData());
                } else if (response.errorBody() == null) {
                    // successful responses carry no error body
                    onFailure(call, new Throwable());
                } else {
                    LoginResponse loginResponse = new Gson().fromJson(response.errorBody().charStream(), LoginResponse.class);
                    // The first listed error is shown, else the data message, else the general
                    // error text.
                    error.setValue(Utils.getError(loginResponse));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Handles network errors and the no-error-body case above; in that case the
                // Throwable carries no message.
                error.setValue(Utils.getFailure(t));
            }
        });
    }
}
