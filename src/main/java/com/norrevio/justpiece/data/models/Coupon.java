package com.norrevio.justpiece.data.models;

/**
 * Holds only a coupon code. Unlike the other models it is not Serializable.
 */
public class Coupon {


    private String code;

    public String getCode() {
        return code;
    }

}
