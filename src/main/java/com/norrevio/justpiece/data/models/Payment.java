package com.norrevio.justpiece.data.models;

import java.io.Serializable;

/**
 * A payment method: id 1 is card, id 2 is cash.
 */
public class Payment implements Serializable {
    private int id;
    private String name;
    private String label;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
