/*
 * Loads a product by slug, fetches pages of its reviews, adds a review and adds items to the
 * server cart, each with one asynchronous Retrofit call whose result is posted to LiveData that
 * the activity observes. Each call handles its response the same way. An HTTP 200 with a body code
 * of 1 publishes the data. Otherwise an error body, if present, is parsed into a message, and a
 * response without one goes through onFailure. All four requests share the one error LiveData, so
 * an observer cannot tell which request failed.
 */
package com.norrevio.justpiece.ui.productdetails;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Product;
import com.norrevio.justpiece.data.models.Review;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.requests.AddReviewRequest;
import com.norrevio.justpiece.data.network.requests.CartRequest;
import com.norrevio.justpiece.data.network.requests.ProductRequest;
import com.norrevio.justpiece.data.network.requests.ReviewRequest;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.CartResponse;
import com.norrevio.justpiece.data.network.responses.ProductResponse;
import com.norrevio.justpiece.data.network.responses.ReviewResponse;
import com.norrevio.justpiece.data.network.responses.ReviewsResponse;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductViewModel extends ViewModel {
    /**
     * The fields are package-private so the activity in this package can observe them directly;
     * this one holds the latest page of reviews.
     */
    MutableLiveData<ReviewsResponse.Data> reviewsData = new MutableLiveData<>();
    /**
     * Holds the review created by addReview; the activity reloads the reviews whenever it changes.
     */
    MutableLiveData<Review> reviewData = new MutableLiveData<>();
    /**
     * Receives messages from all four requests; the activity shows each value to the user.
     */
    MutableLiveData<String> error = new MutableLiveData<>();
    /**
     * Holds the server's updated cart after addToCart succeeds.
     */
    MutableLiveData<CartData> cartData = new MutableLiveData<>();
    /**
     * Set only by getProduct.
     */
    MutableLiveData<Product> product = new MutableLiveData<>();

    /**
     * Sends the raw stored key, or null when no user or key is stored, without the Bearer prefix
     * that the cart and review calls add.
     */
    public void getProduct(String slug) {

        ApiClient.getClient().create(ApiInterface.class).getProductBySlug(SessionManager.getInstance(App.getInstance()).getUserDetails() != null
                && SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey() != null ? SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey() : null, new ProductRequest(slug))
                .enqueue(new Callback<ProductResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ProductResponse> call, @NonNull Response<ProductResponse> response) {
                        // A 200 response whose body code is not 1 has no error body in Retrofit,
                        // so it ends in onFailure.
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                            product.setValue(response.body().getData());
                        else if (response.errorBody() != null) {
                            Gson gson = new Gson();
                            try {
                                // Only the first entry of the error list is shown. Error JSON that
                                // can't be parsed, or has no entry, becomes the generic error string.
                                StatusResponse statusResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                                error.setValue(Utils.getError(statusResponse));
                            } catch (JsonSyntaxException e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }
                        } else onFailure(call, new Throwable());
                    }

                    // Also reached from onResponse with a new, empty Throwable when the response
                    // has neither usable data nor an error body.
                    @Override
                    public void onFailure(@NonNull Call<ProductResponse> call, @NonNull Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }

    /**
     * The page number is sent as given; the activity always asks for page 1.
     */
    public void getReviews(int page, int productId) {
        ApiClient.getClient().create(ApiInterface.class).getReviews(new ReviewRequest(page, productId))
                .enqueue(new Callback<ReviewsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ReviewsResponse> call, @NonNull Response<ReviewsResponse> response) {
                        // On success, the whole Data object, with its count and list, replaces the
                        // previous value.
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                            reviewsData.setValue(response.body().getData());
                        else if (response.errorBody() != null) {
                            Gson gson = new Gson();
                            try {
                                StatusResponse statusResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                                error.setValue(Utils.getError(statusResponse));
                            } catch (JsonSyntaxException e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }
                        } else onFailure(call, new Throwable());
                    }

                    @Override
                    public void onFailure(@NonNull Call<ReviewsResponse> call, @NonNull Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }

    /**
     * json is a serialized list of cart items. The token is read from the stored user details, so
     * a user must be logged in; the activity checks this before calling.
     */
    void addToCart(String json) {
        ApiClient.getClient().create(ApiInterface.class).addItemToCart("Bearer " + SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey(), new CartRequest(json))
                .enqueue(new Callback<CartResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                            cartData.setValue(response.body().getData());
                        else if (response.errorBody() != null) {
                            Gson gson = new Gson();
                            try {
                                StatusResponse statusResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                                error.setValue(Utils.getError(statusResponse));
                            } catch (JsonSyntaxException e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }
                        } else onFailure(call, new Throwable());
                    }

                    @Override
                    public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }

    /**
     * id and rating are sent as strings, and the token comes from the stored user details, so a
     * user must be logged in, as the activity checks first.
     */
    public void addReview(int id, String desc, int rating) {
        ApiClient.getClient().create(ApiInterface.class).addReview("Bearer " + SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey(), new AddReviewRequest(String.valueOf(id), desc, String.valueOf(rating)))
                .enqueue(new Callback<ReviewResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ReviewResponse> call, @NonNull Response<ReviewResponse> response) {
                        // A 500 status is checked before the error body and always produces the
                        // same fixed message, whatever the body contains.
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 1)
                            reviewData.setValue(response.body().getData());
                        else if (response.code() == 500)
                            error.setValue("Not Founded");
                        else if (response.errorBody() != null) {
                            Gson gson = new Gson();
                            try {
                                StatusResponse statusResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                                error.setValue(Utils.getError(statusResponse));
                            } catch (JsonSyntaxException e) {
                                error.setValue(App.getInstance().getString(R.string.error));
                            }
                        } else onFailure(call, new Throwable());
                    }

                    @Override
                    public void onFailure(@NonNull Call<ReviewResponse> call, @NonNull Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }
}
