/*
 * Robolectric tests that drive the courier app's home screen and delivery orders end to end and
 * check both what the screens show and what the server then holds. Each test gets a new AppHost in
 * setUp and stops it in tearDown. Screen steps go through small helpers: home, front, rows, row
 * and tapIn. Server state is read over HTTP through call and post, which log in as a given mobile
 * and post a JSON body to the host's server. The home activity returned by home() is kept in
 * mMain. The fragment lookup searches that activity, and front() falls back to it once the current
 * screen is finishing.
 */
package com.solnonia.catcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderDetailsActivity;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderTakeFragment;
import com.solnonia.catcourier.mvp.ui.home.NewTasksFragment;
import com.solnonia.catcourier.mvp.ui.home.UseAutherActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyChooseActivity;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.LocalImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The home screen and the delivery jobs, from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so that every row of a list is laid out
public class HomeDeliveryJobsTest {
    /**
     * Mobiles besides AppHost.APPROVED: UNVERIFIED is a courier whose identity is not yet
     * approved, and OTHER acts as a rival courier in otherCourierGrabs.
     */
    private static final String UNVERIFIED = "13800000002";
    private static final String OTHER = "13800000003";
    /**
     * Store names, matched against the text of each row's R.id.name view.
     */
    private static final String STORE1 = "老北京炸酱面馆";
    private static final String STORE2 = "鲜果时光水果店";
    private AppHost host;
    /**
     * Set by home() and replaced after recreate(). fragment() searches its fragment manager, so it
     * must always be the live home activity.
     */
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so no host outlives its test.
        host.stop();
    }

    @Test
    public void homeScreenShowsCourierUnreadNoticeGuideAndDrawer() {
        home(AppHost.APPROVED);
        assertEquals("张伟", host.text(front(), R.id.user_name));
        assertEquals(AppHost.APPROVED, host.text(front(), R.id.user_phone));
        // The notice is filled in from a server answer, so it is awaited rather than read at once.
        host.waitFor(() -> front().findViewById(R.id.exam_info).getVisibility() == View.VISIBLE);
        assertEquals("您还有2门培训课程未完成,点击前往培训", host.text(front(), R.id.exam_info));
        // getCreatedFromResId shows which mipmap the message icon was set from; this one is
        // expected while unread messages exist.
        assertEquals(R.mipmap.ic_message_has,
                shadowOf(((ImageView) front().findViewById(R.id.user_message)).getDrawable()).getCreatedFromResId());
        // first use: the overlay steps centre, left, right, then is gone for good
        assertEquals(View.VISIBLE, front().findViewById(R.id.guide_root).getVisibility());
        for (int i = 0; i < 3; i++) host.click(front(), R.id.user_know);
        assertEquals(View.GONE, front().findViewById(R.id.guide_root).getVisibility());
        // The guide being dismissed must also be recorded on the app object, not just hidden on
        // screen.
        assertTrue(((BaApp) host.app).homeContentVisited());
        host.click(front(), R.id.open_menu);
        host.click(front(), R.id.account_money);
        // Opening the drawer and tapping the money entry must start the withdrawal-choice screen;
        // started() skips any other intents started before it.
        assertNotNull(started(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(TakeMoneyChooseActivity.class.getName())));
    }

    // Identity verification of the unverified courier: a missing field, photos from the picker, upload, review, approval
    @Test
    public void unverifiedCourierSubmitsIdentityAndIsApproved() throws Exception {
        home(UNVERIFIED);
        // The message text comes from the server's verify answer, so the test waits until it
        // matches.
        host.waitFor(() -> "您尚未提交身份认证".equals(host.text(front(), R.id.auther_message)));
        host.click(front(), R.id.submit_auther);
        // The screen started by the submit tap; it is also where the picker's results are later
        // delivered.
        Activity auther = host.next();
        assertTrue(auther instanceof UseAutherActivity);
        ((EditText) front().findViewById(R.id.real_name)).setText("赵敏");
        // With only the name filled in, the completeness check fires first.
        host.click(front(), R.id.submit);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        ((EditText) front().findViewById(R.id.id_card_number)).setText("110101199505052345");
        // Both text fields are now filled, so the next refusal is about the missing photos. This
        // shows the text fields are checked before the photos.
        host.click(front(), R.id.submit);
        assertEquals("请选择对应的照片", ShadowToast.getTextOfLatestToast());
        // Each photo tap starts the picker, and the result is fed back to this screen. Both photos
        // are needed before submit can upload.
        pickPhoto(auther, R.id.persion_take, "face.png");
        pickPhoto(auther, R.id.persion_id, "card.png");
        host.click(front(), R.id.submit);
        // The screen closes itself only after the upload succeeds.
        host.waitFor(auther::isFinishing);
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
        // A separate login as the same mobile reads the record back from the server, independent
        // of the app's own session.
        JsonObject verify = call(UNVERIFIED, "Center", "verify").getAsJsonObject("data");
        assertEquals("赵敏", verify.get("name").getAsString());
        // The record stays at status "0" until the server side approves it. The app then shows the
        // under-review message.
        assertEquals("0", verify.get("status").getAsString());
        assertTrue(verify.get("other_img").getAsString().contains("/upload/verify/"));
        // the home screen asked the server again and shows the review; after approval, refresh shows orders
        host.waitFor(() -> "身份认证正在审核中".equals(host.text(front(), R.id.auther_message)));
        // Approval is made on the server only. The app sees it after tapping submit_auther again,
        // which reloads the home screen's state.
        host.server.setVerifyStatus(UNVERIFIED, 1, "");
        host.click(front(), R.id.submit_auther);
        // newTasks() returns null until the list fragment has a view, hence the null check before
        // counting rows.
        host.waitFor(() -> newTasks() != null && rows(newTasks()).size() == 4);
    }

    @Test
    public void dutySwitchTogglesOnTheServer() throws Exception {
        home(AppHost.APPROVED);
        // An approved courier is shown on duty from the start.
        assertTrue(front().findViewById(R.id.work_now).isSelected());
        host.click(front(), R.id.finish_work);
        host.waitFor(() -> front().findViewById(R.id.finish_work).isSelected());
        assertEquals("已收工,辛苦了", ShadowToast.getTextOfLatestToast());
        assertFalse(front().findViewById(R.id.work_now).isSelected());
        // The switch must reach the server, not only the buttons' state.
        assertEquals(0, profile(AppHost.APPROVED).get("is_work").getAsInt());
        // off duty, the server refuses a grab
        grabTap(STORE1);
        host.waitFor(() -> "请先上班再抢单".equals(ShadowToast.getTextOfLatestToast()));
        host.click(front(), R.id.work_now);
        host.waitFor(() -> front().findViewById(R.id.work_now).isSelected());
        assertEquals("已上班,开始接单吧", ShadowToast.getTextOfLatestToast());
        assertEquals(1, profile(AppHost.APPROVED).get("is_work").getAsInt());
    }

    @Test
    public void unverifiedCourierCannotGoOnDuty() throws Exception {
        home(UNVERIFIED);
        // The unverified courier starts off duty.
        assertTrue(front().findViewById(R.id.finish_work).isSelected());
        host.click(front(), R.id.work_now);
        host.waitFor(() -> "身份认证通过后才能上班".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(front().findViewById(R.id.finish_work).isSelected());
        assertFalse(front().findViewById(R.id.work_now).isSelected());
        // The refusal leaves both the buttons and the server's is_work at off duty.
        assertEquals(0, profile(UNVERIFIED).get("is_work").getAsInt());
    }

    // The orders show again when the home screen is built again
    @Test
    public void newOrdersShowAgainAfterARotation() {
        home(AppHost.APPROVED);
        host.waitFor(() -> host.findShownText(mMain.getWindow().getDecorView(), STORE1) != null);
        // recreate() gives a new activity. mMain must take it, or later lookups would search the
        // destroyed one.
        mMain = host.recreate();
        host.waitFor(() -> host.findShownText(mMain.getWindow().getDecorView(), STORE1) != null);
    }

    // The four orders within reach, then one category
    @Test
    public void newOrdersNearbyAndByCategory() {
        home(AppHost.APPROVED);
        Fragment tasks = newTasks();
        host.waitFor(() -> rows(tasks).size() == 4);
        // The list shows the fee with a yuan sign and two decimals.
        assertEquals("¥6.50", host.text(row(tasks, STORE1), R.id.taker_money));
        host.click(front(), R.id.home_classify);
        // The category menu is a PopupWindow, so it is found through the application's shadow and
        // not in the activity's views.
        PopupWindow menu = shadowOf(host.app).getLatestPopupWindow();
        host.waitFor(() -> host.findText(menu.getContentView(), "生鲜果蔬") != null);
        host.findText(menu.getContentView(), "生鲜果蔬").performClick();
        // Idling lets the click's dismissal and the reload request run before the checks.
        host.idle();
        assertFalse(menu.isShowing());
        assertEquals("生鲜果蔬", host.text(front(), R.id.home_classify));
        // Only one of the four orders belongs to the picked category.
        host.waitFor(() -> rows(tasks).size() == 1 && row(tasks, STORE2) != null);
    }

    @Test
    public void grabFromTheListMovesTheOrderToPickUp() throws Exception {
        home(AppHost.APPROVED);
        // Four open orders, one grabbed, so the list must settle at three rows.
        grab(STORE1, 3);
        assertEquals("抢单成功,请尽快到店取货", ShadowToast.getTextOfLatestToast());
        // Tab 1 is the to-pick-up side, and its badge counts grabbed orders.
        TextView badge = tabBadge(1);
        host.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        // The server lists one task of status "0" for this courier after the grab.
        assertEquals(1, tasks("0"));
    }

    @Test
    public void grabOfAnOrderAnotherCourierTookIsRefused() throws Exception {
        home(AppHost.APPROVED);
        host.waitFor(() -> rows(newTasks()).size() == 4);
        // The test expects the following STORE2 tap to be refused, so these ids are taken to be
        // that order's.
        otherCourierGrabs("102", "2");
        grabTap(STORE2);
        host.waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        // the same from the detail screen, which stays an open order
        row(newTasks(), "川味小厨").performClick();
        // A row tap opens the detail screen for that order.
        assertTrue(host.next() instanceof HomeOrderDetailsActivity);
        host.waitFor(() -> "川味小厨".equals(host.text(front(), R.id.name)));
        otherCourierGrabs("104", "4");
        host.click(front(), R.id.fight_order);
        host.waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the grab area stays visible, so the order is still shown as open.
        assertEquals(View.VISIBLE, front().findViewById(R.id.order_receive).getVisibility());
        // Neither refused grab left a task on the server.
        assertEquals(0, tasks("0"));
    }

    // Detail, markers and the two routes, each planned once between its own points; grab from here
    @Test
    public void orderDetailShowsFieldsMapAndRoutes() {
        home(AppHost.APPROVED);
        host.waitFor(() -> row(newTasks(), "便利蜂(南河沿店)") != null);
        row(newTasks(), "便利蜂(南河沿店)").performClick();
        assertTrue(host.next() instanceof HomeOrderDetailsActivity);
        host.waitFor(() -> "便利蜂(南河沿店)".equals(host.text(front(), R.id.name)));
        assertEquals("到了打电话", host.text(front(), R.id.memo));
        assertEquals("总计: ¥ 29.00", host.text(front(), R.id.total_price));
        assertEquals(2, ((ViewGroup) front().findViewById(R.id.order_items)).getChildCount());
        assertEquals(View.VISIBLE, front().findViewById(R.id.order_receive).getVisibility());
        BaiduMap map = ((TextureMapView) front().findViewById(R.id.map_view)).getMap();
        // The map fills in asynchronously. Four overlays are expected: two polylines and two
        // markers.
        host.waitFor(() -> map.getOverlays().size() == 4); // two lines, the store and customer markers
        List<String> lines = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Polyline) lines.add(((Polyline) overlay).getPoints().toString());
        }
        // The routes are expected to run from the host's fixed location to the store, and from the
        // store to the customer.
        LatLng here = new LatLng(AppHost.LATITUDE, AppHost.LONGITUDE);
        LatLng store = new LatLng(39.9201, 116.4012);
        LatLng customer = new LatLng(39.923, 116.403);
        // The polylines' points are compared as strings, with the list shown in the failure
        // message.
        assertTrue(lines.toString(), lines.contains(List.of(here, store).toString()));
        assertTrue(lines.toString(), lines.contains(List.of(store, customer).toString()));
        host.click(front(), R.id.fight_order);
        // A successful grab switches the detail screen into task mode, and its guide label
        // changes.
        host.waitFor(() -> "导航去商家".equals(host.text(front(), R.id.guide)));
        assertEquals("抢单成功,请尽快到店取货", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, front().findViewById(R.id.order_take_or_sending).getVisibility());
        host.idle();
        // The grab must not add overlays, so the routes are not planned a second time.
        assertEquals(4, map.getOverlays().size());
    }

    // No navigation app here, so the fallback offers to install it
    @Test
    public void navigateFallsBackToInstallingTheMapApp() {
        // Ends on the detail screen of STORE1's own task.
        myTaskDetail(STORE1);
        host.click(front(), R.id.guide);
        // The fallback is a dialog, taken from ShadowDialog as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertNotNull(host.findText(content, "您尚未安装百度地图app或app版本过低，点击确认安装?"));
        host.findText(content, "确定").performClick();
        host.idle();
        assertFalse(dialog.isShowing());
        // Confirming starts a market intent for the map app's package.
        assertNotNull(started(i -> "market://details?id=com.baidu.BaiduMap".equals(i.getDataString())));
    }

    // Two grabbed orders wait for pickup; a row opens its task
    @Test
    public void myDeliveriesListTheGrabbedOrders() {
        home(AppHost.APPROVED);
        grab(STORE1, 3);
        grab(STORE2, 2);
        // Tab 1 holds the courier's own orders.
        select(1);
        Fragment pickUp = takeTab("0");
        host.waitFor(() -> rows(pickUp).size() == 2);
        // Two grabs, so the badge reads 2.
        assertEquals("2", tabBadge(1).getText().toString());
        View row = row(pickUp, STORE1);
        assertEquals("配送费:6.50元", host.text(row, R.id.taker_money));
        assertEquals("联系商家", host.text(row, R.id.connnect));
        assertEquals("我已取货", host.text(row, R.id.btn));
        // Only the prefix is checked, because the remaining time depends on the clock.
        assertTrue(host.text(row, R.id.time).startsWith("离规定送货时间还剩"));
        row.performClick();
        assertTrue(host.next() instanceof HomeOrderDetailsActivity);
        host.waitFor(() -> "导航去商家".equals(host.text(front(), R.id.guide)));
        assertEquals(STORE1, host.text(front(), R.id.name));
    }

    // Pickup and delivery from the lists and from the detail screen, each sent once
    @Test
    public void pickupAndDeliveryAreSentOnce() throws Exception {
        home(AppHost.APPROVED);
        grab(STORE1, 3);
        grab(STORE2, 2);
        select(1);
        Fragment pickUp = takeTab("0");
        // The "1" tab is the in-delivery list, and the "0" tab the to-pick-up list.
        Fragment delivering = takeTab("1");
        // the in-delivery tab's first answer (no tasks) is in before the pickup, so it cannot land after the reload's
        host.waitFor(() -> rows(pickUp).size() == 2
                && host.shownTexts(delivering.getView()).stream().anyMatch(t -> t.startsWith("暂时没有任务")));
        // The toast count before the two taps is used to prove that each action toasts exactly
        // once.
        int toasts = ShadowToast.shownToastCount();
        tapIn(row(pickUp, STORE1), R.id.btn);
        // Pickup moves STORE1 from one list to the other. Both lists must reload before the next
        // tap.
        host.waitFor(() -> rows(delivering).size() == 1 && rows(pickUp).size() == 1);
        assertEquals("已确认取货,请尽快送达", ShadowToast.getTextOfLatestToast());
        tapIn(row(delivering, STORE1), R.id.btn);
        host.waitFor(() -> rows(delivering).isEmpty());
        assertEquals("已确认送达,配送费已入账", ShadowToast.getTextOfLatestToast());
        // Two taps, two toasts, so neither action was sent twice.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // The balance the server holds after the first delivery.
        assertEquals("135.00", profile(AppHost.APPROVED).get("money").getAsString());
        row(pickUp, STORE2).performClick();
        host.next();
        host.waitFor(() -> "导航去商家".equals(host.text(front(), R.id.guide)));
        // The same pickup and delivery, this time from the detail screen of STORE2's task.
        host.click(front(), R.id.receive_btn);
        host.waitFor(() -> "导航去顾客".equals(host.text(front(), R.id.guide)));
        // After pickup, the guide switches to the customer and the button becomes the delivery
        // button.
        assertEquals("我已送达", host.text(front(), R.id.receive_btn));
        host.click(front(), R.id.receive_btn);
        host.waitFor(() -> front().findViewById(R.id.order_finish_contact).getVisibility() == View.VISIBLE);
        assertEquals("已确认送达,配送费已入账", ShadowToast.getTextOfLatestToast());
        // The second delivery raises the balance by 5.00, from 135.00 to 140.00.
        assertEquals("140.00", profile(AppHost.APPROVED).get("money").getAsString());
    }

    // One tap dials once: the store from the list; the customer or the store from the detail screen
    @Test
    public void callStoreOrCustomerDialsOnce() {
        myTaskDetail(STORE1);
        host.click(front(), R.id.connect);
        // dials() drains the started intents, so each assertion sees only the dials since the
        // previous one. A one-element list proves a single dial. connect dials one number, and
        // connect_persion the number the list's store button also dials.
        assertEquals("[tel:13911110101]", dials().toString());
        host.click(front(), R.id.connect_persion);
        assertEquals("[tel:010-65120001]", dials().toString());
        tapIn(row(takeTab("0"), STORE1), R.id.connnect);
        assertEquals("[tel:010-65120001]", dials().toString());
    }

    // ---------------------------------------------------------------- helpers

    private void home(String mobile) {
        // Keeps the home activity, so fragment lookups and front() use it.
        mMain = host.home(mobile);
    }

    /** Grabs an order from the list and opens its task from the to-pick-up tab. */
    private void myTaskDetail(String store) {
        home(AppHost.APPROVED);
        // 3 because the home list starts with four open orders.
        grab(store, 3);
        select(1);
        // The to-pick-up list loads after the tab switch, so the row is awaited.
        host.waitFor(() -> row(takeTab("0"), store) != null);
        row(takeTab("0"), store).performClick();
        host.next();
        // The guide label confirms that the detail screen loaded the order as the courier's own
        // task.
        host.waitFor(() -> "导航去商家".equals(host.text(front(), R.id.guide)));
    }

    /**
     * Returns only once the list has reloaded down to left rows. The server's answer to the grab
     * is therefore in before the next step.
     */
    private void grab(String store, int left) {
        grabTap(store);
        host.waitFor(() -> rows(newTasks()).size() == left);
    }

    private void grabTap(String store) {
        // Waits for the row but not for the grab's result, so refusals can be tested.
        host.waitFor(() -> row(newTasks(), store) != null);
        tapIn(row(newTasks(), store), R.id.fight_order);
    }

    private void select(int tab) {
        ((TabLayout) front().findViewById(R.id.order_tab)).getTabAt(tab).select();
        // Idling lets the pager create and attach the selected page.
        host.idle();
    }

    private TextView tabBadge(int tab) {
        // Each tab has a custom view, and its number view is the badge.
        return ((TabLayout) front().findViewById(R.id.order_tab)).getTabAt(tab).getCustomView().findViewById(R.id.number);
    }

    /** The picker's answer as the picker gives it: RESULT_OK and the chosen paths, here a picture in the files dir. */
    private void pickPhoto(Activity screen, int id, String name) throws IOException {
        // The tap must start the picker for a result from this screen; the next started intent is
        // then taken from that screen's shadow.
        host.click(front(), id);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(LocalImageActivity.class.getName(), picker.getComponent().getClassName());
        File file = new File(host.app.getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // A real 8x8 PNG is written, so whatever reads the file gets a decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(List.of(file.getPath()));
        // The result is delivered as the picker's own answer: RESULT_OK, with the paths under the
        // "data" extra.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
        host.idle();
    }

    private Fragment newTasks() {
        return fragment(f -> f instanceof NewTasksFragment);
    }

    private Fragment takeTab(String type) {
        // Both list tabs are the same fragment class, told apart by their "intent_type" argument.
        Predicate<Fragment> tab = f -> f instanceof HomeOrderTakeFragment
                && type.equals(f.getArguments().getString("intent_type"));
        // The pager may create the page after the tab switch, so the lookup is retried until it
        // succeeds.
        host.waitFor(() -> fragment(tab) != null);
        return fragment(tab);
    }

    private Fragment fragment(Predicate<Fragment> which) {
        // the screen's fragments, then the pages each of them holds
        List<Fragment> all = new ArrayList<>(((FragmentActivity) mMain).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            // Fragment manager lists can hold null entries, and these are skipped.
            if (f == null) continue;
            // A match without a view is passed over, so callers always get a fragment whose view
            // can be searched.
            if (which.test(f) && f.getView() != null) return f;
            // A child manager's list can be null, so it is checked before adding.
            if (f.getChildFragmentManager().getFragments() != null) all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The rows a list shows, each a view holding a store's name. */
    private List<View> rows(Fragment list) {
        // Only rows currently laid out are children. This is why the class asks for a tall screen.
        RecyclerView recycler = list.getView().findViewById(R.id.recycler);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Children without a name view, such as an empty-list page, are left out.
            if (recycler.getChildAt(i).findViewById(R.id.name) != null) rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    private View row(Fragment list, String store) {
        for (View row : rows(list)) {
            // Returns the first row whose name matches, or null when none does.
            if (store.equals(host.text(row, R.id.name))) return row;
        }
        return null;
    }

    private void tapIn(View row, int id) {
        row.findViewById(id).performClick();
        // Idling runs the click's requests and reloads before the caller checks.
        host.idle();
    }

    /** The screen in front: the current one, or the home screen once that one has closed. */
    private Activity front() {
        // An activity that is finishing is no longer in front, so mMain is used instead.
        return host.current().isFinishing() ? mMain : host.current();
    }

    /** Waits for a started activity that matches, passing over the others. */
    private Intent started(Predicate<Intent> which) {
        // An array holds the match, because the lambda can only assign through a final reference.
        Intent[] found = new Intent[1];
        host.waitFor(() -> {
            // Each poll consumes started intents. Those that don't match are dropped and are not
            // seen again.
            for (Intent i; (i = shadowOf(host.app).getNextStartedActivity()) != null; ) {
                // Assigns the match and yields true, which ends the wait.
                if (which.test(i)) return (found[0] = i) != null;
            }
            return false;
        });
        return found[0];
    }

    /** The numbers the dialer was started with since the last look. */
    private List<String> dials() {
        List<String> numbers = new ArrayList<>();
        // Empties the queue of started intents and keeps only dial intents' data.
        for (Intent i; (i = shadowOf(host.app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_DIAL.equals(i.getAction())) numbers.add(i.getDataString());
        }
        return numbers;
    }

    private JsonObject profile(String mobile) throws IOException { // the courier as the server holds it
        return call(mobile, "Center", "index").getAsJsonObject("data");
    }

    private int tasks(String status) throws IOException {
        // The length of the task list the server gives the approved courier for status.
        return call(AppHost.APPROVED, "Task", "tasks", "status", status).getAsJsonObject("data").getAsJsonArray("list").size();
    }

    /** Another courier, approved and on duty, takes the order first. */
    private void otherCourierGrabs(String orderId, String supplierId) throws IOException {
        // When the server shows OTHER off duty, it is approved and the close_work action is called
        // before the grab.
        if (profile(OTHER).get("is_work").getAsInt() == 0) {
            host.server.setVerifyStatus(OTHER, 1, "");
            call(OTHER, "Center", "close_work");
        }
        // The grab by OTHER is expected to answer with code 400.
        assertEquals(400, call(OTHER, "Task", "fightOrder", "order_id", orderId, "supplier_id", supplierId)
                .get("code").getAsInt());
    }

    /** A backend call as another phone makes it: a login as mobile, then the call in that session. */
    private JsonObject call(String mobile, String c, String a, String... params) throws IOException {
        // A new login for every call. The session is the first Set-Cookie header's name=value, the
        // part before its first ';'.
        String session = post(null, "user", "login", "mobile", mobile, "pwd", "e10adc3949ba59abbe56e057f20f883e")
                .getHeaderField("Set-Cookie").split(";")[0];
        // Reading the stream sends the request. The body is decoded as UTF-8 and parsed as one
        // JSON object.
        try (InputStream in = post(session, c, a, params).getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private HttpURLConnection post(String cookie, String c, String a, String... params) throws IOException {
        // The body is one JSON object: fixed "m", the c and a values under keys of the same names,
        // then params taken in name/value pairs.
        JsonObject q = new JsonObject();
        q.addProperty("m", "Index");
        q.addProperty("c", c);
        q.addProperty("a", a);
        // params must come in pairs. An odd count would index past the end.
        for (int i = 0; i < params.length; i += 2) q.addProperty(params[i], params[i + 1]);
        HttpURLConnection connection = (HttpURLConnection) new URL(host.server.baseUrl() + "mdmzb.php").openConnection();
        connection.setDoOutput(true);
        // The login call passes null and so goes without a cookie.
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        // Writing to the output stream with doOutput set makes this a POST. The caller reads the
        // response headers or stream, which completes the exchange.
        connection.getOutputStream().write(q.toString().getBytes(StandardCharsets.UTF_8));
        return connection;
    }
}
