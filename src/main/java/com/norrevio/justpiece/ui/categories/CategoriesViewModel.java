/*
 * Fetches categories through Retrofit and publishes the outcome on two LiveData fields, categories
 * and error, that the category activities observe. CategoriesActivity calls getCategories with
 * null, and SubCategoriesActivity passes the parent category's id as text. The request runs
 * asynchronously, and the callback sets either the list or a message. Non-success answers are
 * routed through onFailure, so any failure that is not a 500 yields the same message as a network
 * failure.
 */
package com.norrevio.justpiece.ui.categories;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Category;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.CategoryRequest;
import com.norrevio.justpiece.data.network.responses.CategoriesResponse;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesViewModel extends ViewModel {
    /**
     * Package-private, so the activities in this package read both fields directly.
     */
    MutableLiveData<List<Category>> categories = new MutableLiveData<>();
    MutableLiveData<String> error = new MutableLiveData<>();

    public void getCategories(String id) {
        ApiClient.getClient().create(ApiInterface.class).getCategories(new CategoryRequest(id)).enqueue(new Callback<CategoriesResponse>() {
            @Override
            public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                // Success needs HTTP 200, a parsed body and an application code of 1; a 200 whose
                // code is anything else goes to the last branch.
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    categories.setValue(response.body().getData().getCategories());
                } else if (response.code() == 500) {
                    // On a 500 the error body is read as a StatusResponse, and its first error
                    // message is shown (the general error for a body without one or not JSON).
                    try {
                        StatusResponse statusResponse = new Gson().fromJson(response.errorBody().charStream(), StatusResponse.class);
                        // Setting the value here is safe for LiveData because Retrofit on Android
                        // runs callbacks on the main thread.
                        error.setValue(Utils.getError(statusResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        // A 500 whose body is not valid JSON ends up with the app's generic error
                        // string.
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    // Every other outcome, for example a 404 or a 200 with code 0, is passed to
                    // onFailure with an empty Throwable, so Utils.getFailure builds the message.
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<CategoriesResponse> call, Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }
}
