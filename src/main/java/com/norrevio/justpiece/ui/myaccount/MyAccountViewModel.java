/*
 * Sends three authenticated account requests (profile update, one page of order history, password
 * change) and reports their results through three LiveData fields that screens observe. Each
 * method reads the API key from the session into a Bearer header, enqueues the call, and on
 * success publishes the payload. A failed response has its error body read as a LoginResponse to
 * pick a message, falls back to a generic string when that JSON is malformed, and goes to
 * onFailure when there is no error body at all. Every call shares one error field, so its observer
 * sees failures from all three requests.
 */
package com.norrevio.justpiece.ui.myaccount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.ChangePassRequest;
import com.norrevio.justpiece.data.network.requests.PageRequest;
import com.norrevio.justpiece.data.network.requests.SignUpRequest;
import com.norrevio.justpiece.data.network.responses.HistoryResponse;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountViewModel extends ViewModel {

    /**
     * Set only by a successful updateInfo, with the user object the server returns.
     */
    MutableLiveData<User> user = new MutableLiveData<>();
    /**
     * Holds just the latest page, replaced on each response, so an observer that wants the full
     * list must append the pages itself.
     */
    MutableLiveData<HistoryResponse.Data> history = new MutableLiveData<>();
    /**
     * Also receives the success message of changePass, not only failure text.
     */
    MutableLiveData<String> error = new MutableLiveData<>();


    public void updateInfo(String name, String email, String mobile) {

        // The key is read from the session each time a call is made, so these methods expect a
        // signed-in user.
        Call<LoginResponse> call = ApiClient.getClient().create(ApiInterface.class).updateInfo(
                "Bearer " + com.norrevio.justpiece.utils.SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey(),
                new SignUpRequest(name, email, mobile));
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Success needs all three checks. For example, HTTP 200 with an app code of 0
                // falls to the else branch, and because Retrofit gives an error body only for
                // unsuccessful HTTP codes, it ends in onFailure with an empty Throwable.
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    user.setValue(response.body().getData().getObject());
                } else {
                    if (response.errorBody() != null) {
                        Gson gson = new Gson();
                        try {
                            // The error body is a one-shot stream, so it is read once here and
                            // mapped to the LoginResponse shape, whatever the request was.
                            LoginResponse message = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                            // The first listed error is shown, else the data message, else the
                            // general error text.
                            error.setValue(Utils.getError(message));
                        } catch (JsonSyntaxException exception) {
                            // Reached when the error body is not valid JSON for that shape.
                            error.setValue(App.getInstance().getString(R.string.error));
                        }
                    } else
                        onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Runs for network errors from Retrofit and for the direct call above when a
                // response has no error body.
                error.setValue(Utils.getFailure(t));
            }
        });
    }


    /**
     * The page number is sent unchanged; the orders screen starts at 1.
     */
    public void getHistory(int page) {

        Call<HistoryResponse> call = ApiClient.getClient().create(ApiInterface.class).getHistory(
                "Bearer " + com.norrevio.justpiece.utils.SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey(),
                new PageRequest(page));
        call.enqueue(new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    // Publishes the whole data object: item count, number of pages and this page's
                    // list.
                    history.setValue(response.body().getData());
                } else {
                    if (response.errorBody() != null) {
                        Gson gson = new Gson();
                        try {
                            LoginResponse message = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                            error.setValue(Utils.getError(message));
                        } catch (JsonSyntaxException exception) {
                            error.setValue(App.getInstance().getString(R.string.error));
                        }
                    } else
                        onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * Both values are sent as given, with no local check that they match.
     */
    public void changePass(String newPassword, String confirmPassword) {

        Call<LoginResponse> call = ApiClient.getClient().create(ApiInterface.class).updatePassword(
                "Bearer " + com.norrevio.justpiece.utils.SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey(),
                new ChangePassRequest(newPassword,confirmPassword));
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    // The server's success text goes through error, so the screen shows it the
                    // same way as a failure message.
                    error.setValue(response.body().getData().getMessage());
                } else {
                    if (response.errorBody() != null) {
                        Gson gson = new Gson();
                        try {
                            LoginResponse message = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                            error.setValue(Utils.getError(message));
                        } catch (JsonSyntaxException exception) {
                            error.setValue(App.getInstance().getString(R.string.error));
                        }
                    } else
                        onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }
}
