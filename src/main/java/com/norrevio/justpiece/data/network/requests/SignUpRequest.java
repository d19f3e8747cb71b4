package com.norrevio.justpiece.data.network.requests;

/**
 * Body of sign-up, Facebook sign-up and profile edits; each constructor fills the fields its call
 * sends, and the rest stay null.
 */
public class SignUpRequest {
    private String name;
    private String email;
    private String password;
    private String phone;
    private String facebookId;

    public SignUpRequest(String name, String email, String password, String phone) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.phone = phone;
    }

    public SignUpRequest(String name, String email, String password, String phone, String facebookId) {
        this(name, email, password, phone);
        this.facebookId = facebookId;
    }

    public SignUpRequest(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }
}
