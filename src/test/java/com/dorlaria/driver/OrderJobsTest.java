/*
 * Robolectric tests for three order screens run against the test BackendServer: the manual take
 * list, the manual grab list, and the system dispatch list. @Before logs in driver 1001 and stores
 * the on-duty flag, the plate and the coordinates in SharedPreferences. The helpers open a screen
 * and wait for its row count, force a layout so a row's view holder exists, confirm the latest
 * popup, pick from the latest AlertDialog, and pull up at the bottom to load the next page. Each
 * test checks both the rows on screen and the server state: queue entries, open allots and
 * waybills.
 */
package com.dorlaria.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.driver.activity.OrderShouDongActivity;
import com.dorlaria.driver.activity.OrderShouDongQiangdanActivity;
import com.dorlaria.driver.activity.OrderSystemPaiActivity;
import com.dorlaria.driver.activity.YunDanDetailActivity;
import com.dorlaria.driver.server.BackendServer;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends AppTestBase {

    /**
     * Both are set by open(), so every row, click and pull helper below needs open() to have been
     * called first.
     */
    private Activity screen;
    private RecyclerView list;

    /** Driver 1001, on duty with 鲁A12345, standing in 济南 as MainActivity stores it. */
    @Before
    public void onDutyInJinan() {
        loginAs("1001");
        SharedPreferenceUtil.SaveData(Contans.LOGIN_ONWORK, "1");
        SharedPreferenceUtil.SaveData(Contans.LOCATION_CARID, "鲁A12345");
        SharedPreferenceUtil.SaveData(Contans.LOCATION_LONGITUDE, "117.0");
        SharedPreferenceUtil.SaveData(Contans.LOCATION_LATITUDE, "36.65");
    }

    /** Starts the screen as the home page starts it and waits for its first rows. */
    private void open(Class<? extends Activity> cls, String type, int rows) {
        // The "type" extra is added only when it is given; the dispatch screen is opened with null
        // and gets none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (type != null) intent.putExtra("type", type);
        screen = launch(cls, intent);
        list = screen.findViewById(R.id.recycle_view);
        // Waits for an exact count, for example 10 for a first page or 0 for a route with no
        // plans, and then settles pending work.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        settle();
    }

    private View root() {
        return screen.getWindow().getDecorView();
    }

    /** The row at a position, laid out (scrolled into view first). */
    private View row(int position) {
        // scrollToPosition alone does not create the holder in a test. Measuring and laying out
        // the list at a fixed 480 by 800 on every poll forces the rows to bind until the wanted
        // position exists.
        list.scrollToPosition(position);
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, int id) {
        return text(row(position), id);
    }

    private void clickRow(int position, int id) {
        row(position).findViewById(id).performClick();
        // Runs the work posted by the click, such as showing a popup, before the caller inspects
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        // Takes the most recently shown popup and requires it to still be showing; a stale,
        // dismissed popup fails here.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    private static void confirm(View popup) {
        // After a refusal toast the same popup stays open, so a test can fill in its fields and
        // confirm again.
        popup.findViewById(R.id.pw_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(int index) {
        // Clicks an item of the newest AlertDialog by index; pick(1) chooses its second entry.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(index);
    }

    private void pullUp() {
        // Lays out the last row first, so the pull on freshlayout starts at the bottom of the
        // list.
        row(list.getAdapter().getItemCount() - 1);
        pull(screen.findViewById(R.id.freshlayout), 400, 50);
    }

    /** A pull up while the backend is down fails; then it is back, as fresh, for the next one. */
    private void pullUpOffline() {
        // Stopping the server makes the pull fail with the network toast; after startServer, login
        // is repeated just as at the start of a test.
        server.stop();
        pullUp();
        waitUntil(() -> "网络连接失败，请稍后重试".equals(lastToast()));
        startServer();
        loginAs("1001");
    }

    private BackendServer.QueueEntry queued(String planId) {
        // Returns driver 1001's entry in the plan's queue, or null when he is not queued on it.
        for (BackendServer.QueueEntry q : server.plan(planId).queue) if (q.driverId.equals("1001")) return q;
        return null;
    }

    @Test
    public void manualTakeListsNearbyPlansPagesAndQueuesWithTheLoadRange() {
        open(OrderShouDongActivity.class, "1", 10);
        // The screen opens with a 50 km radius, 螺纹钢 as the goods and the 济南 → 青岛 route, whose id
        // R01 is saved as fangxiangid.
        assertEquals("50公里", ((Spinner) screen.findViewById(R.id.spinner)).getSelectedItem().toString());
        assertEquals("螺纹钢", text(root(), R.id.et_search));
        assertEquals("济南 → 青岛", text(root(), R.id.tv_fanxiang));
        assertEquals("R01", SharedPreferenceUtil.getStringData("fangxiangid"));
        // the nearest plan first, with its queue
        assertEquals("济南市  历城区 → 青岛市  黄岛区", rowText(0, R.id.tv_order_title));
        assertNotNull(findText(row(0), "计划名称：青岛螺纹钢运输计划01"));
        assertEquals("1", rowText(0, R.id.tv_order_goods_name));
        // a pull up appends the last two plans inside 50 km, also after one that failed
        pullUpOffline();
        pullUp();
        // The failed pull must not advance the page, so the next pull adds the same two plans: 10
        // + 2 = 12 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // 接单 asks for the load range; an empty one is refused
        assertEquals("接单", rowText(0, R.id.btn_tv_action));
        clickRow(0, R.id.btn_tv_action);
        View range = popup();
        confirm(range);
        assertEquals("输入载货量不能为空", lastToast());
        ((EditText) range.findViewById(R.id.et_maxnumber)).setText("40");
        ((EditText) range.findViewById(R.id.et_minnumber)).setText("30");
        confirm(range);
        // On success the button turns into the two-line label "取消\n接单".
        waitUntil(() -> "取消\n接单".equals(rowText(0, R.id.btn_tv_action)));
        assertEquals("排队成功", lastToast());
        BackendServer.QueueEntry q = queued("P101");
        assertEquals("30.00", q.minGoodsWeigh);
        assertEquals("40.00", q.maxGoodsWeigh);
        assertEquals("鲁A12345", q.carBadgeNo);
        // tapping again asks, then leaves the queue
        clickRow(0, R.id.btn_tv_action);
        View hint = popup();
        assertEquals("是否确认取消接单？", text(hint, R.id.pw_dialog_msg));
        confirm(hint);
        waitUntil(() -> "接单".equals(rowText(0, R.id.btn_tv_action)));
        assertNull(queued("P101"));
    }

    @Test
    public void goodsAndRoutePickersReloadAndPieceGoodsAskForACount() {
        // With P116's queue emptied, the 方钢 results hold one plan the driver is already queued on
        // and one he is not.
        server.plan("P116").queue.clear();
        open(OrderShouDongActivity.class, "1", 10);
        pullUp();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // 方钢 reloads from page 1: one plan he already queues on, one he does not
        root().findViewById(R.id.et_search).performClick();
        // The second goods entry, 方钢, reloads from page 1, so the 12 rows become 2.
        pick(1);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("方钢", text(root(), R.id.et_search));
        assertEquals("取消\n接单", rowText(0, R.id.btn_tv_action));
        // Piece goods ask for a count in et_jianshu instead of a load range, and an empty count is
        // refused.
        clickRow(1, R.id.btn_tv_action);
        View count = popup();
        confirm(count);
        assertEquals("输入件数不能为空", lastToast());
        ((EditText) count.findViewById(R.id.et_jianshu)).setText("12");
        confirm(count);
        waitUntil(() -> "取消\n接单".equals(rowText(1, R.id.btn_tv_action)));
        assertEquals("12", queued("P116").goodsCount);
        // another route: nothing there, and the route is remembered for the next visit
        root().findViewById(R.id.tv_fanxiang).performClick();
        // The second route has no plans, so iv_nodate is shown and R02 is saved as fangxiangid.
        pick(1);
        waitUntil(() -> screen.findViewById(R.id.iv_nodate).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("R02", SharedPreferenceUtil.getStringData("fangxiangid"));
        // Reopening with 0 expected rows shows that the saved route is restored.
        open(OrderShouDongActivity.class, "1", 0);
        waitUntil(() -> screen.findViewById(R.id.iv_nodate).getVisibility() == View.VISIBLE);
        assertEquals("济南 → 潍坊", text(root(), R.id.tv_fanxiang));
    }

    @Test
    public void queueingOffDutyShowsTheRefusalAndKeepsTheRow() {
        // Only the server marks the driver off duty, while the local flag still reads "1"; the
        // server's refusal is shown as a toast and no entry is added.
        server.driver("1001").onWork = "0";
        open(OrderShouDongActivity.class, "1", 10);
        clickRow(0, R.id.btn_tv_action);
        View range = popup();
        ((EditText) range.findViewById(R.id.et_maxnumber)).setText("40");
        ((EditText) range.findViewById(R.id.et_minnumber)).setText("30");
        confirm(range);
        waitUntil(() -> "请先上班再排队".equals(lastToast()));
        assertEquals("接单", rowText(0, R.id.btn_tv_action));
        assertNull(queued("P101"));
    }

    @Test
    public void manualGrabSearchesAndGrabsThenCancels() {
        open(OrderShouDongQiangdanActivity.class, "2", 10);
        assertEquals("50公里", ((Spinner) screen.findViewById(R.id.spinner)).getSelectedItem().toString());
        assertEquals("螺纹钢", text(root(), R.id.et_search));
        assertEquals("计划名称：青岛螺纹钢运输计划01", rowText(0, R.id.tv_order_jihua_name));
        // 抢单 after its question, then 取消抢单 after its own
        assertEquals("抢单", rowText(0, R.id.btn_tv_action));
        clickRow(0, R.id.btn_tv_action);
        assertEquals("是否确认抢单？", text(popup(), R.id.pw_dialog_msg));
        confirm(popup());
        waitUntil(() -> "取消\n抢单".equals(rowText(0, R.id.btn_tv_action)));
        assertEquals("鲁A12345", queued("P201").carBadgeNo);
        clickRow(0, R.id.btn_tv_action);
        assertEquals("是否确认取消抢单？", text(popup(), R.id.pw_dialog_msg));
        confirm(popup());
        waitUntil(() -> "抢单".equals(rowText(0, R.id.btn_tv_action)));
        assertNull(queued("P201"));
        // page 2 (after a failed try), then a search for 方钢 starts again from page 1; its grab asks for a count
        pullUpOffline();
        pullUp();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("方钢");
        // Sending the IME action runs the search from page 1, so the 12 loaded rows become the
        // single 方钢 plan.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("计划名称：潍坊方钢运输计划13", rowText(0, R.id.tv_order_jihua_name));
        clickRow(0, R.id.btn_tv_action);
        View count = popup();
        ((EditText) count.findViewById(R.id.et_jianshu)).setText("8");
        confirm(count);
        waitUntil(() -> "取消\n抢单".equals(rowText(0, R.id.btn_tv_action)));
        assertEquals("8", queued("P213").goodsCount);
    }

    @Test
    public void systemDispatchCountsDownDeclinesAndAcceptsIntoAWaybill() {
        open(OrderSystemPaiActivity.class, null, 2);
        assertEquals("计划名称：青岛方钢运输计划15", rowText(0, R.id.tv_order_yun_jihua_name));
        // Advances the main looper by 2 seconds so the countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String left = rowText(0, R.id.tv_order_time);
        // The time is zero-padded as HH:MM:SS; after 2 seconds it must lie between 00:04:00 and
        // 00:05:59.
        assertTrue(left.matches("00:0[45]:\\d\\d"));
        list.getAdapter().notifyDataSetChanged(); // a rebound row counts on
        row(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Because the format has a fixed width, string order equals time order, so a rebound row
        // must show no more time than before.
        assertTrue(rowText(0, R.id.tv_order_time).compareTo(left) <= 0); // not restarted from the full time
        // 取消 declines the second order after its question; the list reloads without it
        String declined = server.openAllotsOf("1001").get(1).allotId;
        clickRow(1, R.id.btn_tv_quxiao);
        assertEquals("是否确认取消接单？", text(popup(), R.id.pw_dialog_msg));
        confirm(popup());
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.openAllotsOf("1001").size());
        assertFalse(declined.equals(server.openAllotsOf("1001").get(0).allotId));
        // 接单 takes the first as a waybill and opens it, closing the list
        clickRow(0, R.id.btn_tv_jeidan);
        assertEquals("是否确认接单？", text(popup(), R.id.pw_dialog_msg));
        confirm(popup());
        // Accepting is asynchronous, so the test waits until an activity start has been queued.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        List<BackendServer.Waybill> mine = server.waybillsOf("1001");
        // The newest waybill is the last one in the list, and it must come from plan P115 with
        // state "1".
        BackendServer.Waybill w = mine.get(mine.size() - 1);
        assertEquals("P115", w.planId);
        assertEquals("1", w.state);
        assertEquals(w.waybillId, nextStarted(screen, YunDanDetailActivity.class).getStringExtra("id"));
        assertTrue(screen.isFinishing());
        assertTrue(server.openAllotsOf("1001").isEmpty());
    }

    @Test
    public void aDispatchedOrderIsHiddenWhenItsTimeRunsOut() {
        // Set before open() so the screen loads the new expiry; 3 seconds from now, it has passed
        // once the looper has been idled for 4 seconds, while the second order stays visible.
        server.openAllotsOf("1001").get(0).expiresAt = System.currentTimeMillis() + 3000;
        open(OrderSystemPaiActivity.class, null, 2);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ll_item).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_item).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ll_item).getVisibility());
    }
}
