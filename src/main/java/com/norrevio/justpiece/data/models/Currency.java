/*
 * Holds a currency's display symbol and title, read only through getters. Country nests it and it
 * is serialized along with it.
 */
package com.norrevio.justpiece.data.models;

import java.io.Serializable;

public class Currency implements Serializable {
    private String symbol;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getSymbol() {
        return symbol;
    }
}
