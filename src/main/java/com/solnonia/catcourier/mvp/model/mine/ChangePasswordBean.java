/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.solnonia.catcourier.mvp.model.mine;

public class ChangePasswordBean {

}
