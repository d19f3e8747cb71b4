package com.norrevio.justpiece.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norrevio.justpiece.data.models.ShipmentMethods;
import com.norrevio.justpiece.data.models.User;
import com.norrevio.justpiece.data.network.responses.CartData;

/**
 * The session kept in SharedPreferences: the logged-in user, the cart, the chosen country,
 * currency and language. Objects are stored as JSON.
 */
public class SessionManager {
    private static final String PREF_NAME = "session";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CART = "cart";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_SHIPMENT_METHODS = "shipment_methods";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private SessionManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** A view of the application's session preferences (the framework keeps them cached). */
    public static SessionManager getInstance(Context context) {
        return new SessionManager(context);
    }

    public boolean isLoggedIn() {
        return getUserDetails() != null;
    }

    public void createLoginSession(User user) {
        preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    /** The logged-in user, or null for a guest. */
    public User getUserDetails() {
        return gson.fromJson(preferences.getString(KEY_USER, null), User.class);
    }

    /** Drops the user and the cart; country, currency and language stay. */
    public void logoutUser() {
        preferences.edit().remove(KEY_USER).remove(KEY_CART).remove(KEY_SHIPMENT_METHODS).apply();
    }

    /** The device token sent with login and logout. */
    public String getToken() {
        return preferences.getString(KEY_TOKEN, "");
    }

    public CartData getCartData() {
        return gson.fromJson(preferences.getString(KEY_CART, null), CartData.class);
    }

    public void setCartData(CartData cartData) {
        preferences.edit().putString(KEY_CART, cartData == null ? null : gson.toJson(cartData)).apply();
    }

    /** Empty until a country is chosen. */
    public String getCountryCode() {
        return preferences.getString(KEY_COUNTRY, "");
    }

    public void setCountryCode(String countryCode) {
        preferences.edit().putString(KEY_COUNTRY, countryCode).apply();
    }

    public String getCurrency() {
        return preferences.getString(KEY_CURRENCY, "");
    }

    public void setCurrency(String currency) {
        preferences.edit().putString(KEY_CURRENCY, currency).apply();
    }

    /** "ar" or "en"; the device's language until one is chosen. */
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, Utils.getLang());
    }

    public void setLang(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public ShipmentMethods getShipmentMethods() {
        return gson.fromJson(preferences.getString(KEY_SHIPMENT_METHODS, null), ShipmentMethods.class);
    }

    public void setShipmentMethods(ShipmentMethods shipmentMethods) {
        preferences.edit().putString(KEY_SHIPMENT_METHODS, gson.toJson(shipmentMethods)).apply();
    }
}
