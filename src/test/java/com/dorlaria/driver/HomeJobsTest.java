/*
 * Exercises the home tab, TwoFragment inside MainActivity. It covers the duty label and icons,
 * banners, the notice marquee and its taps, the clock, pull-to-refresh, the duty button with its
 * car picker and refusals, and taking an order from a scanned plan code. openHome logs in a seeded
 * driver, grants fine location, launches MainActivity and keeps the TwoFragment's view in home.
 * The helpers then read icons, colours and marquee lines from that view, and click idles the
 * looper after each tap so that ButterKnife accepts the next one.
 */
package com.dorlaria.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorlaria.driver.activity.MainActivity;
import com.dorlaria.driver.activity.MessageDetailActivity;
import com.dorlaria.driver.activity.MessageList1Activity;
import com.dorlaria.driver.activity.OrderShouDongActivity;
import com.dorlaria.driver.activity.OrderShouDongQiangdanActivity;
import com.dorlaria.driver.activity.OrderSystemPaiActivity;
import com.dorlaria.driver.activity.YunDanDetailActivity;
import com.dorlaria.driver.fragment.TwoFragment;
import com.dorlaria.driver.server.BackendServer;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends AppTestBase {

    /**
     * main and home are set by openHome, which every test calls first.
     */
    private MainActivity main;
    private View home;

    /** Starts MainActivity for the driver and waits until the home page shows his duty state. */
    private void openHome(String driverId) {
        loginAs(driverId);
        // Fine location is granted before launch, so MainActivity starts with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        main = launch(MainActivity.class);
        // home stays null when no TwoFragment has been added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TwoFragment) home = f.getView();
        }
        // the duty state is stored just before the page is coloured, in the same reply
        waitUntil(() -> !SharedPreferenceUtil.getStringData(Contans.LOGIN_ONWORK).isEmpty()
                && ((MarqueeView) home.findViewById(R.id.marqueeView)).getChildCount() > 0);
        // settle after the wait gives the home's remaining requests time to answer.
        settle();
    }

    private int icon(int id) {
        // Compares icons by the resource id their drawable was created from, for checks against
        // R.mipmap values.
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int color(int res) {
        // Resolves a colour resource so it can be compared with the header's ColorDrawable.
        return main.getResources().getColor(res);
    }

    /** Clicks and idles, since ButterKnife takes one click per main-looper turn. */
    private void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The marquee keeps one TextView per notice, so child i holds line i, numbered from "1. ".
     */
    private String marqueeLine(int i) {
        return ((TextView) ((MarqueeView) home.findViewById(R.id.marqueeView)).getChildAt(i)).getText().toString();
    }

    @Test
    public void homeShowsDutyBannersNoticesAndClockAndReloadsOnPullDown() {
        openHome("1001");
        // on duty with an idle car
        assertEquals("当前车辆：鲁A12345  空闲中", text(home, R.id.tv_car_id));
        assertEquals(R.mipmap.shangban, icon(R.id.btn_shangban));
        assertEquals(R.mipmap.jiedan_1, icon(R.id.iv_jiedan_shou));
        assertEquals(color(R.color.themeColor), ((ColorDrawable) home.findViewById(R.id.re_ll_top).getBackground()).getColor());
        // banners and the notice marquee
        ViewPager pager = findPager(home.findViewById(R.id.banner));
        // The banner's inner ViewPager carries three pages, and the marquee holds ten notices.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(10, ((MarqueeView) home.findViewById(R.id.marqueeView)).getChildCount());
        assertEquals("1. 节假日调度安排（第12期）", marqueeLine(0));
        ((MarqueeView) home.findViewById(R.id.marqueeView)).getChildAt(0).performClick();
        // Tapping the first notice opens its detail screen with the message id as the "msgId"
        // extra.
        assertEquals("M112", nextStarted(main, MessageDetailActivity.class).getStringExtra("msgId"));
        // on duty the entries open their screens
        click(R.id.btn_re_shoudong);
        // The two manual-order entries open different screens, marked by type "1" and type "2".
        assertEquals("1", nextStarted(main, OrderShouDongActivity.class).getStringExtra("type"));
        click(R.id.btn_re_shoudong_qiang);
        assertEquals("2", nextStarted(main, OrderShouDongQiangdanActivity.class).getStringExtra("type"));
        click(R.id.btn_re_xitong);
        nextStarted(main, OrderSystemPaiActivity.class);
        click(R.id.btn_masg);
        nextStarted(main, MessageList1Activity.class);
        // the clock, refreshed by the minute tick
        String clock = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}";
        assertTrue(text(home, R.id.tv_time).matches(clock));
        ((TextView) home.findViewById(R.id.tv_time)).setText("");
        main.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        settle();
        assertTrue(text(home, R.id.tv_time).matches(clock));
        // a pull down reloads banners, notices and cars
        server.message("M112").title = "新的调度通知";
        // Dragging from y 100 down to 600 is read by the refresh layout as pull-to-refresh.
        pull(home.findViewById(R.id.freshlayout), 100, 600);
        waitUntil(() -> marqueeLine(0).equals("1. 新的调度通知"));
    }

    private static ViewPager findPager(View banner) {
        ConvenientBanner<?> b = (ConvenientBanner<?>) banner;
        for (int i = 0; i < b.getChildCount(); i++) {
            if (b.getChildAt(i) instanceof ViewPager) return (ViewPager) b.getChildAt(i);
        }
        throw new AssertionError("no pager");
    }

    @Test
    public void dutyButtonGoesOffDutyAndBackOnWithThePickedCar() {
        // A waybill on the driver's car makes the label read "运营中" instead of "空闲中".
        server.waybill("W0001").carBadgeNo = "鲁A12345"; // the car is carrying a waybill
        openHome("1001");
        assertEquals("当前车辆：鲁A12345  运营中", text(home, R.id.tv_car_id));
        // Tapping while on duty goes off duty without a picker, and the wait ends when the car
        // label is hidden.
        click(R.id.btn_shangban);
        waitUntil(() -> home.findViewById(R.id.tv_car_id).getVisibility() == View.GONE);
        assertEquals("0", server.driver("1001").onWork);
        // Going off duty clears the stored car id, switches to the off-duty icons and turns the
        // header color99.
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOCATION_CARID));
        assertEquals(R.mipmap.xiaban, icon(R.id.btn_shangban));
        assertEquals(R.mipmap.jiedan_2, icon(R.id.iv_jiedan_shou));
        assertEquals(color(R.color.color99), ((ColorDrawable) home.findViewById(R.id.re_ll_top).getBackground()).getColor());
        // off duty the entries, the message button and the notices open nothing
        for (int id : new int[]{R.id.btn_re_shoudong, R.id.btn_re_xitong, R.id.btn_re_xitong_jie, R.id.btn_re_shoudong_qiang, R.id.btn_masg}) {
            click(id);
        }
        ((MarqueeView) home.findViewById(R.id.marqueeView)).getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // on duty again with the second car picked
        click(R.id.btn_shangban);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, picker.getListView().getAdapter().getCount());
        assertEquals("鲁A67890", picker.getListView().getAdapter().getItem(1).toString());
        // Picking index 1 puts the second car on duty, and the label, the stored car id and the
        // server record all show it.
        shadowOf(picker).clickOnItem(1);
        waitUntil(() -> home.findViewById(R.id.tv_car_id).getVisibility() == View.VISIBLE);
        assertEquals("当前车辆：鲁A67890", text(home, R.id.tv_car_id));
        assertEquals("鲁A67890", SharedPreferenceUtil.getStringData(Contans.LOCATION_CARID));
        assertEquals("1", server.driver("1001").onWork);
        assertEquals("鲁A67890", server.driver("1001").carBadgeNo);
        assertEquals(R.mipmap.shangban, icon(R.id.btn_shangban));
    }

    @Test
    public void goingOnDutyFailsWithoutCarsOrWithACarInUse() {
        // The driver is seeded off duty, and a second driver, 1002, holds the second car.
        server.driver("1001").onWork = "0";
        server.driver("1002").carBadgeNo = "鲁A67890";
        openHome("1001");
        assertEquals(View.GONE, home.findViewById(R.id.tv_car_id).getVisibility());
        // a car another driver is using: the stand-in refuses and the home stays off duty
        click(R.id.btn_shangban);
        // Picking the car that is already in use brings the server's refusal as a toast, and the
        // home stays off duty.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitUntil(() -> "该车辆已被其他司机使用".equals(lastToast()));
        assertEquals("0", server.driver("1001").onWork);
        assertEquals(R.mipmap.xiaban, icon(R.id.btn_shangban));
        // no cars at all: a toast and no picker
        server.driver("1001").cars.clear();
        pull(home.findViewById(R.id.freshlayout), 100, 600);
        settle();
        ShadowAlertDialog.reset();
        click(R.id.btn_shangban);
        assertEquals("暂无可用车辆", lastToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void scannedPlanCodeTakesTheOrderAndOpensTheWaybill() throws Exception {
        openHome("1001");
        // The scan entry starts CaptureActivity for a result.
        click(R.id.btn_re_xitong_jie);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // the scanner stand-in asks for a picture and reads the plan's QR code from it
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // The capture screen asks for a picture, and the test answers it with a PNG file.
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.png");
        // The plan id is drawn as a 240 by 240 QR image, black where the matrix bit is set and
        // white elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode("P118", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) img.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        ImageIO.write(img, "png", png);
        // Returning the file's Uri makes the capture screen decode it and finish with
        // "codedContent" set to "P118".
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals("P118", result.getStringExtra("codedContent"));
        // the result reaches the home page, which takes the order
        while (shadowOf(main).getNextStartedActivity() != null) { } // the scanner and its picker
        // The decoded result goes back to MainActivity as the answer to the scan request.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, result);
        // The wait ends when the driver's list holds 16 waybills, and the last entry, at index 15,
        // is checked as the new one.
        waitUntil(() -> server.waybillsOf("1001").size() == 16);
        BackendServer.Waybill w = server.waybillsOf("1001").get(15);
        assertEquals("P118", w.planId);
        // The new waybill has state "1" and is on the driver's current car.
        assertEquals("1", w.state);
        assertEquals("鲁A12345", w.carBadgeNo);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The waybill detail screen opens with the new waybill's id as its "id" extra.
        assertEquals(w.waybillId, nextStarted(main, YunDanDetailActivity.class).getStringExtra("id"));
    }
}
