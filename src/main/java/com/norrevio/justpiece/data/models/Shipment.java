/*
 * Groups cart items that ship together under a string id and title. It carries the shipping times
 * offered for them, the one selected and any error messages. ShipmentTime entries live inside
 * their Shipment. Apart from ShipmentTime.setShipmentId, every value is only read through getters.
 */
package com.norrevio.justpiece.data.models;

import java.io.Serializable;
import java.util.List;

public class Shipment implements Serializable {
    private String id;
    private String title;
    /**
     * Reuses CartItem, so each product line keeps its quantity and price strings.
     */
    private List<CartItem> products;
    private List<ShipmentTime> shippingTimes;
    /**
     * Held separately from shippingTimes; nothing here checks that it is one of them.
     */
    private ShipmentTime selectedShippingTime;
    /**
     * Kept as plain strings; the class neither checks nor clears them.
     */
    private List<String> errors;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ShipmentTime getSelectedShippingTime() {
        return selectedShippingTime;
    }

    public List<ShipmentTime> getShippingTimes() {
        return shippingTimes;
    }

    public List<CartItem> getProducts() {
        return products;
    }

    public List<String> getErrors() {
        return errors;
    }

    /**
     * Inner, non-static class tied to its Shipment, and serialized with it. shipmentId is
     * settable, so a time can be tagged with its shipment's id.
     */
    public class ShipmentTime implements Serializable {
        private int id;
        private String name;
        /**
         * Boxed Double, so getPrice may return null when a time has no price.
         */
        private Double price;
        /**
         * Separate from the enclosing Shipment's id; it stays null until setShipmentId fills it.
         */
        private String shipmentId;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Double getPrice() {
            return price;
        }

        public String getShipmentId() {
            return shipmentId;
        }

        public void setShipmentId(String shipmentId) {
            this.shipmentId = shipmentId;
        }
    }
}
