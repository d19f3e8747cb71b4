/*
 * Builds the payment gateway's Retrofit client once. Unlike ApiClient, it adds no language or
 * country headers and has no reset, and its callbacks reuse ApiClient's main-thread executor.
 */
package com.norrevio.justpiece.data.network;

import com.norrevio.justpiece.utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The payment gateway's Retrofit client, built once.
 */
public class PaymentApiClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.PAYMENT_URL)
                    .callbackExecutor(ApiClient.mainThread())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
