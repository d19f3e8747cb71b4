/*
 * Loads the home-screen data and adds items to the server cart through Retrofit. Results are
 * published on three LiveData fields that HomeFragment observes: homeResponse, cartData, and
 * errorMsg, which both requests share. A response counts as success only with HTTP 200, a body and
 * code 1. Otherwise each request parses a StatusResponse from the error body, or falls back to
 * onFailure when there is no body.
 */
package com.norrevio.justpiece.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrevio.justpiece.BuildConfig;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.CartRequest;
import com.norrevio.justpiece.data.network.requests.LoginRequest;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.CartResponse;
import com.norrevio.justpiece.data.network.responses.HomeResponse;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends ViewModel {
    /**
     * Holds only the data part of a successful response. The fragment reads the country, banners
     * and product lists from it.
     */
    MutableLiveData<HomeResponse.Data> homeResponse = new MutableLiveData<>();
    MutableLiveData<CartData> cartData = new MutableLiveData<>();
    /**
     * One channel serves both requests, so an observer cannot tell which call produced a message.
     */
    MutableLiveData<String> errorMsg = new MutableLiveData<>();

    public void getHome() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The header is null when no user details or no API key are stored. The body is built from
        // the string "android" and BuildConfig.VERSION_NAME.
        apiInterface.getHome(
                        SessionManager.getInstance(App.getInstance()).getUserDetails()!=null&&SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey() != null ? "Bearer " + SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey() : null

                ,
                new LoginRequest("android", BuildConfig.VERSION_NAME))
                .enqueue(new Callback<HomeResponse>() {
                    @Override
                    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                            homeResponse.setValue(response.body().getData());
                        } else if(response.code()==500)
                        {
                            // HTTP 500 skips error-body parsing and goes straight to the failure
                            // path with an empty Throwable.
                            onFailure(call,new Throwable());
                        }
                        else if (response.errorBody() != null) {
                            try {
                                Gson gson = new Gson();
                                StatusResponse statusResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                                // The first error is posted, or the general error when the list
                                // is missing or empty, so the fragment drops its skeletons.
                                errorMsg.setValue(Utils.getError(statusResponse));
                            } catch (Exception e) {
                                // Parse failures post the general error too.
                                e.printStackTrace();
                                errorMsg.setValue(App.getInstance().getString(R.string.error));
                            }
                        } else {
                            onFailure(call, new Throwable());
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeResponse> call, Throwable t) {
                      // Also reached for HTTP 500, and a 200 with another code, through the
                      // branches above.
                      errorMsg.setValue(Utils.getFailure(t));
                    }
                });
    }

    public void addToCart(String json) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Unlike getHome, the header is always built from the stored user details. The fragment
        // calls this only for a logged-in user.
        apiInterface.addItemToCart("Bearer " + SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey(),
                new CartRequest(json))
                .enqueue(new Callback<CartResponse>() {
                    @Override
                    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                            // The posted cart is saved by the fragment, which then sets the badge
                            // from its item count.
                            cartData.setValue(response.body().getData());
                        } else if (response.errorBody() != null) {
                            Gson gson = new Gson();
                            // A body that is not JSON, or has no first error, posts the general
                            // error.
                            try {
                                StatusResponse statusResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                                errorMsg.setValue(Utils.getError(statusResponse));
                            } catch (JsonSyntaxException jsonSyntaxException) {
                                errorMsg.setValue(App.getInstance().getString(R.string.error));
                            }
                        } else {
                            // With no error body, the failure path gets an empty Throwable.
                            onFailure(call, new Throwable());
                        }
                    }

                    @Override
                    public void onFailure(Call<CartResponse> call, Throwable t) {
                        errorMsg.setValue(Utils.getFailure(t));
                    }
                });
    }
}
