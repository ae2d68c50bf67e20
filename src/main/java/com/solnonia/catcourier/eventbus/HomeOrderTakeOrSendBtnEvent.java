package com.solnonia.catcourier.eventbus;

/**
 * Type is an int code here, unlike the String type of HomeSendOrTakeEvent.
 */
public class HomeOrderTakeOrSendBtnEvent {

    public int type;

    public String id;

    public HomeOrderTakeOrSendBtnEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }
}
