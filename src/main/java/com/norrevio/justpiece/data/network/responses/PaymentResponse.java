/*
 * Wraps a list of Payment entries under data, with the inherited status code and errors.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Payment;

import java.util.List;

public class PaymentResponse extends StatusResponse {
    private List<Payment> data;

    public List<Payment> getData() {
        return data;
    }

}
