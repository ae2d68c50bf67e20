package com.solnonia.catcourier.eventbus;

/**
 * Type is an int code here, unlike the String type of HomeSendOrTakeEvent. from is the String type of the tab
 * the item came from.
 */
public class HomeOrderTakeOrSendBtnEvent {

    public int type;

    public String id, from;

    public HomeOrderTakeOrSendBtnEvent(int type, String id, String from) {
        this.type = type;
        this.id = id;
        this.from = from;
    }
}
