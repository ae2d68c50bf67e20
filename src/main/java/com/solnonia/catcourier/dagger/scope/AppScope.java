/*
 * Scope annotation: a binding marked with it is made once per scoped component.
 */
package com.solnonia.catcourier.dagger.scope;

import javax.inject.Scope;

@Scope
public @interface AppScope {
}
