/*
 * Service-level injector with ServiceScope, built on AppComponent and ServiceModule; LocalService
 * is the only type it injects.
 */
package com.solnonia.catcourier.dagger.component;

import com.solnonia.catcourier.dagger.module.ServiceModule;
import com.solnonia.catcourier.dagger.scope.ServiceScope;
import com.solnonia.catcourier.mvp.service.LocalService;

import dagger.Component;

/**
 * dagger2 service组件
 */
@ServiceScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent{
    void inject(LocalService service);
}
