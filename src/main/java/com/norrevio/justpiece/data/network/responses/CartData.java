/*
 * Holds one cart or order as a flat record: stored totals, item count, state, payment method and
 * payment state, coupon, shipping address, shipping-time groups and line items, each read through
 * a getter. The nested Shipping, ShippingTime, PaymentState and State classes are inner
 * (non-static) classes, so each instance keeps a hidden reference to an enclosing CartData. Every
 * type here implements Serializable so a whole CartData can be written at once. Java serialization
 * then also needs Payment, Coupon, Address and CartItem to be serializable at runtime.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Address;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.models.Coupon;
import com.norrevio.justpiece.data.models.Payment;

import java.io.Serializable;
import java.util.List;

public class CartData implements Serializable {

    private int id;
    private String createDate;
    /**
     * Totals are kept as received and never computed here; grandTotal is not derived from
     * subTotal, discount or shipping.
     */
    private double subTotal;
    private double discount;
    private double shippingFee;
    private double grandTotal;
    private int noOfItems;
    private State state;
    private Payment paymentMethod;
    private List<Shipping> shippingTimes;
    private PaymentState paymentState;
    /**
     * Stored separately from shippingFee; nothing here links the two values.
     */
    private double shippingCost;
    private Coupon coupon;
    private Address shippingAddress;
    private List<CartItem> products;

    public String getCreateDate() {
        return createDate;
    }

    public State getState() {
        return state;
    }

    /**
     * Sets only the item count and product list. Every other field keeps its default, zero for
     * numbers and null for objects, so getters such as getState return null on an instance built
     * this way.
     */
    public CartData(int noOfItems, List<CartItem> products) {
        this.noOfItems = noOfItems;
        this.products = products;
    }

    public double getShippingCost() {
        return shippingCost;
    }


    public List<Shipping> getShippingTimes() {
        return shippingTimes;
    }

    public PaymentState getPaymentState() {
        return paymentState;
    }

    public int getId() {
        return id;
    }

    public int getNoOfItems() {
        return noOfItems;
    }

    /**
     * The only setter in the class; noOfItems is not tied to products, so nothing keeps it equal
     * to products.size().
     */
    public void setNoOfItems(int noOfItems) {
        this.noOfItems = noOfItems;
    }

    public Payment getPaymentMethod() {
        return paymentMethod;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public List<CartItem> getProducts() {
        return products;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public double getGrandTotal() {
        return grandTotal;
    }


    /**
     * As an inner class, a Shipping that is serialized carries the CartData that encloses it along
     * with it.
     */
    public class Shipping implements Serializable {
        private int id;
        private List<CartItem> productPrices;
        private ShippingTime shippingTime;

        public int getId() {
            return id;
        }

        public ShippingTime getShippingTime() {
            return shippingTime;
        }

        public List<CartItem> getProductPrices() {
            return productPrices;
        }
    }

    public class ShippingTime implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public class PaymentState implements Serializable {
        int id;
        String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public class State implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
