/*
 * Holds one product review: its id, creation date, text, numeric rate and the User who wrote it,
 * exposed through getters.
 */
package com.norrevio.justpiece.data.models;

import java.io.Serializable;

public class Review implements Serializable {
    private int id;
    /**
     * The date stays a String; nothing here parses or formats it.
     */
    private String createDate;
    private String review;
    /**
     * A double, so ratings are not limited to whole stars.
     */
    private double rate;
    private User user;

    public int getId() {
        return id;
    }

    public String getReview() {
        return review;
    }

    public double getRate() {
        return rate;
    }

    public User getUser() {
        return user;
    }

    public String getCreateDate() {
        return createDate;
    }
}
