/*
 * Tests the splash screen's first-run consent dialog and the routing that follows it, stepping the
 * splash timer by idling the main looper. Agreeing stores "istongyi" and opens the guide at once,
 * while cancelling only finishes the screen. On later runs the splash waits and then picks one of
 * three screens. It opens the guide, the login screen once "isFirst" is set, or MainActivity once
 * a driver is logged in. consent() takes the latest dialog and checks that its message view shows
 * the 温馨提示 title.
 */
package com.dorlaria.driver;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dorlaria.driver.activity.LoginActivity;
import com.dorlaria.driver.activity.MainActivity;
import com.dorlaria.driver.activity.WebViewActivity;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTestBase {

    private Dialog consent(StartActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", text(dialog.getWindow().getDecorView(), R.id.pw_dialog_msg));
        return dialog;
    }

    @Test
    public void firstRunAgreeStoresConsentAndOpensGuide() {
        StartActivity activity = launch(StartActivity.class);
        clickText(consent(activity).getWindow().getDecorView(), "同意");
        // Consent is read back as a boolean under the same key the later-run test writes by hand.
        assertTrue(SharedPreferenceUtil.getBooleanData("istongyi"));
        nextStarted(activity, GuideActivity.class);
        assertTrue(activity.isFinishing());
        // the splash timer then opens no second guide
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void policyLinkOpensProtocolPage() {
        StartActivity activity = launch(StartActivity.class);
        TextView tv = consent(activity).getWindow().getDecorView().findViewById(R.id.tv_tishi);
        Spanned text = (Spanned) tv.getText();
        // The first clickable span in the notice is the policy link; its onClick is called
        // directly with the TextView, as a tap on the link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tv);
        Intent intent = nextStarted(activity, WebViewActivity.class);
        assertEquals(MyUrl.baseUrl + "/index/protocol/2", intent.getStringExtra("url"));
    }

    @Test
    public void cancelClosesTheScreen() {
        StartActivity activity = launch(StartActivity.class);
        clickText(consent(activity).getWindow().getDecorView(), "取消");
        assertTrue(activity.isFinishing());
        // without consent the splash timer opens nothing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterRunsRouteAfterTheSplash() {
        SharedPreferenceUtil.SaveData("istongyi", true);
        StartActivity first = launch(StartActivity.class);
        // Passes whether no dialog was ever created or an older one exists but is closed.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        nextStarted(first, GuideActivity.class);

        SharedPreferenceUtil.SaveData("isFirst", true);
        StartActivity second = launch(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        nextStarted(second, LoginActivity.class);

        loginAs("1001");
        StartActivity third = launch(StartActivity.class);
        // Nothing has started at 1400 ms but MainActivity has by 1600 ms, so the splash delay lies
        // between the two; the 1600 ms used in the other runs covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(third).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        nextStarted(third, MainActivity.class);
        assertTrue(third.isFinishing());
    }
}
