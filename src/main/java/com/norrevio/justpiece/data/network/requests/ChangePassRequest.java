/*
 * Body for updatePassword. Both values are stored as given, and nothing here checks that they
 * match.
 */
package com.norrevio.justpiece.data.network.requests;

public class ChangePassRequest {
    private String new_password;
    private String confirm_Password;

    public ChangePassRequest(String new_password, String confirm_Password) {
        this.new_password = new_password;
        this.confirm_Password = confirm_Password;
    }
}
