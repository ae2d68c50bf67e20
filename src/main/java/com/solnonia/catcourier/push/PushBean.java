/*
 * Holds a push payload's title, message text and integer code, decoded from JSON.
 */
package com.solnonia.catcourier.push;

public class PushBean {

    public String title;
    public int code;
    public String msg;
}
