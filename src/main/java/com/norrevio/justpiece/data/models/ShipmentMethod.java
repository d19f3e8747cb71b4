/*
 * Pairs a shipment's string id with the int id of a chosen shipping time, matching the types of
 * Shipment.getId and ShipmentTime.getId. Both values come from the constructor and can be changed
 * through setters.
 */
package com.norrevio.justpiece.data.models;

public class ShipmentMethod {
    private String shipmentId;
    private int shippingTimeId;

    public ShipmentMethod(String shipmentId, int shippingTimeId) {
        this.shipmentId = shipmentId;
        this.shippingTimeId = shippingTimeId;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public int getShippingTimeId() {
        return shippingTimeId;
    }

    public void setShippingTimeId(int shippingTimeId) {
        this.shippingTimeId = shippingTimeId;
    }
}
