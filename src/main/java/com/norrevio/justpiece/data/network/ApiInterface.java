/*
 * Declares the backend endpoints as Retrofit methods. When Retrofit builds an implementation, each
 * method becomes an HTTP POST to its path relative to the base URL: the request object is
 * serialized as the body, and the reply is parsed into the named response type. Nothing is sent
 * until the returned Call is executed or enqueued, and a Call runs only once, so a retry needs a
 * clone. Paths under secure/ take the user's token in the Authorization header, and so do home,
 * product/show-by-slug and product/review/new. The token string is sent exactly as passed, and a
 * null value leaves the header out.
 */
package com.norrevio.justpiece.data.network;

import com.norrevio.justpiece.data.network.requests.AddAddressRequest;
import com.norrevio.justpiece.data.network.requests.AddReviewRequest;
import com.norrevio.justpiece.data.network.requests.CartRequest;
import com.norrevio.justpiece.data.network.requests.CategoryRequest;
import com.norrevio.justpiece.data.network.requests.ChangePassRequest;
import com.norrevio.justpiece.data.network.requests.ContactUsRequest;
import com.norrevio.justpiece.data.network.requests.CouponRequest;
import com.norrevio.justpiece.data.network.requests.DeleteAddRequest;
import com.norrevio.justpiece.data.network.requests.EmptyRequest;
import com.norrevio.justpiece.data.network.requests.FilterProductRequest;
import com.norrevio.justpiece.data.network.requests.LoginRequest;
import com.norrevio.justpiece.data.network.requests.LogoutRequest;
import com.norrevio.justpiece.data.network.requests.PageRequest;
import com.norrevio.justpiece.data.network.requests.PaymentRequest;
import com.norrevio.justpiece.data.network.requests.ProductRequest;
import com.norrevio.justpiece.data.network.requests.ReviewRequest;
import com.norrevio.justpiece.data.network.requests.SignUpRequest;
import com.norrevio.justpiece.data.network.responses.AddressRespone;
import com.norrevio.justpiece.data.network.responses.AddressesResponse;
import com.norrevio.justpiece.data.network.responses.CartResponse;
import com.norrevio.justpiece.data.network.responses.CategoriesResponse;
import com.norrevio.justpiece.data.network.responses.CitiesResponse;
import com.norrevio.justpiece.data.network.responses.CountriesResponse;
import com.norrevio.justpiece.data.network.responses.HistoryResponse;
import com.norrevio.justpiece.data.network.responses.HomeResponse;
import com.norrevio.justpiece.data.network.responses.LoginResponse;
import com.norrevio.justpiece.data.network.responses.PaymentResponse;
import com.norrevio.justpiece.data.network.responses.ProductResponse;
import com.norrevio.justpiece.data.network.responses.ProductsResponse;
import com.norrevio.justpiece.data.network.responses.ReviewResponse;
import com.norrevio.justpiece.data.network.responses.ReviewsResponse;
import com.norrevio.justpiece.data.network.responses.SelectAddress;
import com.norrevio.justpiece.data.network.responses.ShipmentsResponse;
import com.norrevio.justpiece.data.network.responses.TermsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Every method uses POST, including the ones that only read data, such as categories, countries or
 * the cart.
 */
public interface ApiInterface {


    /**
     * All five account calls are answered with LoginResponse: login, forgot-password, sign-up and
     * the two facebook ones. Which LoginRequest or SignUpRequest constructor the caller picks
     * decides which fields are filled.
     */
    @POST("login")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    @POST("forgot-password")
    Call<LoginResponse> forgotPass(@Body LoginRequest loginRequest);

    @POST("sign-up")
    Call<LoginResponse> signUp(@Body SignUpRequest signUpRequest);

    @POST("facebook-signup")
    Call<LoginResponse> fbSignUp(@Body SignUpRequest signUpRequest);

    @POST("check-facebook")
    Call<LoginResponse> fbLogin(@Body LoginRequest loginRequest);

    /**
     * Logout needs both the token header and the device token inside LogoutRequest.
     */
    @POST("secure/user/logout")
    Call<LoginResponse> logout(@Header("Authorization") String token, @Body LogoutRequest logoutRequest);

    @POST("secure/user/edit-basic-info")
    Call<LoginResponse> updateInfo(@Header("Authorization") String token, @Body SignUpRequest signUpRequest);

    @POST("secure/user/change-password")
    Call<LoginResponse> updatePassword(@Header("Authorization") String token, @Body ChangePassRequest changePassRequest);

    @POST("secure/user/check-api-key")
    Call<LoginResponse> checkApi(@Header("Authorization") String token, @Body LoginRequest loginRequest);

    /**
     * Home reuses LoginRequest, usually the device-and-version form, together with the token
     * header.
     */
    @POST("home")
    Call<HomeResponse> getHome(@Header("Authorization") String token, @Body LoginRequest loginRequest);

    @POST("terms-and-conditions")
    Call<TermsResponse> getTerms();

    @POST("contact-us")
    Call<LoginResponse> contactUs(@Body ContactUsRequest contactUsRequest);

    @POST("categories")
    Call<CategoriesResponse> getCategories(@Body CategoryRequest categoryRequest);

    @POST("product/product-filter")
    Call<ProductsResponse> getProducts(@Body FilterProductRequest filterProductRequest);

    @POST("product/show-by-slug")
    Call<ProductResponse> getProductBySlug(@Header("Authorization") String token, @Body ProductRequest productRequest);


    @POST("secure/cart/my")
    Call<CartResponse> getMyCart(@Header("Authorization") String token);

    /**
     * The three cart-changing calls all send a CartRequest whose single data string the caller
     * builds, and each is answered with the whole cart as CartResponse.
     */
    @POST("secure/cart/add-items")
    Call<CartResponse> addItemToCart(@Header("Authorization") String token, @Body CartRequest cartRequest);

    @POST("secure/cart/update-item-qty")
    Call<CartResponse> updateItemCart(@Header("Authorization") String token, @Body CartRequest cartRequest);

    @POST("secure/cart/delete-items")
    Call<CartResponse> deleteItems(@Header("Authorization") String token, @Body CartRequest cartRequest);

    @POST("product/review/list")
    Call<ReviewsResponse> getReviews(@Body ReviewRequest reviewRequest);

    @POST("product/review/new")
    Call<ReviewResponse> addReview(@Header("Authorization") String token, @Body AddReviewRequest addReviewRequest);

    /**
     * Insert and update share AddAddressRequest; the update form also carries the address id.
     */
    @POST("secure/shipping-address/insert")
    Call<AddressRespone> addAddress(@Header("Authorization") String token, @Body AddAddressRequest addAddressRequest);

    @POST("secure/shipping-address/update")
    Call<AddressRespone> updateAddress(@Header("Authorization") String token, @Body AddAddressRequest addAddressRequest);

    @POST("secure/shipping-address/list")
    Call<AddressesResponse> getAddressesList(@Header("Authorization") String token);

    @POST("secure/shipping-address/delete")
    Call<LoginResponse> deleteAddress(@Header("Authorization") String token, @Body DeleteAddRequest deleteAddRequest);

    @POST("secure/cart/get-payment-method")
    Call<PaymentResponse> getPayment(@Header("Authorization") String token, @Body EmptyRequest emptyRequest);

    @POST("secure/cart/get-shipments")
    Call<ShipmentsResponse> getShipments(@Header("Authorization") String token, @Body EmptyRequest emptyRequest);

    /**
     * The checkout steps all reply with CartResponse: selecting payment, address or coupon, and
     * placing the order. The caller can read the updated cart straight from each answer.
     */
    @POST("secure/cart/select-payment-method-and-shipments")
    Call<CartResponse> selectPayment(@Header("Authorization") String token, @Body PaymentRequest paymentRequest);

    /**
     * The body type here comes from the responses package, not from the requests package.
     */
    @POST("secure/cart/select-shipping-address")
    Call<CartResponse> selectAddress(@Header("Authorization") String token, @Body SelectAddress selectAddressRequest);

    @POST("secure/shipping-address/get-cities")
    Call<CitiesResponse> getCities(@Header("Authorization") String token);

    @POST("secure/order/place-order")
    Call<CartResponse> placeOrder(@Header("Authorization") String token, @Body EmptyRequest emptyRequest);

    @POST("secure/cart/add-coupon-code")
    Call<CartResponse> addCode(@Header("Authorization") String token, @Body CouponRequest couponRequest);

    @POST("secure/cart/remove-coupon")
    Call<CartResponse> removeCode(@Header("Authorization") String token);


    /**
     * History is paged, and PageRequest carries only the page number.
     */
    @POST("secure/order/history")
    Call<HistoryResponse> getHistory(@Header("Authorization") String token, @Body PageRequest pageRequest);
    /**
     * Like terms-and-conditions, countries takes neither a token nor a body.
     */
    @POST("countries")
    Call<CountriesResponse> getCountries();

}
