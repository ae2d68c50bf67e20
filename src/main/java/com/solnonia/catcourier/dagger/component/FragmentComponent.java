/*
 * Declares the fragment-level injector with FragmentScope, built on AppComponent and
 * FragmentModule. Its implementation is DaggerFragmentComponent, whose Builder requires the
 * AppComponent.
 */
package com.solnonia.catcourier.dagger.component;

import com.solnonia.catcourier.dagger.module.FragmentModule;
import com.solnonia.catcourier.dagger.scope.FragmentScope;
import com.solnonia.catcourier.mvp.ui.home.HomeAutherFragment;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderTakeFragment;
import com.solnonia.catcourier.mvp.ui.home.NewTasksFragment;
import com.solnonia.catcourier.mvp.ui.mine.HealthDoVerifyFragment;
import com.solnonia.catcourier.mvp.ui.mine.HealthResultFragment;
import com.solnonia.catcourier.mvp.ui.mine.UserCenterDiscussFragment;

import dagger.Component;

/**
 * dagger2 fragment组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent{

    /**
     * As with every overload here, Java chooses by the argument's static type, so a fragment must
     * be passed as its own class for its presenter field to be filled.
     */
    void inject(HomeAutherFragment fragment);

    void inject(HomeOrderTakeFragment fragment);

    /**
     * 最新任务
     * @param fragment
     */
    void inject(NewTasksFragment fragment);

    /**
     * 健康证检测结果
     * @param mHealthResultFragment
     */
    void inject(HealthResultFragment mHealthResultFragment);

    void inject(HealthDoVerifyFragment fragment);

    /**
     * 举报反馈
     * @param userCenterDiscussFragment
     */
    void inject(UserCenterDiscussFragment userCenterDiscussFragment);
}
