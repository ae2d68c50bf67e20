/*
 * Wires an activity-level Dagger component. The builder collects an ActivityModule and an
 * AppComponent, and the private constructor runs initialize once. Initialize builds a chain of
 * providers: the app component's ApiService feeds each screen's presenter factory, and each
 * presenter provider feeds that screen's members injector. Callers pass an activity to the
 * matching injectActivity overload, which hands it to the stored injector so the activity's
 * injected members are filled from that screen's providers. The activity Context is cached in a
 * ScopedProvider, while ApiService lookups go to the app component on every request.
 */
package com.solnonia.catcourier.dagger.component;

import android.content.Context;

import com.solnonia.catcourier.dagger.module.ActivityModule;
import com.solnonia.catcourier.dagger.module.ActivityModule_ProvideActivityFactory;
import com.solnonia.catcourier.mvp.presenter.MainPresenter;
import com.solnonia.catcourier.mvp.presenter.MainPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.home.HomeOrderDetailsPresenter;
import com.solnonia.catcourier.mvp.presenter.home.HomeOrderDetailsPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.home.MessagePresenter;
import com.solnonia.catcourier.mvp.presenter.home.MessagePresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.home.PracticePresenter;
import com.solnonia.catcourier.mvp.presenter.home.PracticePresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.home.UseAutherPresenter;
import com.solnonia.catcourier.mvp.presenter.home.UseAutherPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.login.ForgetPasswordPresenter;
import com.solnonia.catcourier.mvp.presenter.login.ForgetPasswordPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.login.UserLoginPresenter;
import com.solnonia.catcourier.mvp.presenter.login.UserLoginPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.login.UserRegistePresenter;
import com.solnonia.catcourier.mvp.presenter.login.UserRegistePresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.ChangePasswordPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.ChangePasswordPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.ChangeUserPhonePresenter;
import com.solnonia.catcourier.mvp.presenter.mine.ChangeUserPhonePresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.ChoosePayTypePresenter;
import com.solnonia.catcourier.mvp.presenter.mine.ChoosePayTypePresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.FinishOrderPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.FinishOrderPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.HealthPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.HealthPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.MyOrderPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.MyOrderPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.OrderDetailPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.OrderDetailPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.ShareFriendPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.ShareFriendPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.ShopingPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.ShopingPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.ShoppingDetailPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.ShoppingDetailPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.UserCenterPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.UserCenterPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.UserInfoPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.UserInfoPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMoneyAccountInfoPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMoneyAccountInfoPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMoneyHistoryPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMoneyHistoryPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMonyChoosePresenter;
import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMonyChoosePresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.money.UserMoneyDetailsPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.money.UserMoneyDetailsPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.splash.SplashPresenter;
import com.solnonia.catcourier.mvp.presenter.splash.SplashPresenter_Factory;
import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.catcourier.mvp.ui.MainActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderDetailsActivity;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderDetailsActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.home.MessageActivity;
import com.solnonia.catcourier.mvp.ui.home.MessageActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.home.PracticeActivity;
import com.solnonia.catcourier.mvp.ui.home.PracticeActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.home.UseAutherActivity;
import com.solnonia.catcourier.mvp.ui.home.UseAutherActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.login.ForgetPasswordActivity;
import com.solnonia.catcourier.mvp.ui.login.ForgetPasswordActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.login.UserLoginActivity;
import com.solnonia.catcourier.mvp.ui.login.UserLoginActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.login.UserRegisterActivity;
import com.solnonia.catcourier.mvp.ui.login.UserRegisterActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.ChangePasswordActivity;
import com.solnonia.catcourier.mvp.ui.mine.ChangePasswordActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.ChangeUserPhoneActivity;
import com.solnonia.catcourier.mvp.ui.mine.ChangeUserPhoneActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.ChoosePayTypeActivity;
import com.solnonia.catcourier.mvp.ui.mine.ChoosePayTypeActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.FinishOrderActivity;
import com.solnonia.catcourier.mvp.ui.mine.FinishOrderActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.HealthActivity;
import com.solnonia.catcourier.mvp.ui.mine.HealthActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.MyOrderActivity;
import com.solnonia.catcourier.mvp.ui.mine.MyOrderActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.OrderDetailActivity;
import com.solnonia.catcourier.mvp.ui.mine.OrderDetailActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.ShareFriendActivity;
import com.solnonia.catcourier.mvp.ui.mine.ShareFriendActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.ShopingActivity;
import com.solnonia.catcourier.mvp.ui.mine.ShopingActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.ShoppingDetailActivity;
import com.solnonia.catcourier.mvp.ui.mine.ShoppingDetailActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.UserCenterActivity;
import com.solnonia.catcourier.mvp.ui.mine.UserCenterActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.UserInfoActivity;
import com.solnonia.catcourier.mvp.ui.mine.UserInfoActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyAccountInfoActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyAccountInfoActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyChooseActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyChooseActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyHistoryActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyHistoryActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.money.UserMoneyDetailsActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.UserMoneyDetailsActivity_MembersInjector;
import com.solnonia.catcourier.mvp.ui.splash.SplashActivity;
import com.solnonia.catcourier.mvp.ui.splash.SplashActivity_MembersInjector;
import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one members injector and one presenter provider per supported
 * screen. The constructor is private, so the only way to get an instance is Builder.build, which
 * has already checked both dependencies. Every provider and injector field is assigned only inside
 * initialize.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  // Activity
  private Provider<Context> provideActivityProvider;

  // Api
  private Provider<ApiService> getApiServiceProvider;

  /**
   * The field pairs below all follow one pattern. The Provider builds a screen's presenter, and
   * the MembersInjector fills that screen's activity from it. Each pair is assigned in initialize
   * with the provider first.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<UserMoneyDetailsActivity>
  userMoneyDetailsActivityMembersInjector;
  private Provider<UserMoneyDetailsPresenter>
  userMoneyDetailsPresenterProvider;

  private MembersInjector<PracticeActivity> practiceActivityMembersInjector;
  private Provider<PracticePresenter> practicePresenterProvider;

  private MembersInjector<ShareFriendActivity>
  shareFriendActivityMembersInjector;
  private Provider<ShareFriendPresenter> shareFriendPresenterProvider;

  private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;
  private Provider<MyOrderPresenter> myOrderPresenterProvider;

  private MembersInjector<ChoosePayTypeActivity>
  choosePayTypeActivityMembersInjector;
  private Provider<ChoosePayTypePresenter> choosePayTypePresenterProvider;

  private MembersInjector<UserCenterActivity> userCenterActivityMembersInjector;
  private Provider<UserCenterPresenter> userCenterPresenterProvider;

  private MembersInjector<FinishOrderActivity>
  finishOrderActivityMembersInjector;
  private Provider<FinishOrderPresenter> finishOrderPresenterProvider;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;
  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<HealthActivity> healthActivityMembersInjector;
  private Provider<HealthPresenter> healthPresenterProvider;

  private MembersInjector<ChangePasswordActivity>
  changePasswordActivityMembersInjector;
  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<UserLoginActivity> userLoginActivityMembersInjector;
  private Provider<UserLoginPresenter> userLoginPresenterProvider;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;
  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<UseAutherActivity> useAutherActivityMembersInjector;
  private Provider<UseAutherPresenter> useAutherPresenterProvider;

  private MembersInjector<HomeOrderDetailsActivity> homeOrderDetailsActivityMembersInjector;
  private Provider<HomeOrderDetailsPresenter> homeOrderDetailsPresenterProvider;

  private MembersInjector<ChangeUserPhoneActivity>
  changeUserPhoneActivityMembersInjector;
  private Provider<ChangeUserPhonePresenter> changeUserPhonePresenterProvider;

  private MembersInjector<TakeMoneyChooseActivity>
  takeMoneyChooseActivityMembersInjector;
  /**
   * The field name follows the presenter class TakeMonyChoosePresenter, not the activity's
   * spelling TakeMoneyChooseActivity. Search for both spellings when tracing this screen.
   */
  private Provider<TakeMonyChoosePresenter> takeMonyChoosePresenterProvider;

  private MembersInjector<TakeMoneyHistoryActivity>
  takeMoneyHistoryActivityMembersInjector;
  private Provider<TakeMoneyHistoryPresenter> takeMoneyHistoryPresenterProvider;

  private MembersInjector<UserRegisterActivity>
  userRegisterActivityMembersInjector;
  /**
   * The presenter class is UserRegistePresenter while the activity is UserRegisterActivity, and
   * the field names keep each spelling as it stands.
   */
  private Provider<UserRegistePresenter> userRegistePresenterProvider;

  private MembersInjector<ForgetPasswordActivity>
  forgetPasswordActivityMembersInjector;
  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  /**
   * Unlike the other screens, this activity's injector is built from two providers, the presenter
   * provider and the ApiService provider; see initialize.
   */
  private MembersInjector<TakeMoneyAccountInfoActivity>
  takeMoneyAccountInfoActivityMembersInjector;
  private Provider<TakeMoneyAccountInfoPresenter>
  takeMoneyAccountInfoPresenterProvider;

  /**
   * Shoping and ShoppingDetail are separate screens with their own presenter and injector, despite
   * the different spelling of the shared word.
   */
  private MembersInjector<ShopingActivity>
  shopingActivityMembersInjector;
  private Provider<ShopingPresenter>
  shopingPresenterProvider;

  private MembersInjector<ShoppingDetailActivity>
  shoppingDetailActivityMembersInjector;
  private Provider<ShoppingDetailPresenter> shoppingDetailPresenterProvider;

  private MembersInjector<OrderDetailActivity>
  orderDetailActivityMembersInjector;
  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;



  /**
   * The assert only runs when assertions are enabled. The real guard against missing dependencies
   * is the pair of checks in Builder.build, which runs before this constructor.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder on each call, so two builders never share module or component
   * references.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here, because each create call captures the provider object it is
   * handed at that moment. A provider must be assigned before anything built from it, or the
   * dependent object would hold null and fail only when an activity is injected. That is why
   * getApiServiceProvider comes before every presenter factory, and each presenter provider comes
   * just before its activity injector.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider keeps the first Context returned by the module's provide method and returns
    // that same object on later calls. As a result, every user of this component sees one activity
    // Context.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // This Factory forwards to the parent AppComponent on every get() and keeps no copy. Each
    // presenter or field that needs an ApiService therefore asks the app component again.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // The appComponent reference is read from the builder when initialize runs. Changing the
          // builder after build() does not affect a component already built.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            // If getApiService returns null, this throws NullPointerException with the message
            // shown. The check happens when a presenter is requested during injection, not when
            // the component is built.
            return Preconditions.checkNotNull(
                appComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The noOp members injector means the presenter gets no field or method injection after
    // construction. Its only supplied dependency is the ApiService provider passed alongside.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getApiServiceProvider);
    // Captures mainPresenterProvider, which the statement above has just assigned. Swapping the
    // two statements would leave the injector holding null.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);
    this.userMoneyDetailsPresenterProvider =
        UserMoneyDetailsPresenter_Factory.create(
            MembersInjectors.<UserMoneyDetailsPresenter>noOp(), getApiServiceProvider);
    this.userMoneyDetailsActivityMembersInjector =
        UserMoneyDetailsActivity_MembersInjector.create(userMoneyDetailsPresenterProvider);
    this.practicePresenterProvider =
        PracticePresenter_Factory.create(MembersInjectors.<PracticePresenter>noOp(), getApiServiceProvider);
    this.practiceActivityMembersInjector =
        PracticeActivity_MembersInjector.create(practicePresenterProvider);

    // Same presenter-then-injector order as above, which is repeated for each remaining screen.
    // Each presenter receives only the shared ApiService provider.
    this.shareFriendPresenterProvider =
        ShareFriendPresenter_Factory.create(
            MembersInjectors.<ShareFriendPresenter>noOp(), getApiServiceProvider);
    this.shareFriendActivityMembersInjector =
        ShareFriendActivity_MembersInjector.create(shareFriendPresenterProvider);

    this.myOrderPresenterProvider =
        MyOrderPresenter_Factory.create(
            MembersInjectors.<MyOrderPresenter>noOp(), getApiServiceProvider);
    this.myOrderActivityMembersInjector =
        MyOrderActivity_MembersInjector.create(myOrderPresenterProvider);

    this.choosePayTypePresenterProvider =
        ChoosePayTypePresenter_Factory.create(
            MembersInjectors.<ChoosePayTypePresenter>noOp(), getApiServiceProvider);
    this.choosePayTypeActivityMembersInjector =
        ChoosePayTypeActivity_MembersInjector.create(choosePayTypePresenterProvider);

    this.userCenterPresenterProvider =
        UserCenterPresenter_Factory.create(
            MembersInjectors.<UserCenterPresenter>noOp(), getApiServiceProvider);
    this.userCenterActivityMembersInjector =
        UserCenterActivity_MembersInjector.create(userCenterPresenterProvider);

    this.finishOrderPresenterProvider =
        FinishOrderPresenter_Factory.create(
            MembersInjectors.<FinishOrderPresenter>noOp(), getApiServiceProvider);
    this.finishOrderActivityMembersInjector =
        FinishOrderActivity_MembersInjector.create(finishOrderPresenterProvider);

    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            MembersInjectors.<MessagePresenter>noOp(), getApiServiceProvider);
    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(messagePresenterProvider);


    // HealthPresenter follows the same wiring, so it depends on the app component's ApiService
    // like every presenter here.
    this.healthPresenterProvider =
        HealthPresenter_Factory.create(
            MembersInjectors.<HealthPresenter>noOp(), getApiServiceProvider);
    this.healthActivityMembersInjector =
        HealthActivity_MembersInjector.create(healthPresenterProvider);

    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            MembersInjectors.<ChangePasswordPresenter>noOp(), getApiServiceProvider);
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(changePasswordPresenterProvider);

    // The splash screen gets no dependencies beyond the ApiService. A failing getApiService
    // therefore surfaces when the splash activity is injected.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(), getApiServiceProvider);
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);

    this.userLoginPresenterProvider =
        UserLoginPresenter_Factory.create(
            MembersInjectors.<UserLoginPresenter>noOp(), getApiServiceProvider);
    this.userLoginActivityMembersInjector =
        UserLoginActivity_MembersInjector.create(userLoginPresenterProvider);

    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(
            MembersInjectors.<UserInfoPresenter>noOp(), getApiServiceProvider);
    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(userInfoPresenterProvider);

    this.useAutherPresenterProvider =
        UseAutherPresenter_Factory.create(
            MembersInjectors.<UseAutherPresenter>noOp(), getApiServiceProvider);
    this.useAutherActivityMembersInjector =
        UseAutherActivity_MembersInjector.create(useAutherPresenterProvider);

    this.homeOrderDetailsPresenterProvider =
        HomeOrderDetailsPresenter_Factory.create(
            MembersInjectors.<HomeOrderDetailsPresenter>noOp(), getApiServiceProvider);
    this.homeOrderDetailsActivityMembersInjector =
        HomeOrderDetailsActivity_MembersInjector.create(homeOrderDetailsPresenterProvider);

    this.changeUserPhonePresenterProvider =
        ChangeUserPhonePresenter_Factory.create(
            MembersInjectors.<ChangeUserPhonePresenter>noOp(), getApiServiceProvider);
    this.changeUserPhoneActivityMembersInjector =
        ChangeUserPhoneActivity_MembersInjector.create(changeUserPhonePresenterProvider);

    // The presenter provider is named after TakeMonyChoosePresenter but is consumed by
    // TakeMoneyChooseActivity's injector on the next statement.
    this.takeMonyChoosePresenterProvider =
        TakeMonyChoosePresenter_Factory.create(
            MembersInjectors.<TakeMonyChoosePresenter>noOp(), getApiServiceProvider);
    this.takeMoneyChooseActivityMembersInjector =
        TakeMoneyChooseActivity_MembersInjector.create(takeMonyChoosePresenterProvider);

    this.takeMoneyHistoryPresenterProvider =
        TakeMoneyHistoryPresenter_Factory.create(
            MembersInjectors.<TakeMoneyHistoryPresenter>noOp(), getApiServiceProvider);
    this.takeMoneyHistoryActivityMembersInjector =
        TakeMoneyHistoryActivity_MembersInjector.create(takeMoneyHistoryPresenterProvider);

    // The UserRegistePresenter provider is assigned before UserRegisterActivity's injector
    // captures it.
    this.userRegistePresenterProvider =
        UserRegistePresenter_Factory.create(
            MembersInjectors.<UserRegistePresenter>noOp(), getApiServiceProvider);
    this.userRegisterActivityMembersInjector =
        UserRegisterActivity_MembersInjector.create(userRegistePresenterProvider);

    this.forgetPasswordPresenterProvider =
        ForgetPasswordPresenter_Factory.create(
            MembersInjectors.<ForgetPasswordPresenter>noOp(), getApiServiceProvider);
    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(forgetPasswordPresenterProvider);

    this.takeMoneyAccountInfoPresenterProvider =
        TakeMoneyAccountInfoPresenter_Factory.create(
            MembersInjectors.<TakeMoneyAccountInfoPresenter>noOp(), getApiServiceProvider);
    // This is the only injector that also takes getApiServiceProvider directly, so this activity
    // gets an ApiService member besides its presenter. The argument order must match the create
    // signature of TakeMoneyAccountInfoActivity_MembersInjector.
    this.takeMoneyAccountInfoActivityMembersInjector =
        TakeMoneyAccountInfoActivity_MembersInjector.create(takeMoneyAccountInfoPresenterProvider,getApiServiceProvider);

    this.shopingPresenterProvider =
        ShopingPresenter_Factory.create(
            MembersInjectors.<ShopingPresenter>noOp(), getApiServiceProvider);
    this.shopingActivityMembersInjector =
        ShopingActivity_MembersInjector.create(shopingPresenterProvider);

    this.shoppingDetailPresenterProvider =
        ShoppingDetailPresenter_Factory.create(
            MembersInjectors.<ShoppingDetailPresenter>noOp(), getApiServiceProvider);
    this.shoppingDetailActivityMembersInjector =
        ShoppingDetailActivity_MembersInjector.create(shoppingDetailPresenterProvider);


    // This is the last screen pair. Adding a screen means a field pair, the two assignments here
    // in this order, an injectActivity overload and the matching declaration in ActivityComponent.
    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(
            MembersInjectors.<OrderDetailPresenter>noOp(), getApiServiceProvider);
    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);

  }

  /**
   * Returns the cached activity Context. The first call triggers ActivityModule's provide method,
   * and later calls reuse that result.
   */
  @Override
  public Context getActivityContext() {
    return provideActivityProvider.get();
  }



  /**
   * Each overload only forwards to its screen's stored injector. Java picks the overload at
   * compile time by the argument's declared type, so the caller must pass the concrete activity
   * type.
   */
  @Override
  public void injectActivity(MainActivity mainActivity) {
    // Fills the activity's injected members from mainPresenterProvider. Calling it again on the
    // same activity overwrites them with whatever the provider returns on that call.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(UserMoneyDetailsActivity mainActivity) {
    userMoneyDetailsActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(PracticeActivity mainActivity) {
    practiceActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(ShareFriendActivity mainActivity) {
    shareFriendActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(MyOrderActivity mainActivity) {
    myOrderActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(ChoosePayTypeActivity mainActivity) {
    choosePayTypeActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(UserCenterActivity mainActivity) {
    userCenterActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(FinishOrderActivity mainActivity) {
    finishOrderActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(MessageActivity mainActivity) {
    messageActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(HealthActivity mainActivity) {
    healthActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(ChangePasswordActivity mainActivity) {
    changePasswordActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * If the app component's getApiService returns null, the NullPointerException raised by the
   * Factory in initialize surfaces here, while the splash presenter is built.
   */
  @Override
  public void injectActivity(SplashActivity mainActivity) {
    splashActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(UserLoginActivity mainActivity) {
    userLoginActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(UserInfoActivity mainActivity) {
    userInfoActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(UseAutherActivity mainActivity) {
    useAutherActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(HomeOrderDetailsActivity mainActivity) {
    homeOrderDetailsActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(ChangeUserPhoneActivity mainActivity) {
    changeUserPhoneActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(TakeMoneyChooseActivity mainActivity) {
    takeMoneyChooseActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(TakeMoneyHistoryActivity mainActivity) {
    takeMoneyHistoryActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(UserRegisterActivity mainActivity) {
    userRegisterActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(ForgetPasswordActivity mainActivity) {
    forgetPasswordActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * This injector pulls an ApiService for the presenter and another for the activity's own member.
   * One call here can therefore ask AppComponent.getApiService twice.
   */
  @Override
  public void injectActivity(TakeMoneyAccountInfoActivity mainActivity) {
    takeMoneyAccountInfoActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(ShopingActivity mainActivity) {
    shopingActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectActivity(ShoppingDetailActivity mainActivity) {
    shoppingDetailActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * This is the last overload. An activity type with no overload here cannot be injected by this
   * component.
   */
  @Override
  public void injectActivity(OrderDetailActivity mainActivity) {
    orderDetailActivityMembersInjector.injectMembers(mainActivity);
  }



  /**
   * Collects the two required dependencies. Both setters reject null immediately, and build
   * refuses to run until both are set, so initialize never reads a missing one.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule is checked first, so with neither dependency set the error names only the
     * module, as in the message "com.solnonia.catcourier.dagger.module.ActivityModule must be
     * set". Each call creates a new component, so calling build twice yields two components with
     * separate ScopedProviders for the Context.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module, so misuse fails at
     * this call rather than later in build. Returns this for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Applies the same null rejection. The stored AppComponent becomes the source of every
     * ApiService this component hands out.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
