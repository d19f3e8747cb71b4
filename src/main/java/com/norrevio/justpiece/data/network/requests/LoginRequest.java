/*
 * Body shared by login, forgot-password, check-facebook, check-api-key and home. Each constructor
 * fills a different subset of fields, and the fields it skips stay null.
 */
package com.norrevio.justpiece.data.network.requests;

public class LoginRequest {
    private String email;
    private String device;
    private String version;
    private String device_token;
    private String facebookId;
    private String _username;
    private String _password;

    public LoginRequest(String email) {
        this.email = email;
    }

    public LoginRequest(String _username, String _password, String device_token, String device, String version) {
        this._username = _username;
        this._password = _password;
        this.device_token = device_token;
        this.device = device;
        this.version = version;
    }

    public LoginRequest(String email, String facebookId, String device_token, String device) {
        this.email = email;
        this.facebookId = facebookId;
        this.device_token = device_token;
        this.device = device;
    }

    /**
     * The five constructors take 1 to 5 arguments, so Java picks the overload by argument count.
     * device_token comes first in this form, while the two-argument form starts with device, so
     * argument order matters when calling it.
     */
    public LoginRequest(String device_token, String device, String version) {
        this.device_token = device_token;
        this.device = device;
        this.version = version;
    }

    public LoginRequest(String device, String version) {
        this.device = device;
        this.version = version;
    }


}
