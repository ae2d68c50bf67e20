/*
 * Event object carrying three counts: newTask, willPay and sending, set once at construction and
 * public.
 */
package com.solnonia.catcourier.eventbus;

public class HomeOrderNumberChangeEvent {

    public int newTask;

    public int willPay;

    public int sending;

    public HomeOrderNumberChangeEvent(int newTask, int willPay, int sending) {
        this.newTask = newTask;
        this.willPay = willPay;
        this.sending = sending;
    }

}
