/*
 * Event object carrying an address with the user name and phone that go with it, all as public,
 * unchecked strings.
 */
package com.solnonia.catcourier.eventbus;

public class ChooseAddressEvent {
    public String address;
    public String userName;
    public String userPhone;

    public ChooseAddressEvent(String address, String userName, String userPhone) {
        this.address = address;
        this.userName = userName;
        this.userPhone = userPhone;
    }
}
