/*
 * Drives the courier's money screens end to end through Robolectric, starting from the home
 * activity of the APPROVED courier that setUp opens on a new AppHost. Each test reaches the money
 * screen with openMoney, which waits until the shown balance matches, and then uses withdraw,
 * requestCode and filter to tap views and read the resulting dialogs and toasts. The expected
 * balances follow from one another: the seeded 128.50 plus a 6.50 delivery gives 135.00, and less
 * a 50 withdrawal gives 85.00. The SMS codes that the account form needs come from host.server.
 */
package com.solnonia.catcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyAccountInfoActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyHistoryActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.UserMoneyDetailsActivity;
import com.solnonia.catdispatch.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The money jobs, from the drawer of the seeded courier (balance 128.50). */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    private AppHost host;
    /**
     * The home activity; the drawer's account_money entry and the order views are found on it.
     */
    private Activity mMain;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        mMain = host.home(AppHost.APPROVED);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A delivery credits 6.50; 50 goes to the bank card; then more than the rest is refused. */
    @Test
    public void withdrawsToTheBankCardAndIsRefusedAboveTheBalance() {
        // The delivery comes first so the balance that openMoney waits for is 128.50 + 6.50 =
        // 135.00.
        deliverOne();
        Activity money = openMoney("¥ 135.00");
        assertEquals("提现将于1-3个工作日到账,请确认账户信息无误", host.text(money, R.id.tips));
        assertEquals("提现申请已提交,请等待审核", withdraw(money, "50"));
        // An accepted withdrawal closes the money screen.
        assertTrue(money.isFinishing());

        // The reopened screen already shows 135.00 − 50 = 85.00, so the withdrawal is deducted as
        // soon as it is submitted.
        Activity again = openMoney("¥ 85.00");
        // 100 is above the 85.00 left, so the request is refused and the screen stays open.
        assertEquals("提现金额不能大于可用余额", withdraw(again, "100"));
        assertFalse(again.isFinishing());
    }

    /** An Alipay account saved with the SMS code from the server's log, then used for a withdrawal. */
    @Test
    public void savesAnAlipayAccountWithTheSmsCode() {
        Activity money = openMoney("¥ 128.50");
        shadowOf(money).clickMenuItem(0);
        Activity account = host.next();
        assertTrue(account instanceof TakeMoneyAccountInfoActivity);
        // Both fields are joined with a space so a single assertion checks them together.
        assertEquals("13800000001 6225880112341234",
                host.text(account, R.id.user_phone) + " " + host.text(account, R.id.account_number));
        host.click(R.id.btn_alipy);
        host.type(account, R.id.alipy_account, "zhangwei@example.com");
        host.type(account, R.id.alipy_account_user, "张伟");
        // The sum is answered correctly, so the server sends a code and records it.
        requestCode(account, true);
        host.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the server for this phone under the same type value "2" that
        // the refusal test later finds empty.
        host.type(account, R.id.email_code, host.server.smsCode(AppHost.APPROVED, "2"));
        host.click(R.id.submit_require);
        // Saving finishes asynchronously, so the toast is read only after the screen has closed.
        host.waitFor(account::isFinishing);
        assertEquals("账户信息已保存", ShadowToast.getTextOfLatestToast());

        Activity again = openMoney("¥ 128.50");
        // Selects the Alipay target, which uses the account saved above.
        host.click(R.id.alipy_take_layer);
        assertEquals("提现申请已提交,请等待审核", withdraw(again, "20"));
        assertTrue(again.isFinishing());
    }

    /** The new withdrawal heads the history, under review, above the seeded paid one. */
    @Test
    public void historyListsTheWithdrawals() {
        Activity money = openMoney("¥ 128.50");
        withdraw(money, "50");
        // After the 50 withdrawal the balance reads 78.50; menu item 1 opens the history.
        shadowOf(openMoney("¥ 78.50")).clickMenuItem(1);
        Activity history = host.next();
        assertTrue(history instanceof TakeMoneyHistoryActivity);
        RecyclerView list = history.findViewById(R.id.recycler);
        // Two rows are expected: the new request and the seeded paid one.
        host.waitFor(() -> host.rows(list, R.id.alarm_title) == 2);
        assertEquals("会员提现提醒 50.00 审核中 提现到招商银行 尾号1234",
                host.texts(list.getChildAt(0), R.id.alarm_title, R.id.status, R.id.alarm_content));
        assertEquals("已打款", host.text(list.getChildAt(1), R.id.status));
    }

    /** The log shows the withdrawal and the delivery income; the filter keeps income or expense only. */
    @Test
    public void balanceLogShowsTheDeliveryAndTheWithdrawal() {
        deliverOne();
        withdraw(openMoney("¥ 135.00"), "50");
        shadowOf(openMoney("¥ 85.00")).clickMenuItem(2);
        Activity log = host.next();
        assertTrue(log instanceof UserMoneyDetailsActivity);
        RecyclerView list = log.findViewById(R.id.refresh_recycler);
        // At least two rows are awaited, because the assertions below read only the first two.
        host.waitFor(() -> host.rows(list, R.id.money) >= 2);
        assertEquals("提现 -50.00 提现到招商银行 尾号1234", host.texts(list.getChildAt(0), R.id.title, R.id.money, R.id.info));
        assertEquals("配送收入 +6.50 订单 SO10101", host.texts(list.getChildAt(1), R.id.title, R.id.money, R.id.info));

        filter("收入");
        host.waitFor(() -> host.text(list.getChildAt(0), R.id.money).equals("+6.50"));
        // No shown text in any visible row may begin with "-" under the income filter.
        for (int i = 0; i < list.getChildCount(); i++) assertTrue(host.shownTexts(list.getChildAt(i)).stream().noneMatch(t -> t.startsWith("-")));
        filter("支出");
        host.waitFor(() -> host.text(list.getChildAt(0), R.id.money).equals("-50.00"));
        // The second visible row must also be an expense for the filter to pass.
        assertEquals("-50.00", host.text(list.getChildAt(1), R.id.money));
        // The selector's label changes to the filter that was chosen.
        assertEquals("支出", host.text(log, R.id.selector));
    }

    /** Withdrawal and account checks: no amount, no Alipay account, a wrong sum, and an Alipay account without its holder. */
    @Test
    public void catchesEmptyFieldsAndAWrongSum() {
        Activity money = openMoney("¥ 128.50");
        // With the amount still empty, submission stops at the first check.
        host.click(R.id.submit_require);
        assertEquals("请将信息填写完整!", ShadowToast.getTextOfLatestToast());
        host.type(money, R.id.take_money_number, "20");
        host.click(R.id.alipy_take_layer);
        host.click(R.id.submit_require);
        // With no Alipay account saved, a dialog offers to open the account editor instead of
        // submitting.
        assertTrue(dialogText().contains("信息填写不完整,是否跳到编辑?"));
        dialogButton("前去编辑");
        Activity account = host.next();
        assertTrue(account instanceof TakeMoneyAccountInfoActivity);

        host.click(R.id.btn_alipy);
        host.type(account, R.id.alipy_account, "zhangwei@example.com");
        requestCode(account, false);
        assertEquals("请输入正确的计算结果", ShadowToast.getTextOfLatestToast());
        // Reset so that the next assertion sees a new toast rather than the one just shown with
        // the same text.
        ShadowToast.reset();
        // An 11-digit answer is also refused as a wrong result.
        host.type(account, R.id.picture_code, "12345678901");
        host.click(R.id.get_mail_code);
        assertEquals("请输入正确的计算结果", ShadowToast.getTextOfLatestToast());
        // Neither refused request stored a code.
        assertNull(host.server.smsCode(AppHost.APPROVED, "2"));
        host.click(R.id.submit_require);
        // The empty code is reported before the missing account holder.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        host.type(account, R.id.email_code, "123456");
        host.click(R.id.submit_require);
        assertEquals("请将支付宝信息填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(account.isFinishing());
    }

    /** Grabs the first new order on the home screen, picks it up and delivers it, as the delivery tests do. */
    private void deliverOne() {
        View root = mMain.getWindow().getDecorView();
        // Waits until the order list has loaded a grabbable order.
        host.waitFor(() -> root.findViewById(R.id.fight_order) != null);
        root.findViewById(R.id.fight_order).performClick();
        host.waitFor(() -> host.findShownText(root, "我已取货") != null);
        host.findShownText(root, "我已取货").performClick();
        ((TabLayout) root.findViewById(R.id.order_tab)).getTabAt(2).select();
        host.waitFor(() -> host.findShownText(root, "我已送达") != null);
        host.findShownText(root, "我已送达").performClick();
        // This toast confirms that the delivery fee has been credited, which the balance checks
        // depend on.
        host.waitFor(() -> ShadowToast.showedToast("已确认送达,配送费已入账"));
    }

    /** The drawer's account_money, waiting for the balance. */
    private Activity openMoney(String balance) {
        mMain.findViewById(R.id.account_money).performClick();
        Activity money = host.next();
        // The balance text has the form "¥ " followed by two decimals, such as "¥ 135.00".
        host.waitFor(() -> host.text(money, R.id.money_left).equals(balance));
        return money;
    }

    /** Types the amount, submits, confirms, and returns the server's answer after closing its dialog. */
    private String withdraw(Activity money, String amount) {
        host.type(money, R.id.take_money_number, amount);
        money.findViewById(R.id.submit_require).performClick();
        // Lets the confirmation dialog appear before it is looked up.
        host.idle();
        // Kept so that the wait below can tell the server's answer dialog apart from this one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("提现将于1-3个工作日到账"));
        dialogButton("确认提现");
        host.waitFor(() -> ShadowDialog.getLatestDialog() != confirm && host.findShownText(decor(), "确定") != null);
        // The dialog's texts are joined with "|", and element 1, the second shown text, is the
        // message that the tests compare.
        String answer = dialogText().split("\\|")[1];
        dialogButton("确定");
        return answer;
    }

    /** Answers the sum on picture_pic rightly or wrongly and taps get_mail_code. */
    private void requestCode(Activity account, boolean right) {
        // The text must hold at least three space-separated tokens, with the numbers at 0 and 2;
        // for example, "3 + 4" gives 7, and a wrong answer gives 8.
        String[] sum = host.text(account, R.id.picture_pic).split(" ");
        int answer = Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]);
        host.type(account, R.id.picture_code, String.valueOf(right ? answer : answer + 1));
        host.click(R.id.get_mail_code);
    }

    private void filter(String name) {
        host.click(R.id.selector);
        // The selector opens a popup, and its item list is searched for the label.
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        host.idle();
        View item = host.findShownText(popup.getContentView(), name);
        while (item.getId() != R.id.menu) item = (View) item.getParent();
        item.performClick();
        host.idle();
    }

    private static View decor() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The dialog's shown texts, separated by "|". */
    private String dialogText() {
        // Only texts that are shown are joined, in the order host.shownTexts returns them.
        return String.join("|", host.shownTexts(decor()));
    }

    private void dialogButton(String label) {
        host.findShownText(decor(), label).performClick();
        // Idles so that whatever the button starts has run before the caller continues.
        host.idle();
    }
}
