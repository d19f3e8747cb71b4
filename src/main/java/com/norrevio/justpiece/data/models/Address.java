/*
 * Holds a saved address: its id, the full address text, a mobile number and its Zone. It has only
 * getters, and being Serializable it can be passed whole, for example as an Intent extra.
 */
package com.norrevio.justpiece.data.models;

import java.io.Serializable;

public class Address implements Serializable {
    private int id;
    private String fullAddress;
    private String mobile;
    private Zone zone;

    public int getId() {
        return id;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public Zone getZone() {
        return zone;
    }
}
