package com.solnonia.catcourier.eventbus;

/**
 * Carries the number to dial. No format check is made here.
 */
public class HomeOrderTakeCallPhoneEvent {

    public String phoneNumber;

    public HomeOrderTakeCallPhoneEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
