package com.norrevio.justpiece.data.models;

import java.io.Serializable;

/**
 * Holds only a coupon code.
 */
public class Coupon implements Serializable {


    private String code;

    public String getCode() {
        return code;
    }

}
