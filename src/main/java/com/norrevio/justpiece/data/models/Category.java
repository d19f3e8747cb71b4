package com.norrevio.justpiece.data.models;

import java.io.Serializable;

/**
 * A product category. It is Serializable so it can be passed in Intent extras.
 */
public class Category implements Serializable {
    private int id;
    private String title;
    private String image;
    private boolean hasChildren;
    private double maxPrice;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public double getMaxPrice() {
        return maxPrice;
    }
}
