/*
 * Collects the buyer's billing fields for the payment gateway. With a default Gson converter, such
 * as the clients here use, each field is written under its own name. The snake_case names are
 * therefore the JSON keys, and renaming a field changes the request body.
 */
package com.norrevio.justpiece.data.network.requests;

/**
 * The buyer's billing data that the payment gateway asks for with a payment key.
 */
public class BillingData {
    private String apartment;
    private String email;
    private String floor;
    private String first_name;
    private String street;
    private String building;
    private String phone_number;
    private String shipping_method;
    private String postal_code;
    private String city;
    private String country;
    private String last_name;
    private String state;

    /**
     * Stores all thirteen Strings exactly as passed, with no checks. Since every parameter is a
     * String, swapping two arguments still compiles, so callers must match this order. A default
     * Gson leaves null fields out of the body.
     */
    public BillingData(String apartment, String email, String floor, String first_name, String street,
                       String building, String phone_number, String shipping_method, String postal_code,
                       String city, String country, String last_name, String state) {
        this.apartment = apartment;
        this.email = email;
        this.floor = floor;
        this.first_name = first_name;
        this.street = street;
        this.building = building;
        this.phone_number = phone_number;
        this.shipping_method = shipping_method;
        this.postal_code = postal_code;
        this.city = city;
        this.country = country;
        this.last_name = last_name;
        this.state = state;
    }
}
