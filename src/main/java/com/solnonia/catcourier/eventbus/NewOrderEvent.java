/*
 * Event object carrying one int type code, set at construction.
 */
package com.solnonia.catcourier.eventbus;

public class NewOrderEvent {

    public int type = 0;

    public NewOrderEvent(int type) {
        this.type = type;
    }
}
