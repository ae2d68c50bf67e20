/*
 * Qualifier that tells an Application Context binding from an Activity one.
 */
package com.solnonia.catcourier.dagger.scope;

import javax.inject.Qualifier;

@Qualifier
public @interface ContextLife {

    Life value() default Life.Application;

    enum Life {Application, Activity}
}
