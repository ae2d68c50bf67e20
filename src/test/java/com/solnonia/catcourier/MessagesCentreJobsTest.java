/*
 * Robolectric tests for the message centre, the training courses, the finished-order history and
 * the personal centre with its reviews. Each test runs against a new AppHost. Screens are opened
 * with host.open, and asynchronous loads are awaited through host.waitFor. One test replaces the
 * host's server with a socket that drops each connection, and swaps RxJava's computation scheduler
 * for a TestScheduler so that waits can be pushed forward. Helpers tap the nearest clickable
 * ancestor, send slow drags, walk the month picker, and replay the course page's finish link as a
 * browser would, handing the redirect back to the WebView.
 */
package com.solnonia.catcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnonia.catcourier.mvp.ui.home.HomeOrderDetailsActivity;
import com.solnonia.catcourier.mvp.ui.home.MessageActivity;
import com.solnonia.catcourier.mvp.ui.home.PracticeActivity;
import com.solnonia.catcourier.mvp.ui.home.WebActivity;
import com.solnonia.catcourier.mvp.ui.mine.FinishOrderActivity;
import com.solnonia.catcourier.mvp.ui.mine.UserCenterActivity;
import com.solnonia.catcourier.widget.WrapContentRatingBar;
import com.solnonia.catdispatch.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Messages, training courses, the finished-order history and the personal centre. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MessagesCentreJobsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // A new host per test, so the server's data starts the same in each.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The courier's messages with unread dots; a tapped one opens its page and stays read. */
    @Test
    public void messageCentreListsMessagesAndMarksTheOpenedOneRead() {
        Activity home = host.home(AppHost.APPROVED);
        Activity messages = host.open(home, R.id.user_message);
        assertTrue(messages instanceof MessageActivity);
        RecyclerView list = messages.findViewById(R.id.recycler);
        host.waitFor(() -> host.shownTexts(list).contains("平台配送规范更新"));
        // Titles in list order; rows without a title view are skipped.
        assertEquals(List.of("新人培训课程上线", "雨天配送安全提醒", "提现到账通知", "平台配送规范更新"), titles(list));
        // Three of the four messages start unread.
        assertEquals(3, unreadDots(list));

        // tap climbs from the title to the row that holds the click listener.
        tap(host.findShownText(list, "雨天配送安全提醒"));
        Activity page = host.next();
        assertTrue(page instanceof WebActivity);
        // The message page loads from the server's base URL with the message's id.
        assertEquals(host.server.baseUrl() + "page/message/3", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The opened message loses its dot in the list still on screen.
        assertEquals(2, unreadDots(list));

        // closed and opened again: the server kept the read flag
        messages.finish();
        // Idling lets the finish complete before the list is opened again.
        host.idle();
        RecyclerView again = host.open(home, R.id.user_message).findViewById(R.id.recycler);
        host.waitFor(() -> host.shownTexts(again).contains("雨天配送安全提醒"));
        assertEquals(2, unreadDots(again));
    }

    /** The notice banner opens the courses under their header; a course finished on its page shows as trained. */
    @Test
    public void trainingCourseFinishedOnItsPageShowsAsTrained() throws Exception {
        Activity home = host.home(AppHost.APPROVED);
        host.waitFor(() -> host.shownTexts(home.getWindow().getDecorView()).contains("您还有2门培训课程未完成,点击前往培训"));
        // The banner on the home screen opens the course list.
        Activity practice = host.open(home, R.id.exam_info);
        assertTrue(practice instanceof PracticeActivity);
        RecyclerView list = practice.findViewById(R.id.recycler);
        host.waitFor(() -> host.shownTexts(list).contains("交通安全与应急处理"));
        // The header comes first, then three courses, each shown as title, subtitle and status
        // label.
        assertEquals(List.of("培训课程 · 点击课程开始学习", "配送规范与礼仪", "取货、送达和沟通的基本要求", "已培训",
                "食品安全与保温要求", "保温箱使用和餐品防护", "去培训", "交通安全与应急处理", "骑行安全和突发情况的处理", "去培训"),
                host.shownTexts(list).subList(0, 10));

        tap(host.findShownText(list, "食品安全与保温要求"));
        Activity page = host.next();
        // Simulates the page's finish link, ending in the redirect the screen watches for.
        finishCoursePage(page.findViewById(R.id.webview));
        // Seeing the redirect closes the course page.
        assertTrue(page.isFinishing());
        // The finished course joins the one already trained.
        host.waitFor(() -> host.shownTexts(list).stream().filter("已培训"::equals).count() == 2);
        // The home banner's count drops from 2 to 1.
        host.waitFor(() -> host.shownTexts(home.getWindow().getDecorView()).contains("您还有1门培训课程未完成,点击前往培训"));
    }

    /** A first load whose connection is dropped ends on the error page, not on the loading page. */
    @Test
    public void aDroppedConnectionOnTheFirstLoadShowsTheErrorPage() throws Exception {
        Activity home = host.home(AppHost.APPROVED);
        // The port is saved before the server stops, so the dropping socket can take its place.
        int port = new URL(host.server.baseUrl()).getPort();
        host.server.stop();
        TestScheduler clock = new TestScheduler();
        // Rx work on the computation scheduler now waits on this clock, which moves only when
        // advanced.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try (ServerSocket dropping = new ServerSocket()) {
            // Reuse lets the bind succeed on a port that was just closed.
            dropping.setReuseAddress(true);
            dropping.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            Thread accept = new Thread(() -> {
                while (true) {
                    try (Socket socket = dropping.accept()) {
                        // A linger of 0 resets each connection on close, so every client request
                        // fails at once.
                        socket.setSoLinger(true, 0);
                    } catch (IOException e) {
                        // Closing the server socket at the end of the try makes accept throw,
                        // which ends the thread.
                        return;
                    }
                }
            });
            // A daemon thread does not keep the JVM alive if the thread is still blocked.
            accept.setDaemon(true);
            accept.start();
            Activity messages = host.open(home, R.id.user_message);
            String error = host.app.getString(R.string.service_error);
            host.waitFor(() -> {
                // Each poll pushes the clock by 30 seconds, so timed Rx steps fire without real
                // waiting.
                clock.advanceTimeBy(30, TimeUnit.SECONDS);
                return host.findShownText(messages.getWindow().getDecorView(), error) != null;
            });
        } finally {
            // Done in finally so that later tests get the normal schedulers even if this one
            // fails.
            RxJavaHooks.reset();
        }
    }

    /** With more courses than a page, the next page loads at the end of the list, each course once. */
    @Test
    public void theNextPageOfCoursesLoadsAtTheEndOfTheList() {
        host.server.publish(10);
        Activity centre = host.open(host.home(AppHost.APPROVED), R.id.user_info_layer);
        // The course list is opened here from the personal centre.
        RecyclerView list = host.open(centre, R.id.practice_layer).findViewById(R.id.recycler);
        host.scrollUntilShown(list, "课程13");
    }

    /** The month picker reloads the history for the month picked; a row opens that task's detail. */
    @Test
    public void finishedOrdersArePickedByMonthAndOpenTheirDetail() {
        Activity home = host.home(AppHost.APPROVED);
        Activity history = host.open(home, R.id.finsh_order);
        assertTrue(history instanceof FinishOrderActivity);
        RecyclerView list = history.findViewById(R.id.recycler);

        // 1440 minutes is one day back, so at the start of a month it picks the previous month.
        Calendar yesterday = minutesAgo(1440);
        pickMonth(history, yesterday);
        host.waitFor(() -> host.shownTexts(list).contains("完成2单,取消1单"));
        List<String> shown = host.shownTexts(list);
        // %tF gives the date as year-month-day, the form the list's date header is expected in.
        assertTrue(shown.toString(), shown.containsAll(List.of(String.format("%tF", yesterday), "老北京炸酱面馆",
                "东城区东安门大街55号", "运单号: D0000000001", "金额6.00元", "鲜果时光水果店", "运单号: D0000000002",
                "川味小厨", "运单号: D0000000003")));

        // 50400 minutes is 35 days. That is always a different month from yesterday's, because the
        // two dates lie 34 days apart.
        Calendar older = minutesAgo(50400);
        pickMonth(history, older);
        host.waitFor(() -> host.shownTexts(list).contains("完成1单,取消0单"));
        assertFalse(host.shownTexts(list).contains("老北京炸酱面馆"));
        // The label shows the picked year and its month counted from 1.
        assertEquals(older.get(Calendar.YEAR) + "年" + (older.get(Calendar.MONTH) + 1) + "月",
                ((TextView) history.findViewById(R.id.current_time)).getText().toString());

        tap(host.findShownText(list, "便利蜂(南河沿店)"));
        Activity detail = host.next();
        assertTrue(detail instanceof HomeOrderDetailsActivity);
        // The detail is started with the order id and type 1 as extras.
        assertEquals("4", detail.getIntent().getStringExtra("intent_order_id"));
        assertEquals(1, detail.getIntent().getIntExtra("intent_type", -1));
        host.waitFor(() -> host.shownTexts(detail.getWindow().getDecorView()).contains("东城区沙滩北街2号"));
    }

    /** The personal centre's header, then each tab's reviews with their tag chips; a chip filters its tab. */
    @Test
    public void personalCentreShowsReviewsOfEachTabAndFiltersByTag() {
        Activity home = host.home(AppHost.APPROVED);
        Activity centre = host.open(home, R.id.user_info_layer);
        assertTrue(centre instanceof UserCenterActivity);
        // The pager's two pages: customer reviews and store reviews.
        View customers = page(centre, 0);
        View stores = page(centre, 1);
        host.waitFor(() -> host.shownTexts(customers).contains("陈先生") && host.shownTexts(stores).contains("川味小厨"));
        List<String> header = host.shownTexts(centre.findViewById(R.id.user_center_title_layer));
        assertEquals(List.of("张伟", "13800000001"), header);

        TabLayout tabs = centre.findViewById(R.id.tab_layer);
        assertEquals("顾客评论", tabs.getTabAt(0).getText().toString());
        assertTrue(host.shownTexts(customers).containsAll(List.of("送货快(2)", "服务热情(1)", "餐品完好(1)", "吴先生",
                "送得很快,还帮忙提上楼", "刘女士", "餐品完好,汤没有洒")));
        // four chips a row: the fifth starts the second row
        View first = host.findShownText(customers, "送货快(2)");
        View fifth = host.findShownText(customers, "衣着整洁(0)");
        // Equal left edges and a lower top show that the chips wrap after the fourth.
        assertEquals(first.getLeft(), fifth.getLeft());
        assertTrue(fifth.getTop() > first.getBottom());
        // The chip reloads its tab with only the reviews that carry that tag.
        tap(host.findShownText(customers, "服务热情(1)"));
        host.waitFor(() -> !host.shownTexts(customers).contains("刘女士"));
        assertTrue(host.shownTexts(customers).contains("吴先生"));
        assertFalse(host.shownTexts(customers).contains("陈先生"));

        assertEquals("商家评论", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        host.idle();
        // Selecting a tab moves the pager to the same page.
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(host.shownTexts(stores).containsAll(List.of("准时送达(2)", "态度友好(1)", "老北京炸酱面馆", "取餐很准时,态度好", "川味小厨")));
        // the reviews' rating bar built without a layout takes the theme's rating bar style
        assertNotNull(new WrapContentRatingBar(centre).getProgressDrawable());
    }

    /** A courier with no messages, no finished orders and no reviews, and no courses offered, sees each list's empty page. */
    @Test
    public void emptyListsShowTheirEmptyPages() {
        // A courier with no messages, no finished orders and no reviews.
        Activity home = host.home("13800000002");
        Activity messages = host.open(home, R.id.user_message);
        host.waitFor(() -> host.shownTexts(messages.getWindow().getDecorView()).contains("暂无系统消息"));

        Activity history = host.open(home, R.id.finsh_order);
        host.waitFor(() -> host.shownTexts(history.getWindow().getDecorView()).contains("暂无完成订单"));

        Activity centre = host.open(home, R.id.user_info_layer);
        View customers = page(centre, 0);
        View stores = page(centre, 1);
        host.waitFor(() -> host.shownTexts(customers).contains("暂无评价") && host.shownTexts(stores).contains("暂无评价"));
        // With no reviews, the tag chips still show, each with a count of 0.
        assertTrue(host.shownTexts(customers).containsAll(List.of("送货快(0)", "服务热情(0)", "餐品完好(0)")));

        // Courses are removed before the list is opened, so its first load is empty.
        host.server.clearCourses();
        Activity practice = host.open(centre, R.id.practice_layer);
        host.waitFor(() -> host.shownTexts(practice.getWindow().getDecorView()).contains("暂无培训课程"));
    }

    /** Landscape, so the reviews run past the screen: with the header up, a drag down scrolls the list back first. */
    @Test
    @Config(qualifiers = "w760dp-h360dp")
    public void reviewListScrollsBackBeforeTheHeaderComesDown() {
        Activity centre = host.open(host.home(AppHost.APPROVED), R.id.user_info_layer);
        View customers = page(centre, 0);
        host.waitFor(() -> host.shownTexts(customers).contains("吴先生"));
        View content = centre.findViewById(R.id.content_layer);
        RecyclerView list = customers.findViewById(R.id.recycler);
        // Dragging the content up by 600 pixels pushes the header up.
        drag(centre, content, -600);
        int headerUp = content.getScrollY();
        assertTrue(headerUp > 0);
        // The header is now up, so a drag on the list scrolls the list itself.
        drag(centre, list, -200);
        int scrolled = list.computeVerticalScrollOffset();
        assertTrue(scrolled > 0);
        // A short drag down must scroll the list back while the header stays where it was.
        drag(centre, list, 60);
        assertEquals(headerUp, content.getScrollY());
        assertTrue(list.computeVerticalScrollOffset() < scrolled);
    }

    // ---------------------------------------------------------------- helpers

    private void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        host.idle();
    }

    private static Calendar minutesAgo(int minutes) {
        // The current local time moved back by the given minutes; months and years roll over with
        // it.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, -minutes);
        return at;
    }

    /** Opens the month picker under the month label and taps the month in its year's block. */
    private void pickMonth(Activity history, Calendar month) {
        // Tapping the label opens the picker.
        host.click(R.id.current_time);
        RecyclerView picker = history.findViewById(R.id.time_recycler);
        host.waitFor(() -> picker.getChildCount() > 0);
        String year = month.get(Calendar.YEAR) + "年";
        String name = (month.get(Calendar.MONTH) + 1) + "月";
        boolean inYear = false;
        // Year headers are plain TextViews followed by month blocks. inYear tracks whether the
        // last header was the wanted year.
        for (int i = 0; i < picker.getChildCount(); i++) {
            View row = picker.getChildAt(i);
            if (row instanceof TextView) {
                inYear = ((TextView) row).getText().toString().equals(year);
            } else if (inYear && host.shownTexts(row).contains(name)) {
                tap(host.findShownText(row, name));
                return;
            }
        }
        // No month matched under the year, so the picker's texts are reported.
        throw new AssertionError("no " + year + name + " in " + host.shownTexts(picker));
    }

    /** A slow finger drag by dy pixels over a view, held still before it lifts. */
    private void drag(Activity activity, View over, int dy) {
        Rect shown = new Rect();
        over.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        View decor = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // One move per 10 pixels, 50 ms apart. For dy of -600 that is 60 moves, and a remainder
        // under 10 pixels is dropped.
        int steps = Math.abs(dy) / 10;
        float end = y + Integer.signum(dy) * 10 * steps;
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + Integer.signum(dy) * 10 * i, 0));
        }
        // A last move at the end point, 500 ms after the steps, so the finger rests and no fling
        // is carried into the lift.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 50 + 500, MotionEvent.ACTION_MOVE, x, end, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 50 + 510, MotionEvent.ACTION_UP, x, end, 0));
        host.idle();
    }

    /** The fragment shown on a page of the personal centre. */
    private static View page(Activity centre, int position) {
        // FragmentPagerAdapter tags each page as "android:switcher:" plus the pager's id and the
        // position.
        return ((FragmentActivity) centre).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    /**
     * What the course page does in a browser: its finish link, fetched with the session cookie the screen handed to
     * the WebView, redirects to the course list's address, which the WebView then starts loading.
     */
    private void finishCoursePage(WebView webView) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        // The cookie the screen stored for the page's URL, sent along like the WebView would.
        String cookie = CookieManager.getInstance().getCookie(url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        page.setRequestProperty("Cookie", cookie);
        // The page's first href is taken as its finish link.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(page.getInputStream().readAllBytes(), "UTF-8"));
        assertTrue(link.find());
        HttpURLConnection done = (HttpURLConnection) new URL(link.group(1)).openConnection();
        // The redirect is not followed, so its status and Location can be checked.
        done.setInstanceFollowRedirects(false);
        done.setRequestProperty("Cookie", cookie);
        assertEquals(302, done.getResponseCode());
        // The redirect target is handed to the WebView's client as the start of a page load, which
        // is what the screen reacts to.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, done.getHeaderField("Location"), null);
        host.idle();
    }

    /**
     * Titles of the laid-out message rows, in list order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.message_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    /**
     * Counts the rows whose unread view is visible; rows without one are skipped.
     */
    private static int unreadDots(RecyclerView list) {
        int dots = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View dot = list.getChildAt(i).findViewById(R.id.is_read);
            if (dot != null && dot.getVisibility() == View.VISIBLE) dots++;
        }
        return dots;
    }
}
