/*
 * Wraps a Data object holding a message and two separate User fields, object and user, each with
 * its own getter. Nothing here chooses between them or requires either one to be set.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.User;

public class LoginResponse extends StatusResponse {

    private Data data;


    public LoginResponse() {
    }

    public Data getData() {
        return data;
    }

    public class Data {
        private String message;
        private User object;
        private User user;

        public String getMessage() {
            return message;
        }

        public User getObject() {
            return object;
        }

        public User getUser() {
            return user;
        }
    }
}
