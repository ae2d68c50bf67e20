/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.solnonia.catcourier.mvp.model.home;

public class HomeAutherBean {

}
