package com.dorlaria.driver.server;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaria.driver.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part of starting the app (not a test: `mvn -B test -Dtest=Launcher
 * -Dsurefire.failIfNoSpecifiedTests=false`). Starts the backend stand-in on the port of
 * driver.baseUrl, launches StartActivity as a phone's launcher would, lets the 1.5 s splash timer
 * run, and prints the screen then in front: activity, title, showing dialog and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Launcher {

    @Test
    public void start() throws Exception {
        URI base = URI.create(System.getProperty("driver.baseUrl", "http://127.0.0.1:18183"));
        BackendServer server = new BackendServer(base.getPort());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity front = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // the splash timer
            settle();
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                front = Robolectric.buildActivity(cls, next).setup().get();
                settle();
            }
            print(front);
        } finally {
            server.stop();
        }
    }

    /** Lets replies from the stand-in arrive (callbacks are posted to the main looper) and runs them. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(Activity activity) {
        StringBuilder out = new StringBuilder("\n===== screen in front =====\n");
        out.append("activity: ").append(activity.getClass().getName())
                .append(activity.isFinishing() ? " (finishing)" : "").append('\n');
        out.append("title: ").append(activity.getTitle()).append('\n');
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
            texts(dialog.getWindow().getDecorView(), out, "  | ");
        }
        out.append("visible texts:\n");
        texts(activity.getWindow().getDecorView(), out, "  - ");
        if (ShadowToast.getTextOfLatestToast() != null) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        out.append("===========================\n");
        System.out.println(out);
    }

    private static void texts(View v, StringBuilder out, String prefix) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.append(prefix).append(t.toString().replace("\n", " / ")).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out, prefix);
        }
    }
}
