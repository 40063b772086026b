/*
 * Drives the entry screens under Robolectric against the backend server from AppTestBase. The
 * tests cover the guide pager, SMS login with its resend countdown, the main tabs with location
 * permission and reporting, replies that arrive after MainActivity is destroyed, and a stale
 * token. Each test seeds state through SharedPreferenceUtil or the server and then taps views. It
 * waits for replies by idling the main looper with waitUntil or settle, and finally asserts on
 * both the stored preferences and the server's records.
 */
package com.dorlaria.driver;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorlaria.driver.activity.LoginActivity;
import com.dorlaria.driver.activity.MainActivity;
import com.dorlaria.driver.adapter.TabFragmentAdapter;
import com.dorlaria.driver.fragment.ThreeFragment;
import com.dorlaria.driver.fragment.TwoFragment;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guide, SMS login, main tabs and location, an invalid token. */
public class EntryJobsTest extends AppTestBase {

    /** The page the guide's pager shows now. */
    private static View shownPage(ViewPager pager) {
        // A ViewPager lays its pages side by side, so the page on screen is the child whose left
        // edge equals the pager's horizontal scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void guideLastPageTapStoresFlagAndOpensLogin() {
        GuideActivity activity = launch(GuideActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager_guide);
        android.widget.LinearLayout dots = activity.findViewById(R.id.layout_guide);
        // The guide shows one dot per page, three in all, and the first dot is selected at launch.
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());

        // a tap on a page before the last leads nowhere
        shownPage(pager).performClick();
        // A tap on an earlier page starts nothing and leaves "isFirst" at the false default of
        // getBooleanData.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SharedPreferenceUtil.getBooleanData("isFirst"));

        // A jump without smooth scrolling lands at once, and idling the looper lets the
        // page-change listener move the selected dot.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dots.getChildAt(2).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        assertEquals("点击进入", ((TextView) shownPage(pager)).getText().toString());
        shownPage(pager).performClick();
        // Only the last page's tap stores the flag, starts LoginActivity and finishes the guide.
        assertTrue(SharedPreferenceUtil.getBooleanData("isFirst"));
        nextStarted(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smsLoginCountsDownAndStoresTheDriver() {
        LoginActivity activity = launch(LoginActivity.class);
        View root = activity.getWindow().getDecorView();
        TextView send = activity.findViewById(R.id.tv_send_code);
        EditText mobile = activity.findViewById(R.id.et_mobile);
        EditText code = activity.findViewById(R.id.et_code);

        // empty mobile: a toast, no request, no countdown
        send.performClick();
        // The empty-mobile check runs before any request, so the toast is already there. settle
        // then gives a stray request time to change the label, which the next asserts would catch.
        assertEquals("请输入手机号", lastToast());
        settle();
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isClickable());

        mobile.setText("13800000001");
        send.performClick();
        // The "Ns" label appears only once the server has accepted the request, which is why the
        // test waits.
        waitUntil(() -> send.getText().toString().matches("\\d+s"));
        String sms = server.lastSmsCode("13800000001");
        assertEquals(6, sms.length());
        // One second of looper time moves the label to "59s", so the countdown starts from 60.
        // While it runs, the button cannot be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", send.getText().toString());
        assertFalse(send.isClickable());
        // a second tap during the countdown sends nothing
        send.performClick();
        settle();
        // An unchanged last code on the server proves the tap during the countdown sent no
        // request.
        assertEquals(sms, server.lastSmsCode("13800000001"));
        // Sixty more seconds run the countdown out, and the original label and clickability come
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isClickable());

        // the code field is required, then a wrong code is refused with the server's message
        clickText(root, "登录");
        assertEquals("请输入验证码", lastToast());
        // Choosing between two six-digit codes guarantees a value that differs from the real one.
        code.setText(sms.equals("000000") ? "111111" : "000000");
        // The looper is idled between the two taps because ButterKnife accepts one click per
        // main-looper turn.
        shadowOf(Looper.getMainLooper()).idle();
        clickText(root, "登录");
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // A refused code stores no user id and starts no screen.
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        assertNull(shadowOf(activity).getNextStartedActivity());

        code.setText(sms);
        shadowOf(Looper.getMainLooper()).idle();
        clickText(root, "登录");
        // On success the login screen finishes, the stored id and token match the server's driver
        // record, and MainActivity comes next.
        waitUntil(activity::isFinishing);
        assertEquals("1001", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        assertEquals(server.driver("1001").token, SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        nextStarted(activity, MainActivity.class);
    }

    @Test
    public void mainTabsAndLocationReport() {
        loginAs("1001");
        MainActivity activity = launch(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        TabFragmentAdapter adapter = (TabFragmentAdapter) pager.getAdapter();
        // settle lets the fragments resume and the first requests answer before the tabs are
        // inspected.
        settle();
        Fragment shown = adapter.getItem(pager.getCurrentItem());
        // The home tab is at pager position 0, showing TwoFragment with its tab label selected.
        assertTrue(shown instanceof TwoFragment && shown.isResumed());
        assertTrue(activity.findViewById(R.id.tv_tab_home).isSelected());

        clickText(root, "我的");
        settle();
        shown = adapter.getItem(pager.getCurrentItem());
        // The "我的" tab shows ThreeFragment on screen, and the tab selection follows it.
        assertTrue(shown instanceof ThreeFragment && shown.isResumed() && shown.getView().isShown());
        assertTrue(activity.findViewById(R.id.tv_tab_mine).isSelected());
        assertFalse(activity.findViewById(R.id.tv_tab_home).isSelected());
        clickText(root, "首页");
        assertEquals(0, pager.getCurrentItem());

        // location: asked for on start, granted by the driver, then followed
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request is read back from the activity to check that fine location was asked for at
        // start.
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is made on the application before the callback runs, so a permission check
        // inside the callback sees it held.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(117.120456);
        fix.setLatitude(36.651234);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation delivers the reading to the registered listeners. The test then waits
        // until the server has stored the driver's latitude.
        shadowOf(lm).simulateLocation(fix);
        waitUntil(() -> server.driver("1001").lat != null);
        // Both coordinates are stored as strings with every decimal kept and are sent to the
        // server unchanged.
        assertEquals("117.120456", SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        assertEquals("36.651234", SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        assertEquals(117.120456, server.driver("1001").lon, 1e-9);
        assertEquals(36.651234, server.driver("1001").lat, 1e-9);

        // approximate location alone is enough: the next start asks nothing
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With coarse location held and fine denied, a fresh MainActivity requests no permission
        // at all.
        assertNull(shadowOf(launch(MainActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void repliesReachingTheTabsAfterTheMainScreenClosedAreDropped() {
        loginAs("1001");
        ActivityController<MainActivity> main;
        synchronized (server) { // the backend answers only once the screen is gone
            main = Robolectric.buildActivity(MainActivity.class).setup();
            // setup starts the tab requests while the lock is held, so every reply reaches the
            // fragments after destroy. The test passes when those late replies throw nothing.
            main.pause().stop().destroy();
        }
        waitUntil(() -> "1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_ONWORK))); // the duty state is still stored
        settle();

        // the same, with every request failing
        synchronized (server) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
            main.pause().stop().destroy();
            // Stopping the server while the lock is held makes every queued request fail after
            // destroy, which ends in the network-failure toast.
            server.stop();
        }
        waitUntil(() -> "网络连接失败，请稍后重试".equals(lastToast()));
        settle();
        // A new server is started so that stopServer in @After has a running one to stop.
        startServer();
    }

    @Test
    public void invalidTokenEndsOnLoginWithTheSessionCleared() {
        loginAs("1001");
        server.issueToken("1001"); // logged in elsewhere: the stored token is stale
        MainActivity activity = launch(MainActivity.class);
        // The application's started-activity queue is only peeked here, so the count below still
        // drains this login intent.
        waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // finishAllActivity in UtilBox.anewLogin closes MainActivity as well.
        assertTrue(activity.isFinishing());
        // the other rejected replies of the same session open no further login screen
        settle();
        // Every queued intent is drained and the LoginActivity ones are counted. The count is one
        // because anewLogin returns early once the token is empty.
        int logins = 0;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) logins++;
        }
        assertEquals(1, logins);
    }
}
