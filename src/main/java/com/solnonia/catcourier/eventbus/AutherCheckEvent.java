/*
 * Empty event class whose type alone is the message, with no data.
 */
package com.solnonia.catcourier.eventbus;

public class AutherCheckEvent {
}
