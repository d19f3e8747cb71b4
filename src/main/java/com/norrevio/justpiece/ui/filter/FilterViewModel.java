/*
 * Loads the category list through an asynchronous Retrofit call and publishes the result to one of
 * two LiveData fields that FilterActivity observes. On success it publishes the list; otherwise it
 * publishes an error message. Success needs HTTP 200, a body and a body code of 1.
 */
package com.norrevio.justpiece.ui.filter;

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

public class FilterViewModel extends ViewModel {
    /**
     * Package-private, so the activity in this package can observe them; each new result replaces
     * the previous value.
     */
    MutableLiveData<List<Category>> categories=new MutableLiveData<>();
    MutableLiveData<String> error=new MutableLiveData<>();
    /**
     * A null parent id is passed by FilterActivity and forwarded unchanged in the request.
     */
    public void getCategories(String parentId) {

        // A new ApiInterface is built from the client on every call.
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<CategoriesResponse> call = api.getCategories(new CategoryRequest(parentId));
        call.enqueue(new Callback<CategoriesResponse>() {
            @Override
            public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    // setValue is called directly because Retrofit on Android delivers these
                    // callbacks on the main thread.
                    categories.setValue(response.body().getData().getCategories());

                } else if (response.errorBody() != null) {
                    // Failed replies are parsed as StatusResponse, and only the first error
                    // message is published (the general error when there is none).
                    try {
                        StatusResponse base = new Gson().fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(base));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        // An error body that is not valid JSON publishes the generic error string
                        // instead.
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    // A 200 with another code has no error body.
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(Call<CategoriesResponse> call, Throwable t) {
                // Network and conversion failures, and the empty Throwable from the branch above,
                // are turned into text by Utils.getFailure.
                error.setValue(Utils.getFailure(t));
            }
        });

    }
}
