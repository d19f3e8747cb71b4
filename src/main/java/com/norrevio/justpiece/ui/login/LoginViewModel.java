/*
 * Runs the login, Facebook login and cart-merge network calls with Retrofit and publishes results
 * through three LiveData fields that LoginActivity observes. A successful login posts to user, a
 * successful merge posts to cartData, and every failure posts text to error. Cart failures are
 * prefixed with "cart: " so the screen can tell them apart from login failures. Retrofit delivers
 * enqueue callbacks on the Android main thread, which is why setValue is used.
 */
package com.norrevio.justpiece.ui.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrevio.justpiece.BuildConfig;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.CartRequest;
import com.norrevio.justpiece.data.network.requests.LoginRequest;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.CartResponse;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends ViewModel {
    /**
     * Package-private so LoginActivity, in the same package, can observe these fields directly.
     */
    MutableLiveData<User> user = new MutableLiveData<>();
    MutableLiveData<String> error = new MutableLiveData<>();
    MutableLiveData<CartData> cartData = new MutableLiveData<>();

    public void login(String username, String password) {
        // Sends the credentials with the stored device token, the platform "android" and the app
        // version name.
        ApiClient.getClient().create(ApiInterface.class).login(new LoginRequest(
                username, password, SessionManager.getInstance(App.getInstance()).getToken(), "android", BuildConfig.VERSION_NAME)).
                enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // Success needs HTTP 200, a body and code 1. A 200 reply with any other
                        // code has a null error body, so it falls through to onFailure.
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                            user.setValue(response.body().getData().getUser());
                        } else {
                            if (response.errorBody() != null) {
                                Gson gson = new Gson();
                                try {
                                    // The error body is parsed as a LoginResponse to pull out the
                                    // server's message; malformed JSON falls back to the generic
                                    // error string.
                                    LoginResponse loginResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                                    error.setValue(Utils.getError(loginResponse));
                                } catch (JsonSyntaxException e) {
                                    error.setValue(App.getInstance().getString(R.string.error));
                                }

                            } else {
                                // Calls onFailure directly with a blank Throwable so that this
                                // case posts the same failure message as a network error.
                                onFailure(call, new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }

    /**
     * products is a JSON array string; "[]" sends an empty list. The bearer token comes from the
     * saved user, so the login session must already exist.
     */
    void addToCart(String products) {
        ApiClient.getClient().create(ApiInterface.class).addItemToCart(
                "Bearer " + SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey(),
                new CartRequest(products)).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    cartData.setValue(response.body().getData());
                } else if (response.code() != 500 && response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse statusResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue("cart: " + Utils.getError(statusResponse));
                    } catch (JsonSyntaxException e) {
                        error.setValue("cart: " + App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                // The prefix lets LoginActivity treat every cart failure as non-blocking and carry
                // on navigating.
                error.setValue("cart: " + Utils.getFailure(t));
            }
        });
    }

    public void fbLogin(String email, String facebookId) {
        // The Facebook id goes where login puts the password, and no app version is sent.
        ApiClient.getClient().create(ApiInterface.class).fbLogin(new LoginRequest(
                email, facebookId, SessionManager.getInstance(App.getInstance()).getToken(), "android"))
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // Same success test and error handling as login, with the error-body check
                        // written as an else-if.
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                            user.setValue(response.body().getData().getUser());
                        } else if (response.errorBody() != null) {
                            Gson gson = new Gson();
                            try {
                                LoginResponse loginResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                                error.setValue(Utils.getError(loginResponse));
                            } catch (JsonSyntaxException e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }

                        } else {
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
