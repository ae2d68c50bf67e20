/*
 * Drives app-wide jobs end to end through AppHost against the backend replacement: the update
 * offer, its download and the installer hand-off; web pages opened with the session cookie;
 * sharing and saving the QR code; the location service reporting fixes across an expired session;
 * and push messages turned into notifications. Each test builds a fresh AppHost with mounted
 * external storage, and stops every open screen and the server afterwards. The private helpers act
 * for Android and the user: they run a service the app asked to start, answer a permission request
 * with allow, deliver a push payload and fire a notification's intent.
 */
package com.solnonia.catcourier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.igexin.sdk.PushManager;
import com.solnonia.catcourier.mvp.download.DownService;
import com.solnonia.catcourier.mvp.service.LocalService;
import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.catcourier.mvp.ui.home.MessageActivity;
import com.solnonia.catcourier.mvp.ui.home.WebActivity;
import com.solnonia.catdispatch.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

/** Update check and install, web pages, share, background location, push notifications. */
@RunWith(RobolectricTestRunner.class)
public class AppWideJobsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The download and the QR picture are written under external storage, so it is marked
        // mounted before any screen comes up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // ---------------------------------------------------------------- update

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Activity main = host.home(AppHost.APPROVED);
        // Home asks for the storage permission before the update offer appears, so the dialog is
        // only looked up once the request is granted.
        grantAsked(main, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertNotNull("the change text is shown", host.findText(offer.getWindow().getDecorView(), "1. 优化抢单列表\n2. 修复已知问题"));
        assertNotNull(host.findText(offer.getWindow().getDecorView(), "暂不更新"));
        host.findText(offer.getWindow().getDecorView(), "前去更新").performClick();
        host.idle();

        // Clicking the offer only asks Android to start the download service; Robolectric records
        // the request, and this helper runs it.
        startService(DownService.class);
        Intent[] install = new Intent[1];
        // Started activities are drained until one has the VIEW action, which is the installer
        // intent; any other activity started on the way is skipped. The array hands the intent out
        // of the lambda.
        host.waitFor(() -> (install[0] = shadowOf(host.app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        assertEquals("com.solnonia.catdispatch.fileProvider", install[0].getData().getAuthority());
        // The file is found by taking the URI's path without its leading /external/ and resolving
        // the rest under external storage, so /external/a/b-1.1.apk becomes a/b-1.1.apk there.
        File apk = new File(Environment.getExternalStorageDirectory(),
                install[0].getData().getPath().substring("/external/".length()));
        assertTrue(apk.getPath(), apk.getName().endsWith("1.1.apk"));
        // Opening the download as a zip and reading its README checks that the served package
        // arrived whole, not only that a file of the right name exists.
        try (ZipFile zip = new ZipFile(apk)) {
            String readme = new String(zip.getInputStream(zip.getEntry("README.txt")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(readme, readme.startsWith("Courier app update 1.1"));
        }
    }

    @Test
    public void forcedUpdateDeclinedClosesHomeAndTheSameVersionIsNotOffered() {
        // The server now offers 1.2 with the flag 1, and declining this offer must finish the home
        // screen.
        host.server.setVersion("1.2", "必须更新", 1);
        Activity main = host.home(AppHost.APPROVED);
        grantAsked(main, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(host.findText(offer, "必须更新"));
        host.findText(offer, "退出应用").performClick();
        host.idle();
        assertTrue(main.isFinishing());

        // the version installed now (1.0, the manifest's versionName) is offered neither on home nor in settings
        host.server.setVersion("1.0", "当前版本", 0);
        // Dialogs from the first run are cleared so that the final check sees only dialogs of the
        // second run.
        ShadowDialog.reset();
        main = host.home(AppHost.APPROVED);
        host.click(R.id.user_setting);
        Activity settings = host.next();
        host.click(R.id.check_version);
        host.waitFor(() -> "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The offer on home comes only after a storage request, so no request on either screen
        // means nothing was offered.
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNull(shadowOf(settings).getLastRequestedPermission());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本") != null);
    }

    @Test
    public void downloadThatCannotBeStoredEndsWithAMessage() throws Exception {
        // a file stands where the download folder would go
        assertTrue(new File(Environment.getExternalStorageDirectory(), "catpay").createNewFile());
        Activity main = host.home(AppHost.APPROVED);
        grantAsked(main, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前去更新").performClick();
        host.idle();
        // The service cannot create its folder where a plain file already stands, so the test
        // waits for the failure toast.
        startService(DownService.class);
        host.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void versionsCompareAsNumbersAndAnAnswerWithoutOneOffersNothing() {
        // The installed version is set to 1.9 and the server offers 1.10; the offer appears only
        // if the parts compare as numbers (10 > 9), since compared as text "1.10" sorts before
        // "1.9".
        shadowOf(host.app.getPackageManager()).getInternalMutablePackageInfo(host.app.getPackageName()).versionName = "1.9";
        host.server.setVersion("1.10", "第十版", 0);
        Activity main = host.home(AppHost.APPROVED);
        grantAsked(main, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNotNull(host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "第十版"));

        // An answer with no version must make settings report the app as up to date rather than
        // offer anything.
        host.server.setVersion(null, "", 0);
        host.click(R.id.user_setting);
        host.next();
        host.click(R.id.check_version);
        host.waitFor(() -> "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- web pages

    @Test
    public void rulesAndAgreementPagesOpenWithTheSessionCookie() {
        // home takes the courier id from the mobile's last digit, so this is courier 2.
        Activity main = host.home("13800000002");
        host.click(R.id.user_setting);
        host.next();
        host.click(R.id.manager_detail);
        assertPage("http://sale.example/index.php?m=Index&c=Center&a=agreement&step=4");

        // The click goes to the home screen object kept from before settings opened; the screen it
        // starts is brought up, and its protocol link opens the second page.
        main.findViewById(R.id.submit_auther).performClick();
        host.idle();
        host.next();
        host.click(R.id.cat_protocol);
        assertPage("http://portal.example/agreement.php?m=Index&c=Center&a=agreement&step=2");
    }

    /**
     * Brings up the screen started last, requires the web screen, compares the URL its web view
     * loaded last, and requires a session cookie stored for the server's base URL.
     */
    private void assertPage(String url) {
        Activity web = host.next();
        assertTrue(web instanceof WebActivity);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(host.server.baseUrl());
        assertTrue(cookie, cookie != null && cookie.contains("COURIER_SESSION="));
    }

    // ---------------------------------------------------------------- share

    @Test
    public void shareCompletesAndTheQrCodeSavesOnLongPress() {
        host.home(AppHost.APPROVED);
        host.click(R.id.share_friend);
        Activity share = host.next();
        // The share screen's content is hidden until its data has loaded, so the test waits before
        // clicking.
        host.waitFor(() -> share.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);

        host.click(R.id.share);
        host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "WechatMoments").performClick();
        host.idle();
        // The second entry of the platform list is read as the one picked in the dialog; its last
        // share parameters are what the app sent.
        Platform moments = ShareSDK.getPlatformList()[1];
        HashMap<String, Object> sent = moments.getLastShareParams();
        assertEquals("加入我们,一起做骑手", sent.get("title"));
        assertEquals("时间自由,多劳多得,注册即可参加新人培训", sent.get("text"));
        assertEquals("https://courier.example/invite?courier=1", sent.get("url"));
        assertEquals(host.server.baseUrl() + "img/share.png", sent.get("imageUrl"));

        // A long press asks for the storage permission before saving; once it is granted, the test
        // waits for the save toast and checks that the file is not empty.
        share.findViewById(R.id.image).performLongClick();
        grantAsked(share, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.waitFor(() -> "保存成功,保存在/maidanmao/picture中".equals(ShadowToast.getTextOfLatestToast()));
        File qr = new File(Environment.getExternalStorageDirectory(), "maidanmao/picture/qrcode.png");
        assertTrue(qr.length() > 0);
    }

    // ---------------------------------------------------------------- background location

    @Test
    public void eachFixIsReportedAlsoAfterTheSessionTimedOut() {
        // The fix is moved before home comes up, so the service's first report must carry these
        // coordinates.
        moveTo(39.920, 116.410);
        host.home(AppHost.APPROVED);
        startService(LocalService.class);
        host.waitFor(() -> at(116.410, 39.920));

        // a minute later, after the server ended the session: the 408 logs in again and the fix arrives
        host.server.expireSessions();
        moveTo(39.930, 116.420);
        // Moving the main looper's clock on a minute lets work that the service posted for later
        // run now.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        host.waitFor(() -> at(116.420, 39.930));
    }

    /**
     * Replaces only the network provider's last fix, stamped a second ahead so it is newer than
     * the one AppHost stored at start.
     */
    private void moveTo(double lat, double lng) {
        LocationManager manager = host.app.getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis() + 1000);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /**
     * Compares the server's stored position for the approved courier with ==, longitude first, so
     * the coordinates must reach the server unchanged.
     */
    private boolean at(double x, double y) {
        double[] p = host.server.position(AppHost.APPROVED);
        return p != null && p[0] == x && p[1] == y;
    }

    // ---------------------------------------------------------------- push

    @Test
    public void orderPushesOpenHomeAndOtherPushesOpenMessages() {
        Activity main = host.home(AppHost.APPROVED);
        // the new-task tab's marker (child 1 of the tab view) shows a new order; the list's refresh hides it
        View newTaskMark = ((ViewGroup) host.findText(main.getWindow().getDecorView(), "新任务").getParent()).getChildAt(1);
        // The acknowledgement count is taken first, so the final checks count only the four pushes
        // sent here.
        int acks = PushManager.getInstance().getFeedbacks().size();
        for (int code : new int[]{3, 4}) {
            // Refreshing hides the marker, so each order push starts from a hidden marker and must
            // show it again.
            main.findViewById(R.id.refresh).performClick();
            host.idle();
            assertEquals(View.GONE, newTaskMark.getVisibility());
            Notification n = push("{\"title\":\"新订单\",\"code\":" + code + ",\"msg\":\"附近有新订单\"}");
            assertEquals("附近有新订单", n.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(View.VISIBLE, newTaskMark.getVisibility());
            assertTrue(open(n) instanceof MainActivity);
        }
        for (int code : new int[]{1, 2}) {
            Notification n = push("{\"title\":\"系统消息\",\"code\":" + code + ",\"msg\":\"消息" + code + "\"}");
            assertEquals("消息" + code, n.extras.getString(Notification.EXTRA_TEXT));
            assertTrue(open(n) instanceof MessageActivity);
        }
        // Four pushes give four acknowledgements, and the last of them carries action id 90001.
        assertEquals(acks + 4, PushManager.getInstance().getFeedbacks().size());
        assertEquals(90001, PushManager.getInstance().getFeedbacks().get(acks + 3).actionid);
    }

    @Test
    public void pushWithoutPayloadIsAcknowledgedWithoutNotification() {
        host.home(AppHost.APPROVED);
        int acks = PushManager.getInstance().getFeedbacks().size();
        // A push without payload must still be acknowledged, post no notification and leave home
        // on top.
        assertNotNull(PushManager.getInstance().pushMessage(host.app, "1", null));
        host.idle();
        assertEquals(acks + 1, PushManager.getInstance().getFeedbacks().size());
        assertEquals(0, shadowOf(host.app.getSystemService(NotificationManager.class)).size());
        assertTrue(host.current() instanceof MainActivity);
    }

    /**
     * Sends the payload as UTF-8 bytes, runs the looper and reads the notification posted with id
     * 0, so each push is expected under that same id.
     */
    private Notification push(String payload) {
        assertNotNull(PushManager.getInstance().pushMessage(host.app, "1", payload.getBytes(StandardCharsets.UTF_8)));
        host.idle();
        return shadowOf(host.app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    private Activity open(Notification notification) {
        try {
            // Firing the content intent is what a tap on the notification does; the screen it
            // starts is brought up next.
            notification.contentIntent.send();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return host.next();
    }

    // ---------------------------------------------------------------- helpers

    /** Android runs the service the app asked to start. */
    private void startService(Class<? extends Service> type) {
        // Takes recorded service starts in order, skipping those of other classes; an empty queue
        // fails. The matching intent is run through create and one start command with start id 1.
        Intent started;
        do {
            started = shadowOf(host.app).getNextStartedService();
            assertNotNull(type.getSimpleName() + " not started", started);
        } while (!started.getComponent().getClassName().equals(type.getName()));
        Robolectric.buildService(type, started).create().startCommand(0, 1);
    }

    /** The user answers the app's permission request with "allow". */
    private void grantAsked(Activity activity, String permission) {
        // Waits for a request, requires exactly this one permission, grants it to the app, then
        // hands the granted result to the activity as Android would; granting first means a check
        // made during the callback also passes.
        host.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, asked.requestedPermissions);
        shadowOf(host.app).grantPermissions(permission);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        host.idle();
    }
}
