/*
 * Holds the cart screen's server calls and publishes their outcomes through LiveData fields that
 * activities in this package observe. Calls through ApiClient send a Bearer header built from the
 * session user's API key. They count as a success only on HTTP 200 with a body whose code is 1;
 * otherwise they push a message into the shared error LiveData. Cart-changing calls publish the
 * server's cart into cartData, while placeOrder uses placedOrder, so a finished order is kept
 * apart from cart refreshes. The three payment calls use PaymentApiClient with keys read from
 * string resources, take their tokens and ids as arguments, and treat any non-null body as
 * success. acceptencePaymentKeys also needs a stored user and a session cart with a shipping
 * address, which selectAddress saves.
 */
package com.norrevio.justpiece.ui.cart;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.Address;
import com.norrevio.justpiece.data.models.Payment;
import com.norrevio.justpiece.data.models.Shipment;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.data.network.ApiClient;
import com.norrevio.justpiece.data.network.ApiInterface;
import com.norrevio.justpiece.data.network.PaymentApiClient;
import com.norrevio.justpiece.data.network.PaymenyApiInterface;
import com.norrevio.justpiece.data.network.requests.AcceptancePaymentKeys;
import com.norrevio.justpiece.data.network.requests.AuthTokenRequest;
import com.norrevio.justpiece.data.network.requests.BillingData;
import com.norrevio.justpiece.data.network.requests.CartRequest;
import com.norrevio.justpiece.data.network.requests.CouponRequest;
import com.norrevio.justpiece.data.network.requests.EmptyRequest;
import com.norrevio.justpiece.data.network.requests.OredersRequest;
import com.norrevio.justpiece.data.network.requests.PaymentRequest;
import com.norrevio.justpiece.data.network.responses.AddressesResponse;
import com.norrevio.justpiece.data.network.responses.AuthTokenResponse;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.CartResponse;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.data.network.responses.OrdersResponse;
import com.norrevio.justpiece.data.network.responses.PaymentResponse;
import com.norrevio.justpiece.data.network.responses.SelectAddress;
import com.norrevio.justpiece.data.network.responses.ShipmentsResponse;
import com.norrevio.justpiece.data.network.responses.StatusResponse;
import com.norrevio.justpiece.utils.App;
import com.norrevio.justpiece.utils.SessionManager;
import com.norrevio.justpiece.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method creates a fresh service from its client and enqueues one asynchronous call, with no
 * state kept between calls besides the LiveData values. Overlapping calls each write their result
 * when they finish, so in a shared field such as cartData or error the last reply to arrive wins.
 */
public class CartViewModel extends ViewModel {
    /**
     * Latest server cart, written on success by deleteCart, selectPayment, updateCart, getMyCart,
     * addCoupon, removeCoupon and selectAddress. Of these, only selectAddress also saves it to the
     * session; observers such as EditCartActivity save it themselves.
     */
    MutableLiveData<CartData> cartData = new MutableLiveData<>();
    /**
     * Single failure channel for every method. It carries a message that Utils.getError derives
     * from an error body, the R.string.error text when that body is not valid JSON, the literal
     * "Error" from the payment calls, or whatever Utils.getFailure returns for a throwable.
     */
    MutableLiveData<String> error = new MutableLiveData<>();
    MutableLiveData<List<Payment>> payments = new MutableLiveData<>();
    /**
     * Raw payment replies: authTokenResponse from authToken, ordersResponse from getOrders and
     * finalTokenResponse from acceptencePaymentKeys. Each is published as soon as its body is
     * non-null, with no code check.
     */
    MutableLiveData<AuthTokenResponse> authTokenResponse = new MutableLiveData<>();
    MutableLiveData<OrdersResponse> ordersResponse = new MutableLiveData<>();
    MutableLiveData<AuthTokenResponse> finalTokenResponse = new MutableLiveData<>();
    /**
     * Set only by placeOrder, so placing an order does not fire the cartData observers that redraw
     * the cart.
     */
    MutableLiveData<CartData> placedOrder = new MutableLiveData<>();
    /**
     * Filled by getAddressList.
     */
    MutableLiveData<List<Address>> addresses = new MutableLiveData<>();

    /**
     * Filled by getShipments.
     */
    MutableLiveData<List<Shipment>> shipments = new MutableLiveData<>();

    /**
     * Read once from string resources through the application instance when the ViewModel is
     * built, so App.getInstance() must already be set. apiKey goes to authToken, marchantId to
     * getOrders, and integrationId to acceptencePaymentKeys. There it is passed through
     * Integer.parseInt, which throws NumberFormatException unless the resource is a decimal
     * integer.
     */
    final String apiKey = App.getInstance().getString(R.string.api_key);
    final String integrationId = App.getInstance().getString(R.string.integration_id);
    final String iframe = App.getInstance().getString(R.string.iframe);
    final String marchantId = App.getInstance().getString(R.string.marchent_id);

    /**
     * Removes cart lines. items is a JSON string wrapped in a CartRequest; EditCartActivity passes
     * a Gson array of Cart objects built from price ids. On success the server's updated cart
     * replaces cartData.
     */
    void deleteCart(String items) {
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        // Rebuilt on every call from the session user, so a new login is picked up by the next
        // request. getUserDetails() is dereferenced without a check, so a stored user is a
        // precondition.
        String userToken = "Bearer " + SessionManager.getInstance(App.getInstance())
                .getUserDetails().getApiKey();
        service.deleteItems(userToken, new CartRequest(items)).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                // All three checks must pass. A 201 reply, or a 200 whose body code is 0, skips
                // this branch and also the next one, because Retrofit fills errorBody() only for
                // non-2xx replies; both end in onFailure below.
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    cartData.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        // The first entry in errors is shown; malformed JSON, an empty body or
                        // no errors fall back to the R.string.error text.
                        StatusResponse errorResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    // A reply that is neither a success nor carries an error body lands here with
                    // a message-less Throwable. What the user then sees is whatever
                    // Utils.getFailure returns for that.
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * Fetches the payment methods with an empty JSON body and publishes the list to payments.
     * Failures take the same three branches as deleteCart.
     */
    void getPayments() {
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        String userToken = "Bearer " + SessionManager.getInstance(App.getInstance())
                .getUserDetails().getApiKey();
        service.getPayment(userToken, new EmptyRequest()).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    payments.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse errorResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * Sends the chosen payment id together with shipmentData, a string passed unchanged into
     * PaymentRequest. The cart returned on success replaces cartData.
     */
    void selectPayment(int paymentId, String shipmentData) {
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        String userToken = "Bearer " + SessionManager.getInstance(App.getInstance())
                .getUserDetails().getApiKey();
        service.selectPayment(userToken, new PaymentRequest(paymentId, shipmentData)).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    cartData.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse errorResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * Loads the shipping options into shipments. Unlike the other ApiClient calls, it does not
     * parse the error body of an HTTP 500 reply.
     */
    public void getShipments() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        String token = "Bearer " + SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey();
        apiInterface.getShipments(token, new EmptyRequest()).enqueue(new Callback<ShipmentsResponse>() {
            @Override
            public void onResponse(@NonNull Call<ShipmentsResponse> call, @NonNull Response<ShipmentsResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    shipments.setValue(response.body().getData());
                } else if (response.code() != 500 && response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse errorResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }

            }

            @Override
            public void onFailure(@NonNull Call<ShipmentsResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));

            }
        });
    }

    /**
     * Turns the server-side cart into an order, sending an empty body. The result goes to
     * placedOrder rather than cartData, so an observer can react to a completed order separately
     * from cart refreshes.
     */
    public void placeOrder() {
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        String userToken = "Bearer " + SessionManager.getInstance(App.getInstance())
                .getUserDetails().getApiKey();
        service.placeOrder(userToken, new EmptyRequest()).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    placedOrder.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse errorResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * Same flow as deleteCart but against the update endpoint. items travels as a JSON string in a
     * CartRequest, and the returned cart replaces cartData.
     */
    void updateCart(String items) {
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        String userToken = "Bearer " + SessionManager.getInstance(App.getInstance())
                .getUserDetails().getApiKey();
        service.updateItemCart(userToken, new CartRequest(items)).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    cartData.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse errorResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * Fetches the current server cart with no request body. Screens call it to refresh cartData
     * without changing anything.
     */
    public void getMyCart() {
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        String userToken = "Bearer " + SessionManager.getInstance(App.getInstance())
                .getUserDetails().getApiKey();
        service.getMyCart(userToken).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    cartData.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse errorResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * Sends the code inside a CouponRequest. The cart returned on success replaces cartData, and a
     * rejected code surfaces through error like any other failure.
     */
    void addCoupon(String code) {
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        String userToken = "Bearer " + SessionManager.getInstance(App.getInstance())
                .getUserDetails().getApiKey();
        service.addCode(userToken, new CouponRequest(code)).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    cartData.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse errorResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * Removes the applied coupon; the request carries only the auth header, and the returned cart
     * replaces cartData.
     */
    void removeCoupon() {
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        String userToken = "Bearer " + SessionManager.getInstance(App.getInstance())
                .getUserDetails().getApiKey();
        service.removeCode(userToken).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    cartData.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse errorResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * First payment step: exchanges the apiKey resource for an auth token on the payment service.
     * No Bearer header is sent and the session is not read, so it works before login data is
     * needed.
     */
    void authToken() {
        PaymenyApiInterface service = PaymentApiClient.getClient().create(PaymenyApiInterface.class);
        service.authToken(new AuthTokenRequest(apiKey)).enqueue(new Callback<AuthTokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<AuthTokenResponse> call, @NonNull Response<AuthTokenResponse> response) {
                // Retrofit leaves body() null for any non-2xx reply, so every HTTP error here
                // becomes the fixed text "Error" and errorBody is never read. The same rule holds
                // in getOrders and acceptencePaymentKeys.
                if (response.body() != null) {
                    authTokenResponse.setValue(response.body());
                } else {
                    error.setValue("Error");
                }
            }

            @Override
            public void onFailure(@NonNull Call<AuthTokenResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * Second payment step. orderId is an int here, while acceptencePaymentKeys takes it as a
     * String. The arguments follow the OredersRequest constructor order, with "EGP" as the
     * currency and an item list that is always empty.
     */
    void getOrders(String token, String amount, int orderId) {
        // Like authToken, this goes to the payment service without the user's Bearer header; the
        // token argument travels inside the request body instead.
        PaymenyApiInterface service = PaymentApiClient.getClient().create(PaymenyApiInterface.class);
        service.getOrder(new OredersRequest(token, "false", marchantId, amount, "EGP", orderId, new ArrayList<>()))
                .enqueue(new Callback<OrdersResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<OrdersResponse> call, @NonNull Response<OrdersResponse> response) {
                        if (response.body() != null) {
                            ordersResponse.setValue(response.body());
                        } else {
                            error.setValue("Error");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<OrdersResponse> call, @NonNull Throwable t) {
                        error.setValue(Utils.getFailure(t));
                    }
                });
    }

    /**
     * Third payment step: builds billing data from the session user and the session cart's
     * shipping address, then asks the payment service for a payment key. Neither the user, its
     * name, the shipping address nor its zone is null-checked, so all must be present before
     * calling.
     */
    void acceptencePaymentKeys(String authToken, String amount, String orderid) {

        User user = SessionManager.getInstance(App.getInstance()).getUserDetails();
        // This local variable hides the cartData LiveData field. It reads the copy saved in
        // SessionManager, which selectAddress writes on success, not the value last published
        // here.
        CartData cartData = SessionManager.getInstance(App.getInstance()).getCartData();

        PaymenyApiInterface api = PaymentApiClient.getClient().create(PaymenyApiInterface.class);
        // First word of the user's name, used as both first and last name in billing data
        String f_name = user.getName().contains(" ") ? user.getName().substring(0,
                user.getName().indexOf(" ")) : user.getName();
        // Several billing fields are constant literals, the zone name fills two fields, and the
        // order id stays a String. For a name that starts with a space, indexOf returns 0 and
        // f_name becomes empty; a name with no space is used whole, so "Anna Lee" gives "Anna" and
        // "Anna" gives "Anna".
        AcceptancePaymentKeys request = new AcceptancePaymentKeys(
                authToken,
                amount,
                3600,
                orderid,
                "EGP",
                new BillingData("1",
                        user.getEmail(),
                        "1",
                        f_name,
                        cartData.getShippingAddress().getFullAddress(),
                        "1",
                        cartData.getShippingAddress().getMobile(),
                        "PKG",
                        "000002",
                        cartData.getShippingAddress().getZone().getName(),
                        "EG",
                        f_name,
                        cartData.getShippingAddress().getZone().getName()),
                Integer.parseInt(integrationId),
                false
        );
        // The payment key comes back typed as AuthTokenResponse, the same type authToken uses, but
        // it is published to finalTokenResponse so observers can tell the two steps apart.
        api.paymentKeys(request).enqueue(new Callback<AuthTokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<AuthTokenResponse> call, @NonNull Response<AuthTokenResponse> response) {
                if (response.body() != null) {
                    finalTokenResponse.setValue(response.body());
                } else {
                    error.setValue("Error");
                }
            }

            @Override
            public void onFailure(@NonNull Call<AuthTokenResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

    /**
     * Loads the user's saved addresses into addresses. It is the only call here whose error body
     * is read as LoginResponse rather than StatusResponse.
     */
    public void getAddressList() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        String token = "Bearer " + SessionManager.getInstance(App.getInstance()).getUserDetails().getApiKey();

        apiInterface.getAddressesList(token).enqueue(new Callback<AddressesResponse>() {
            @Override
            public void onResponse(@NonNull Call<AddressesResponse> call, @NonNull Response<AddressesResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    addresses.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        LoginResponse errorResponse = gson.fromJson(response.errorBody().charStream(), LoginResponse.class);
                        // The first error is shown; when errors is empty, the message inside
                        // data is shown instead.
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }

            }

            @Override
            public void onFailure(Call<AddressesResponse> call, Throwable t) {
                error.setValue(Utils.getFailure(t));

            }
        });
    }

    /**
     * Sets the cart's shipping address from a saved address id, wrapped in SelectAddress; the
     * reply is the updated cart.
     */
    void selectAddress(int addressid) {
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        String userToken = "Bearer " + SessionManager.getInstance(App.getInstance())
                .getUserDetails().getApiKey();
        service.selectAddress(userToken, new SelectAddress(addressid)).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 1) {
                    // Saved to the session before cartData is set, because setValue notifies
                    // active observers at once. An observer that reads the session cart in its
                    // callback therefore already sees the new address, and so does a later
                    // acceptencePaymentKeys.
                    SessionManager.getInstance(App.getInstance()).setCartData(response.body().getData());
                    cartData.setValue(response.body().getData());
                } else if (response.errorBody() != null) {
                    Gson gson = new Gson();
                    try {
                        StatusResponse errorResponse = gson.fromJson(response.errorBody().charStream(), StatusResponse.class);
                        error.setValue(Utils.getError(errorResponse));
                    } catch (JsonSyntaxException jsonSyntaxException) {
                        error.setValue(App.getInstance().getString(R.string.error));
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                error.setValue(Utils.getFailure(t));
            }
        });
    }

}
