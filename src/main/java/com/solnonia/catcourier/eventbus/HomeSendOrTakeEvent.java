/*
 * Event object carrying a type string and an id string.
 */
package com.solnonia.catcourier.eventbus;

public class HomeSendOrTakeEvent {

    public String type, id;

    public HomeSendOrTakeEvent(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
