package com.norrevio.justpiece.data.models;

/**
 * A home banner: its image, and the URL it opens (a product's page or another address).
 */
public class Banner {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
