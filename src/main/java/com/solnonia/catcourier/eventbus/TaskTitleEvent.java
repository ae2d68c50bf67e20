/*
 * Event object carrying one title string for display.
 */
package com.solnonia.catcourier.eventbus;

public class TaskTitleEvent {

    public String title;

    public TaskTitleEvent(String title) {
        this.title = title;
    }
}
