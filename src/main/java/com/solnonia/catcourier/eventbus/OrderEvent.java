/*
 * Event object carrying one order id as a string.
 */
package com.solnonia.catcourier.eventbus;

public class OrderEvent {

    public String orderId;

    public OrderEvent(String orderId) {
        this.orderId = orderId;
    }
}
