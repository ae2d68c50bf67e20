/*
 * Event object carrying a single string id in mEventID.
 */
package com.solnonia.catcourier.eventbus;

public class HomeClassifyEvent {

    public String mEventID;

    public HomeClassifyEvent(String eventID) {
        mEventID = eventID;
    }


}
