/*
 * Pairs a product price id with a quantity and optionally the Product it refers to, plus unit and
 * total price strings. Quantity, product and id can be changed through setters; the two price
 * strings cannot.
 */
package com.norrevio.justpiece.data.models;

import java.io.Serializable;

public class CartItem implements Serializable {
    private int productPriceId;
    private int qty;
    /**
     * Neither constructor nor any setter assigns the prices, so on items built here they stay
     * null.
     */
    private String  unitPrice;
    private String totalPrice;
    private Product product;
    public CartItem(int productPriceId, int qty) {
        this.productPriceId = productPriceId;
        this.qty = qty;
    }

    public CartItem(int productPriceId, int qty, Product product) {
        this.productPriceId = productPriceId;
        this.qty = qty;
        this.product = product;
    }

    /**
     * Returns the same field as getProductPriceId; setId writes that field too.
     */
    public int getId() {
        return productPriceId;
    }

    public void setId(int productPriceId) {
        this.productPriceId = productPriceId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public int getProductPriceId() {
        return productPriceId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
