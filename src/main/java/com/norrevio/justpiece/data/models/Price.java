/*
 * Holds one price entry of a product: its id, stock level, sale and original prices, and a
 * discount percentage.
 */
package com.norrevio.justpiece.data.models;

import java.io.Serializable;

public class Price implements Serializable {
    private int id;
    /**
     * A double, not an int, so the stock can hold fractional amounts.
     */
    private double stock;
    private double salePrice;
    private double originalPrice;
    /**
     * Stored as given; nothing here works it out from the sale and original prices.
     */
    private double discountPercentage;

    public int getId() {
        return id;
    }

    public double getStock() {
        return stock;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }
}
