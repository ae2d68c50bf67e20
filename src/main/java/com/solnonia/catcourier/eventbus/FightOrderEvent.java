/*
 * Event object carrying an order id and a supplier id as strings.
 */
package com.solnonia.catcourier.eventbus;

public class FightOrderEvent {

    public String order_id, supplier_id;

    public FightOrderEvent(String order_id, String supplier_id) {
        this.order_id = order_id;
        this.supplier_id = supplier_id;
    }
}
