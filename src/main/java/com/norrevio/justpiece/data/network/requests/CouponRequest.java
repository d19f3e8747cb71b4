/*
 * Body for addCode, holding the coupon code string exactly as given.
 */
package com.norrevio.justpiece.data.network.requests;

public class CouponRequest {
    private String code;

    public CouponRequest(String code) {
        this.code = code;
    }
}
