/*
 * Holds one product's catalog data for display and passing between screens. It includes its id,
 * images, texts, rating, a nested Price, a list of Spec rows and a shipping-time entry. It is
 * Serializable, so a whole Product, including its Price, Specs and shipping data, can be passed in
 * one piece. All fields are read-only through getters.
 */
package com.norrevio.justpiece.data.models;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
    private int id;
    private String mainImage;
    private String title;
    private String code;
    private String brand;
    private String type;
    private String madeIn;
    private boolean featured;
    private String description;
    private int avgRate;
    /**
     * A single Price object, so the product carries one set of sale, original and discount values.
     */
    private Price price;
    private String absoluteUrl;
    /**
     * Extra images kept apart from mainImage; nothing here ties the two together.
     */
    private List<String> images;
    private String shippingFrom;
    /**
     * These Spec entries are the name/value pairs that a spec list shows as rows.
     */
    private List<Spec> specs;
    private ShippingData shippingTime;
    /**
     * Boxed Boolean, so getGuaranteed may return null when the value is absent.
     */
    private Boolean isGuaranteed;
    /**
     * ShippingData is a non-static inner class, so each instance keeps a reference to its Product
     * and that Product is written with it when serialized.
     */
    public class ShippingData implements Serializable { //class to select data SHIPPING TIME

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public int getId() {
        return id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getBrand() {
        return brand;
    }

    public String getType() {
        return type;
    }

    public String getMadeIn() {
        return madeIn;
    }

    public boolean isFeatured() {
        return featured;
    }

    public String getDescription() {
        return description;
    }

    public int getAvgRate() {
        return avgRate;
    }

    public Price getPrice() {
        return price;
    }

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public String getShippingFrom() {
        return shippingFrom;
    }

    public List<Spec> getSpecs() {
        return specs;
    }

    /**
     * Returns only the shipping-time entry's id and name, not a price.
     */
    public Product.ShippingData getShippingTime() {
        return shippingTime;
    }

    public Boolean getGuaranteed() {
        return isGuaranteed;
    }
}
