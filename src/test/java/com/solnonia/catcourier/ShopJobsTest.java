/*
 * Drives the equipment shop end to end under Robolectric through AppHost. setUp logs in the seeded
 * approved courier, opens the shop and waits for two product rows, so every test starts on a
 * loaded list. Tests walk the product detail, address, option, quote, payment and order screens,
 * comparing visible texts joined by spaces against expected strings. The helpers chain these
 * steps: buy returns the payment screen that pay then taps. tearDown stops the host after each
 * test.
 */
package com.solnonia.catcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solnonia.catcourier.mvp.ui.mine.ChoosePayTypeActivity;
import com.solnonia.catcourier.mvp.ui.mine.MyOrderActivity;
import com.solnonia.catcourier.mvp.ui.mine.OrderDetailActivity;
import com.solnonia.catdispatch.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The equipment shop, from the drawer of the seeded courier. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    private AppHost host;
    /**
     * Kept so a test can open a second shop screen from it after changing the backend.
     */
    private Activity mMain;
    /**
     * Its first options-menu item opens the order list (see myOrders).
     */
    private Activity mShop;
    private RecyclerView mProducts;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        mMain = host.home(AppHost.APPROVED);
        host.click(R.id.shopping);
        mShop = host.next();
        mProducts = mShop.findViewById(R.id.recycler);
        // Three seeded products at two per row give exactly two rows; checking earlier could read
        // an unbound list.
        host.waitFor(() -> host.rows(mProducts, R.id.product_name_left) == 2);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Two products a row with price and struck-out old price; a tap opens the detail. */
    @Test
    public void browsesTheShopAndAProduct() {
        View row = mProducts.getChildAt(0);
        assertEquals("骑手安全头盔 ¥99.00 ¥129.00 保温配送箱 ¥159.00",
                host.texts(row, R.id.product_name_left, R.id.product_price_left, R.id.product_org_price_left,
                        R.id.product_name, R.id.product_price));
        assertEquals("反光雨衣", host.text(mProducts.getChildAt(1), R.id.product_name_left));
        // The third product has no partner, so the right half of row 1 is hidden but still takes
        // space.
        assertEquals(View.INVISIBLE, mProducts.getChildAt(1).findViewById(R.id.right_layer).getVisibility());

        Activity detail = open(row, 0);
        assertEquals("骑手安全头盔 ¥99.00 ¥129.00 销售:85 件 轻量透气,带反光条 红色 M 1",
                texts(detail, R.id.product_name, R.id.product_price, R.id.product_ori_price, R.id.sells_number,
                        R.id.brief, R.id.type_title, R.id.buy_number));
        // Only the suffix is checked, so the host the web view points at does not matter.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("page/equip/1"));
    }

    /** With more products than a page, the next page loads at the end of the list, each product once. */
    @Test
    public void theNextPageOfProductsLoadsAtTheEndOfTheList() {
        // Adds products to the backend; the setUp list was loaded before this, hence a fresh shop
        // screen below.
        host.server.publish(10);
        RecyclerView products = host.open(mMain, R.id.shopping).findViewById(R.id.recycler);
        host.scrollUntilShown(products, "装备13");
    }

    /** Two products bought with other options and numbers; each order gets a countdown and stays unpaid. */
    @Test
    public void buysTwoProductsAndPaymentStaysUnpaid() {
        // Blue and M together price at ¥109.00 (see the sold-out test), so two of them total 2 ×
        // 109.00 = 218.00.
        Activity pay = buy(0, 0, "1_12,2_21", 2, "骑手安全头盔 蓝色 M x2 总计:¥ 218.00");
        assertEquals("¥218.00", host.text(pay, R.id.total_price));
        assertTrue(host.text(pay, R.id.sn_number).matches("订单编号: E\\d+"));
        // The countdown must read 14:xx or 15:xx, which leaves slack for time spent before the
        // screen is drawn.
        assertTrue(texts(pay, R.id.minute_one, R.id.minute_two, R.id.second_one, R.id.second_two)
                .matches("1 [45] \\d \\d"));
        pay(pay);

        // The right half of row 0, one 45L box at ¥189.00.
        pay(buy(0, 1, "3_32", 1, "保温配送箱 45L x1 总计:¥ 189.00"));

        // The list shows the newest order first, so the box bought second is row 0.
        RecyclerView orders = myOrders(2);
        assertEquals("保温配送箱 45L x1 总计 ¥189.00 立即支付", host.texts(orders.getChildAt(0),
                R.id.product_name, R.id.product_type, R.id.buy_number, R.id.price, R.id.buy_now));
        assertEquals("骑手安全头盔 蓝色 M x2 总计 ¥218.00", host.texts(orders.getChildAt(1),
                R.id.product_name, R.id.product_type, R.id.buy_number, R.id.price));
        // One minute lower than on the payment screen's range, as time passes before the list is
        // shown.
        assertTrue(host.text(orders.getChildAt(1), R.id.status).matches("订单将于1[34]分钟后自动取消"));
    }

    /** The seeded shipped order is confirmed with the list's own button (MyOrderActivity.arrive). */
    @Test
    public void confirmsReceiptFromTheOrderList() {
        RecyclerView orders = myOrders(1);
        View row = orders.getChildAt(0);
        assertEquals("待收货 骑手安全头盔 红色 M x1 总计 ¥99.00 确认收货",
                host.texts(row, R.id.status, R.id.product_name, R.id.product_type, R.id.buy_number, R.id.price, R.id.buy_now));
        // Clicked on the row's own view, because the button lives inside a recycled list row, not
        // on the screen root.
        row.findViewById(R.id.buy_now).performClick();
        host.waitFor(() -> host.text(orders.getChildAt(0), R.id.status).equals("已完成"));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        // Once the order is completed, the row shows no action button.
        assertEquals(View.GONE, orders.getChildAt(0).findViewById(R.id.buy_now).getVisibility());
    }

    /** The same order confirmed from its detail screen; detail and list both reload. */
    @Test
    public void confirmsReceiptFromTheOrderDetail() {
        RecyclerView orders = myOrders(1);
        orders.getChildAt(0).performClick();
        // Lets the click's pending work run before the started screen is read.
        host.idle();
        Activity detail = host.next();
        assertTrue(detail instanceof OrderDetailActivity);
        host.waitFor(() -> host.text(detail, R.id.order_status).length() > 0);
        assertEquals("待收货 张伟 13800000001 详细地址: 北京市东城区东华门大街20号 确认收货",
                texts(detail, R.id.order_status, R.id.receive_user, R.id.receive_phone, R.id.recever_address, R.id.buy_now));
        host.click(R.id.buy_now);
        // Both waits matter: the detail changes first, and the list underneath must also reload on
        // its own.
        host.waitFor(() -> host.text(detail, R.id.order_status).equals("已完成"));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.pay_layer).getVisibility());
        host.waitFor(() -> host.text(orders.getChildAt(0), R.id.status).equals("已完成"));
    }

    /** Order checks: no address, an empty address field, a sold-out option and the stock cap. */
    @Test
    public void catchesMissingAddressAndSoldOutOptions() {
        Activity detail = open(mProducts.getChildAt(0), 0);
        host.click(R.id.buy_now);
        // Buying without an address is stopped by a toast before any option is checked.
        assertEquals("请选择地址!", ShadowToast.getTextOfLatestToast());

        host.click(R.id.choose_address);
        Activity address = host.next();
        host.type(address, R.id.address, "");
        host.type(address, R.id.receiver_name, "张伟");
        host.type(address, R.id.recycler_phone, "13800000001");
        host.click(R.id.submit);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        // Rejected input keeps the address screen open for correction.
        assertFalse(address.isFinishing());

        host.click(detail, R.id.choose_type);
        // L is sold out in both colours: picking it drops the colour, and the choice cannot be confirmed
        option(detail, "2_22").performClick();
        // Picking a sold-out size clears the earlier colour choice.
        assertFalse(option(detail, "1_11").isSelected());
        assertFalse(detail.findViewById(R.id.type_sure).isEnabled());
        option(detail, "2_21").performClick();
        option(detail, "1_12").performClick();
        // After blue is chosen, L is disabled while M stays enabled.
        assertFalse(option(detail, "2_22").isEnabled());
        assertTrue(option(detail, "2_21").isEnabled());
        option(detail, "2_21").performClick();
        assertEquals("¥109.00", host.text(detail, R.id.choose_price));
        // Starting from 1, four taps try to reach 5; the count stops at 4 with a toast, so 4 is
        // the stock cap here.
        for (int i = 0; i < 4; i++) host.click(detail, R.id.asc_number);
        assertEquals("不能再购买了~", ShadowToast.getTextOfLatestToast());
        assertEquals("4", host.text(detail, R.id.buy_number));
    }

    /** Opens the product at (row, half), fills the address, picks the options, sets the number and submits
     *  through the quote screen (checked against quoted); returns the payment screen once the order and the
     *  payment types are in. */
    private Activity buy(int row, int half, String tags, int number, String quoted) {
        // number must stay within the stock cap, since the loop below stops only when the shown
        // count reaches it.
        Activity detail = open(mProducts.getChildAt(row), half);
        host.click(detail, R.id.choose_address);
        Activity address = host.next();
        host.type(address, R.id.address, "北京市东城区东华门大街20号");
        host.type(address, R.id.receiver_name, "张伟");
        host.type(address, R.id.recycler_phone, "13800000001");
        host.click(R.id.submit);
        assertEquals("北京市东城区东华门大街20号 张伟 13800000001", host.text(detail, R.id.address_title));
        host.click(detail, R.id.choose_type);
        // Tags are clicked in the order given, which matters where one choice disables another.
        for (String tag : tags.split(",")) option(detail, tag).performClick();
        while (Integer.parseInt(host.text(detail, R.id.buy_number)) < number) host.click(detail, R.id.asc_number);
        host.click(detail, R.id.type_sure);
        host.click(detail, R.id.buy_now);
        Activity quote = host.next();
        host.waitFor(() -> host.text(quote, R.id.product_name).length() > 0);
        assertEquals(quoted + " 提交订单", texts(quote, R.id.product_name, R.id.product_type, R.id.buy_number,
                R.id.total_price, R.id.buy_now));
        // Clicks the quote screen's own submit button, which has the same id as the detail's buy
        // button.
        host.click(R.id.buy_now);
        Activity pay = host.next();
        assertTrue(pay instanceof ChoosePayTypeActivity);
        ViewGroup types = pay.findViewById(R.id.pay_type_layer);
        host.waitFor(() -> types.getChildCount() > 0 && host.text(pay, R.id.sn_number).length() > 0);
        // the quote screen underneath has become the new order
        host.waitFor(() -> host.text(quote, R.id.order_status).equals("待付款"));
        return pay;
    }

    /** Taps pay_now with the pre-checked first payment type; the backend answers unpaid. */
    private void pay(Activity pay) {
        // Clearing old toasts makes the wait below see only the answer to this tap.
        ShadowToast.reset();
        host.click(pay, R.id.pay_now);
        host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // An unpaid answer leaves the payment screen open so the courier can retry.
        assertFalse(pay.isFinishing());
    }

    /**
     * Waits until at least count rows are laid out; more rows than count still pass.
     */
    private RecyclerView myOrders(int count) {
        // Uses the shop screen from setUp, so the list opens over the shop whatever screen a test
        // is on.
        shadowOf(mShop).clickMenuItem(0);
        Activity orders = host.next();
        assertTrue(orders instanceof MyOrderActivity);
        RecyclerView list = orders.findViewById(R.id.recycler);
        // rows laid out on the screen
        host.waitFor(() -> host.rows(list, R.id.status) >= count);
        return list;
    }

    private Activity open(View row, int half) {
        ((ViewGroup) row).getChildAt(half).performClick();
        host.idle();
        Activity detail = host.next();
        host.waitFor(() -> host.text(detail, R.id.product_name).length() > 0);
        return detail;
    }

    private static View option(Activity detail, String tag) {
        // Looks across the whole window, so option views outside the activity's content view are
        // still found.
        return detail.getWindow().getDecorView().findViewWithTag(tag);
    }

    private String texts(Activity activity, int... ids) {
        // Joins the texts of ids looked up anywhere in the window, in the order the ids are given.
        return host.texts(activity.getWindow().getDecorView(), ids);
    }
}
