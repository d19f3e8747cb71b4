/*
 * Declares three POST calls for a payment service. authToken exchanges an api_key for a token.
 * That token is then sent in OredersRequest for getOrder, and again in AcceptancePaymentKeys for
 * paymentKeys together with an order id. paymentKeys is also parsed as AuthTokenResponse.
 */
package com.norrevio.justpiece.data.network;

import com.norrevio.justpiece.data.network.requests.AcceptancePaymentKeys;
import com.norrevio.justpiece.data.network.requests.AuthTokenRequest;
import com.norrevio.justpiece.data.network.requests.OredersRequest;
import com.norrevio.justpiece.data.network.responses.AuthTokenResponse;
import com.norrevio.justpiece.data.network.responses.OrdersResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymenyApiInterface {

    @POST("auth/tokens")
    Call<AuthTokenResponse> authToken(@Body AuthTokenRequest authTokenRequest);

    @POST("ecommerce/orders")
    Call<OrdersResponse> getOrder(@Body OredersRequest oredersRequest);

    @POST("acceptance/payment_keys")
    Call<AuthTokenResponse> paymentKeys(@Body AcceptancePaymentKeys acceptancePaymentKeys);

}
