/*
 * Wraps a list of ShipmentMethod pairs in one object. It keeps the list passed in by reference and
 * has no setter.
 */
package com.norrevio.justpiece.data.models;

import java.util.List;

public class ShipmentMethods {
    List<ShipmentMethod> shipmentMethods;

    public ShipmentMethods(List<ShipmentMethod> shipmentMethods) {
        this.shipmentMethods = shipmentMethods;
    }

    public List<ShipmentMethod> getShipmentMethods() {
        return shipmentMethods;
    }
}
