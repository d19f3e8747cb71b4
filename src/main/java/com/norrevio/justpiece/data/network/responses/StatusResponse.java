/*
 * Serves as the base for most responses here: an integer code and a list of error strings, read
 * only through getters.
 */
package com.norrevio.justpiece.data.network.responses;

import java.util.List;

public class StatusResponse {
    private int code;
    private List<String> errors;

    public int getCode() {
        return code;
    }

    public List<String> getErrors() {
        return errors;
    }
}
