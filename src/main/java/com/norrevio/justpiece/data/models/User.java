package com.norrevio.justpiece.data.models;

import java.io.Serializable;

/**
 * A customer account. The API key authorizes the secure calls; the cart count comes as a string.
 */
public class User implements Serializable {
    private String name;
    private String email;
    private String phone;
    private String apiKey;
    private String cartItemCount;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getCartItemCount() {
        return cartItemCount;
    }
}
