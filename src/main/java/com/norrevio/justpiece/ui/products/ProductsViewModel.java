/*
 * Fetches a filtered page of products and adds items to the cart through the Retrofit API,
 * publishing each result to LiveData that a screen observes. Both calls are asynchronous: each
 * builds its request, enqueues it, and the callback sets one of products, cartData or error.
 * Failures from both calls share the single error LiveData, so an observer cannot tell from the
 * value alone which request failed. A non-success response without an error body is routed into
 * onFailure with an empty Throwable, so Utils.getFailure chooses the message there as well as for
 * real network failures.
 */
package com.norrevio.justpiece.ui.products;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.CartRequest;
import com.norrevio.justpiece.data.network.requests.FilterProductRequest;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.CartResponse;
import com.norrevio.justpiece.data.network.responses.ProductsResponse;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsViewModel extends ViewModel {

    /**
     * Holds the data part of the last successful product response; setValue is used, which works
     * because Retrofit's enqueue delivers callbacks on the Android main thread.
     */
    MutableLiveData<ProductsResponse.Data> products = new MutableLiveData<>();
    /**
     * Shared by getProducts and addToCart; the message comes from a parsed error body, the generic
     * string resource, a fixed text, or Utils.getFailure.
     */
    MutableLiveData<String> error = new MutableLiveData<>();
    /**
     * Set only when addToCart gets HTTP 200 with a body whose code is 1.
     */
    MutableLiveData<CartData> cartData = new MutableLiveData<>();

    /**
     * Each call creates a fresh ApiInterface and packs all filter values into one
     * FilterProductRequest; the page is not stored here, so the caller tracks which page to ask
     * for next.
     */
    public void getProducts(int page, String searchText, String categoryId, String sort, String minPrice, String maxPrice) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<ProductsResponse> call =
                apiService.getProducts(new FilterProductRequest(page, searchText, categoryId, sort, minPrice, maxPrice));
        call.enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                // Success needs all three: HTTP 200, a parsed body, and the body's own code equal
                // to 1; a 200 whose body code is, say, 0 falls through, and since a 200 carries no
                // error body it ends in the last branch.
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    products.setValue(response.body().getData());

                } else if (response.code() == 500) {
                    // A 500 status gets a fixed text without reading the error body.
                    error.setValue("Not Founded");
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        // The error body is read as a StatusResponse, and only its first error
                        // string (or the general error) reaches the UI.
                        StatusResponse statusResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(statusResponse));
                    } catch (JsonSyntaxException e) {
                        // When the error body is not valid JSON for StatusResponse, the app's
                        // generic error string is shown instead.
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    // Reached for a non-success result with no error body; the failure path is
                    // reused with a Throwable that has no message.
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * The caller passes the cart payload already serialized as a JSON string; the token is read
     * from SessionManager's stored user details at the moment of the call and sent with a Bearer
     * prefix.
     */
    public void addToCart(String json) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CartResponse> call = apiService.addItemToCart("Bearer " + SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey(), new CartRequest(json));
        call.enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                // Same success test as getProducts, but there is no separate 500 case, so a 500
                // with an error body is parsed like any other error.
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    cartData.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse statusResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(statusResponse));
                    } catch (JsonSyntaxException e) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }
}
