/*
 * Declares the activity-level injector: a Dagger component with ActivityScope that builds on the
 * application component and ActivityModule. Because AppComponent is a dependency, any
 * implementation can only be built with an AppComponent instance. From that parent it can use only
 * the bindings AppComponent exposes, which are the application Context and ApiService. Each
 * activity passes itself to the injectActivity overload for its own class, and its injected fields
 * stay null until that call is made.
 */
package com.solnonia.catcourier.dagger.component;

import android.content.Context;

import com.solnonia.catcourier.dagger.module.ActivityModule;
import com.solnonia.catcourier.dagger.scope.ActivityScope;
import com.solnonia.catcourier.dagger.scope.ContextLife;
import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderDetailsActivity;
import com.solnonia.catcourier.mvp.ui.home.MessageActivity;
import com.solnonia.catcourier.mvp.ui.home.PracticeActivity;
import com.solnonia.catcourier.mvp.ui.home.UseAutherActivity;
import com.solnonia.catcourier.mvp.ui.login.ForgetPasswordActivity;
import com.solnonia.catcourier.mvp.ui.login.UserLoginActivity;
import com.solnonia.catcourier.mvp.ui.login.UserRegisterActivity;
import com.solnonia.catcourier.mvp.ui.mine.ChangePasswordActivity;
import com.solnonia.catcourier.mvp.ui.mine.ChangeUserPhoneActivity;
import com.solnonia.catcourier.mvp.ui.mine.ChoosePayTypeActivity;
import com.solnonia.catcourier.mvp.ui.mine.FinishOrderActivity;
import com.solnonia.catcourier.mvp.ui.mine.HealthActivity;
import com.solnonia.catcourier.mvp.ui.mine.MyOrderActivity;
import com.solnonia.catcourier.mvp.ui.mine.OrderDetailActivity;
import com.solnonia.catcourier.mvp.ui.mine.ShareFriendActivity;
import com.solnonia.catcourier.mvp.ui.mine.ShopingActivity;
import com.solnonia.catcourier.mvp.ui.mine.ShoppingDetailActivity;
import com.solnonia.catcourier.mvp.ui.mine.UserCenterActivity;
import com.solnonia.catcourier.mvp.ui.mine.UserInfoActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyAccountInfoActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyChooseActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyHistoryActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.UserMoneyDetailsActivity;
import com.solnonia.catcourier.mvp.ui.splash.SplashActivity;

import dagger.Component;

/**
 * dagger2 activity 组件
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Exposes the Context qualified as activity-life. AppComponent offers only the
     * application-qualified Context, so this binding must come from ActivityModule.
     */
    @ContextLife(ContextLife.Life.Activity)
    Context getActivityContext();

    void injectActivity(MainActivity activity);
    void injectActivity(ForgetPasswordActivity activity);
    void injectActivity(UserLoginActivity activity);
    void injectActivity(UserRegisterActivity activity);
    void injectActivity(UseAutherActivity activity);
    void injectActivity(HomeOrderDetailsActivity activity);
    void injectActivity(PracticeActivity activity);
    void injectActivity(MessageActivity activity);
    void injectActivity(ShopingActivity activity);
    void injectActivity(ShoppingDetailActivity activity);
    void injectActivity(MyOrderActivity activity);
    void injectActivity(OrderDetailActivity activity);
    void injectActivity(FinishOrderActivity activity);
    void injectActivity(UserMoneyDetailsActivity activity);
    void injectActivity(ChoosePayTypeActivity activity);
    void injectActivity(TakeMoneyAccountInfoActivity activity);
    void injectActivity(SplashActivity activity);
    void injectActivity(TakeMoneyChooseActivity activity);
    void injectActivity(TakeMoneyHistoryActivity activity);
    void injectActivity(UserCenterActivity activity);
    void injectActivity(HealthActivity activity);
    void injectActivity(UserInfoActivity activity);
    void injectActivity(ShareFriendActivity activity);
    void injectActivity(ChangePasswordActivity activity);
    void injectActivity(ChangeUserPhoneActivity activity);
}
