/*
 * Request body shared by addAddress and updateAddress.
 */
package com.norrevio.justpiece.data.network.requests;

public class AddAddressRequest {
    private int id;
    private String address;
    private String mobileNumber;
    private String zoneId;

    public AddAddressRequest(int id, String address, String mobileNumber, String zoneId) {
        this.id = id;
        this.address = address;
        this.mobileNumber = mobileNumber;
        this.zoneId = zoneId;
    }

    /**
     * This form leaves id at its default of 0. The four-argument form carries the id of the
     * address being changed.
     */
    public AddAddressRequest(String address, String mobileNumber, String zoneId) {
        this.address = address;
        this.mobileNumber = mobileNumber;
        this.zoneId = zoneId;
    }
}
