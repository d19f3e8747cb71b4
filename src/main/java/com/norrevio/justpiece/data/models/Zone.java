package com.norrevio.justpiece.data.models;

import java.io.Serializable;

/**
 * A city that addresses are shipped to.
 */
public class Zone implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
