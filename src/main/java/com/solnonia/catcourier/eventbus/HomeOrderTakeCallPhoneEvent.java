package com.solnonia.catcourier.eventbus;

/**
 * Carries the number to dial and the type of the tab the item came from. No format check is made here.
 */
public class HomeOrderTakeCallPhoneEvent {

    public String type, phoneNumber;

    public HomeOrderTakeCallPhoneEvent(String type, String phoneNumber) {
        this.type = type;
        this.phoneNumber = phoneNumber;
    }
}
