/*
 * Holds the name and value of one specification line; with no constructor or setters, only
 * reflection or deserialization can fill them.
 */
package com.norrevio.justpiece.data.models;

import java.io.Serializable;

/**
 * One line of a product's specifications.
 */
public class Spec implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
