package com.solnonia.catcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.igexin.sdk.PushManager;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.service.LocalService;
import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.catcourier.mvp.ui.guide.GuideActivity;
import com.solnonia.catcourier.mvp.ui.home.WebActivity;
import com.solnonia.catcourier.mvp.ui.login.ForgetPasswordActivity;
import com.solnonia.catcourier.mvp.ui.login.LoginResultActivity;
import com.solnonia.catcourier.mvp.ui.login.UserLoginActivity;
import com.solnonia.catcourier.mvp.ui.login.UserRegisterActivity;
import com.solnonia.catcourier.mvp.ui.mine.ChangePasswordActivity;
import com.solnonia.catcourier.mvp.ui.mine.ChangeUserPhoneActivity;
import com.solnonia.catcourier.mvp.ui.mine.UserInfoActivity;
import com.solnonia.catcourier.mvp.ui.splash.SplashActivity;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The account jobs, each from the app's start through its own screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    private static final String WRONG_CODE = "验证码错误或已过期";

    private AppHost host;
    /** The screen the user is on: the newest one, or the one a back press returned to. */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void guideIsShownOnceAndItsLastPageOpensLogin() {
        toLogin();
        assertNull("a second screen after the guide", shadowOf(host.app).getNextStartedActivity());
        assertTrue((screen = host.launch()) instanceof SplashActivity);
        assertTrue((screen = host.next()) instanceof UserLoginActivity);
    }

    @Test
    public void logIn() {
        toLogin();
        host.type(screen, R.id.user_phone, AppHost.APPROVED);
        assertEquals("账号或密码不能为空", tap(R.id.login_btn));
        host.type(screen, R.id.user_password, "654321");
        assertEquals("账号或密码错误", answer(R.id.login_btn));
        logIn(AppHost.APPROVED, AppHost.PASSWORD);
        assertEquals("张伟", host.text(screen, R.id.user_name));
        assertEquals("13800000001@123456", stored());
        assertTrue(PushManager.getInstance().getBoundAliases().contains("1"));
    }

    @Test
    public void registerANewCourierAndLogIn() {
        toLogin();
        host.click(screen, R.id.btn_register);
        Activity form = screen = host.next();
        assertTrue(form instanceof UserRegisterActivity);
        host.click(screen, R.id.user_protocol);
        assertTrue((screen = host.next()) instanceof WebActivity);
        assertEquals("http://courier.example/index.php?m=Index&c=Center&a=agreement&step=1",
                shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        pressBack();
        assertTrue(screen.isFinishing());
        screen = form;
        String mobile = "13900000011";
        fillRegistration(mobile, "abc123", "abc123");
        assertEquals("验证码已发送", toastAfterSend(R.id.send_code));
        host.type(screen, R.id.user_yz, host.server.smsCode(mobile, "0"));
        assertEquals("请先阅读并同意用户协议", tap(R.id.btn_register));
        ((CheckBox) screen.findViewById(R.id.agree_protocol)).setChecked(true);
        host.click(screen, R.id.btn_register);
        assertTrue((screen = host.next()) instanceof LoginResultActivity);
        assertEquals("注册成功", screen.getTitle().toString());
        assertEquals("注册成功,请使用手机号登录", host.text(screen, R.id.result_describe));
        host.click(screen, R.id.login_btn);
        assertTrue((screen = host.next()) instanceof UserLoginActivity);
        logIn(mobile, "abc123");
        assertEquals("139****0011", host.text(screen, R.id.user_name));
    }

    @Test
    public void registrationMistakesAreRefused() {
        toLogin();
        host.click(screen, R.id.btn_register);
        screen = host.next();
        ((CheckBox) screen.findViewById(R.id.agree_protocol)).setChecked(true);
        assertEquals("手机号不能为空", tap(R.id.send_code));
        fillRegistration("13800000002", "abc123", "abc123");
        assertEquals("该手机号已注册", toastAfterSend(R.id.send_code));
        fillRegistration("13900000012", "abc123", "abc124");
        assertEquals("验证码已发送", toastAfterSend(R.id.send_code));
        assertEquals("请将信息填写完整", tap(R.id.btn_register));
        host.type(screen, R.id.user_yz, wrong(host.server.smsCode("13900000012", "0")));
        assertEquals("两次密码不一致!", tap(R.id.btn_register));
        host.type(screen, R.id.user_repassword, "abc123");
        assertEquals(WRONG_CODE, answer(R.id.btn_register));
    }

    @Test
    public void resetAForgottenPassword() {
        toLogin();
        host.click(screen, R.id.forget_password);
        assertTrue((screen = host.next()) instanceof ForgetPasswordActivity);
        String mobile = "13800000003";
        host.type(screen, R.id.user_phone, mobile);
        assertEquals("验证码已发送", toastAfterSend(R.id.send_message));
        host.type(screen, R.id.password, "new789");
        host.type(screen, R.id.repassword, "new780");
        assertEquals("请将信息填写完整", tap(R.id.password_back));
        host.type(screen, R.id.message_code, wrong(host.server.smsCode(mobile, "1")));
        assertEquals("两次密码不一致!", tap(R.id.password_back));
        host.type(screen, R.id.repassword, "new789");
        assertEquals(WRONG_CODE, answer(R.id.password_back));
        host.type(screen, R.id.message_code, host.server.smsCode(mobile, "1"));
        host.click(screen, R.id.password_back);
        assertTrue((screen = host.next()) instanceof LoginResultActivity);
        assertEquals("密码已找回", screen.getTitle().toString());
        assertEquals("密码已重置,请使用新密码登录", host.text(screen, R.id.result_describe));
        host.click(screen, R.id.login_btn);
        screen = host.next();
        host.type(screen, R.id.user_phone, mobile);
        host.type(screen, R.id.user_password, AppHost.PASSWORD);
        assertEquals("账号或密码错误", answer(R.id.login_btn));
        logIn(mobile, "new789");
    }

    @Test
    public void changePasswordThenLogInAgain() {
        toSettings("13800000004");
        host.click(screen, R.id.change_password);
        assertTrue((screen = host.next()) instanceof ChangePasswordActivity);
        host.type(screen, R.id.old_pwd, "111111");
        host.type(screen, R.id.new_pwd, "pa@ss44");
        assertEquals("请将信息填写完整!", tap(R.id.btn_change_password));
        host.type(screen, R.id.re_new_pwd, "pa@ss45");
        assertEquals("两次输入的密码不一致!", tap(R.id.btn_change_password));
        host.type(screen, R.id.re_new_pwd, "pa@ss44");
        assertEquals("原密码错误", answer(R.id.btn_change_password));
        host.type(screen, R.id.old_pwd, AppHost.PASSWORD);
        host.click(screen, R.id.btn_change_password);
        confirm("密码修改成功,请重新登录");
        assertClearedToLogin();
        logIn("13800000004", "pa@ss44");
        // the password, "@" and all, logs in again after the session ends and when the app starts again
        host.server.expireSessions();
        Activity messages = host.open(screen, R.id.user_message);
        host.waitFor(() -> host.shownTexts(messages.getWindow().getDecorView()).contains("暂无系统消息"));
        assertTrue((screen = host.launch()) instanceof SplashActivity);
        assertTrue((screen = host.next()) instanceof MainActivity);
    }

    @Test
    public void changePhoneThenLogInWithTheNewOne() {
        toSettings("13800000002");
        host.click(screen, R.id.change_user_phone);
        assertTrue((screen = host.next()) instanceof ChangeUserPhoneActivity);
        assertEquals("13800000002", host.text(screen, R.id.user_phone_number));
        assertEquals("验证码已发送", toastAfterSend(R.id.send_message));
        assertFalse(screen.findViewById(R.id.send_message).isEnabled());
        host.type(screen, R.id.new_phone, "13900000022");
        assertEquals("请将信息填写完整", tap(R.id.submit));
        String code = host.server.smsCode("13800000002", "2");
        host.type(screen, R.id.message_code, wrong(code));
        assertEquals(WRONG_CODE, answer(R.id.submit));
        host.type(screen, R.id.message_code, code);
        host.click(screen, R.id.submit);
        confirm("手机号修改成功,请重新登录");
        assertClearedToLogin();
        host.type(screen, R.id.user_phone, "13800000002");
        host.type(screen, R.id.user_password, AppHost.PASSWORD);
        assertEquals("账号或密码错误", answer(R.id.login_btn));
        logIn("13900000022", AppHost.PASSWORD);
    }

    // the SMS button's countdown (RxJavaUtils.timeDown) reaches 0 and gives the button back
    @Test
    public void smsButtonIsEnabledAgainWhenItsCountdownReachesZero() {
        toSettings("13800000003");
        host.click(screen, R.id.change_user_phone);
        screen = host.next();
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            assertEquals("验证码已发送", toastAfterSend(R.id.send_message));
            for (int second = 0; second < 59; second++) {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                host.idle();
            }
            assertEquals("重新发送(1)", host.text(screen, R.id.send_message));
            assertFalse(screen.findViewById(R.id.send_message).isEnabled());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            host.idle();
            assertEquals("重新发送", host.text(screen, R.id.send_message));
            assertTrue(screen.findViewById(R.id.send_message).isEnabled());
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void logOutFromSettings() {
        toSettings(AppHost.APPROVED);
        assertTrue(PushManager.getInstance().getBoundAliases().contains("1"));
        host.click(screen, R.id.exit_login);
        confirm("您确定要退出该账号?");
        assertClearedToLogin();
        assertEquals("", stored());
        assertFalse(PushManager.getInstance().getBoundAliases().contains("1"));
        screen = host.launch();
        assertTrue("no auto-login after logging out", (screen = host.next()) instanceof UserLoginActivity);
    }

    @Test
    public void backTwiceOnTheHomeScreenExits() {
        toLogin();
        logIn("13800000003", AppHost.PASSWORD);
        assertTrue(PushManager.getInstance().getBoundAliases().contains("3"));
        assertEquals(LocalService.class.getName(), shadowOf(host.app).getNextStartedService().getComponent().getClassName());
        pressBack();
        assertEquals("在按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        pressBack();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(PushManager.getInstance().getBoundAliases().contains("3"));
        assertEquals(LocalService.class.getName(), shadowOf(host.app).getNextStoppedService().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /** From the launcher (through the guide's three pages on a fresh install) to the login screen. */
    private void toLogin() {
        screen = host.launch();
        if ((screen = host.next()) instanceof UserLoginActivity) return;
        assertTrue(screen instanceof GuideActivity);
        ViewPager pager = screen.findViewById(R.id.guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        host.idle();
        shown(R.id.now_use).performClick();
        host.idle();
        assertTrue(screen.isFinishing());
        assertTrue((screen = host.next()) instanceof UserLoginActivity);
    }

    /** A courier logs in, then opens the drawer's settings item. */
    private void toSettings(String mobile) {
        toLogin();
        logIn(mobile, AppHost.PASSWORD);
        host.click(screen, R.id.open_menu);
        host.click(screen, R.id.user_setting);
        assertTrue((screen = host.next()) instanceof UserInfoActivity);
    }

    private void logIn(String mobile, String password) {
        host.type(screen, R.id.user_phone, mobile);
        host.type(screen, R.id.user_password, password);
        host.click(screen, R.id.login_btn);
        assertTrue((screen = host.next()) instanceof MainActivity);
        assertEquals(mobile + "@" + password, stored());
    }

    private void pressBack() {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.idle();
    }

    private void fillRegistration(String mobile, String password, String repeat) {
        host.type(screen, R.id.user_phone, mobile);
        host.type(screen, R.id.user_password, password);
        host.type(screen, R.id.user_repassword, repeat);
    }

    private void assertClearedToLogin() {
        assertTrue((screen = host.next()) instanceof UserLoginActivity);
        int flags = screen.getIntent().getFlags();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Presses the dialog's confirm button after checking its message. */
    private void confirm(String message) {
        host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && host.findShownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        host.findShownText(dialog.getWindow().getDecorView(), "确定").performClick();
        host.idle();
        assertFalse(dialog.isShowing());
    }

    /** Taps a control whose check runs on the device; returns the toast it shows. */
    private String tap(int id) {
        int before = ShadowToast.shownToastCount();
        host.click(screen, id);
        assertEquals(before + 1, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a control that asks the server; returns the toast of its answer. */
    private String answer(int id) {
        int before = ShadowToast.shownToastCount();
        host.click(screen, id);
        host.waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Taps a send-code button and returns the server's answer. A tap made before the screen's return_u answer has
     * arrived is refused as expired (the answer carries a fresh value), so the user taps once more.
     */
    private String toastAfterSend(int id) {
        String message = answer(id);
        if (message.equals("请求已失效,请重新发送")) {
            message = answer(id);
        }
        return message;
    }

    private static String wrong(String code) {
        return code.equals("000000") ? "000001" : "000000";
    }

    /** The one view with this id that is shown (the pager's pages share ids). */
    private View shown(int id) {
        List<View> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, found);
        for (View view : found) {
            if (view.isShown()) return view;
        }
        throw new AssertionError("no shown view " + id);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, found);
        }
    }

    private String stored() {
        return SharedPreferencesUtil.getInstance(host.app).getString(Constants.Shared.SHARE_CURRENT_USER_PASSWORD);
    }
}
