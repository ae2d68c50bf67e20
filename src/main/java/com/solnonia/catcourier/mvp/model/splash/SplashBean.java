/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.solnonia.catcourier.mvp.model.splash;

public class SplashBean {
}
