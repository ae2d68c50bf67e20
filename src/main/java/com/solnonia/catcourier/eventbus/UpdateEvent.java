/*
 * Event naming one target class; isMine tests a name against it by exact, case-sensitive equality.
 */
package com.solnonia.catcourier.eventbus;

public class UpdateEvent {

    private String updataClass = "";

    public UpdateEvent(String updataClass) {
        this.updataClass = updataClass;
    }

    public boolean isMine(String clsName) {
        return updataClass.equals(clsName);
    }
}
