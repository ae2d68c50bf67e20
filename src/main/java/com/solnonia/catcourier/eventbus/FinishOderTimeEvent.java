/*
 * Event carrying a year and a 1-based month, as FinishOderTimeAdapter posts them.
 */
package com.solnonia.catcourier.eventbus;

public class FinishOderTimeEvent {

    public int year, month;

    public FinishOderTimeEvent(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
