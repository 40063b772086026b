/*
 * Drives the profile tab of MainActivity under Robolectric as driver 1001. It waits for the
 * driver's name and phone to arrive, then taps each row in turn and checks the intent that row
 * starts: a personal-information screen, a web page with a given url, a dial intent or the
 * settings screen. The intent captured from the first row is later used to launch the
 * personal-information screen itself. The test then awaits that screen's text fields and its four
 * document images one by one.
 */
package com.dorlaria.driver;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dorlaria.driver.activity.MainActivity;
import com.dorlaria.driver.activity.PersonalInformationActivity;
import com.dorlaria.driver.activity.SetingActivity;
import com.dorlaria.driver.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends AppTestBase {

    /** Taps a row; idling lets ButterKnife's debouncing take the next tap. */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileTabShowsDriverAndEachRowOpensItsScreen() {
        loginAs("1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_tab_mine).performClick();
        View root = main.findViewById(R.id.tv_nick_name).getRootView();
        // The name shows only after the profile loads asynchronously, so it is polled instead of
        // read straight after the tab click.
        waitUntil(() -> "张建国".equals(text(root, R.id.tv_nick_name)));
        assertEquals("13800000001", text(root, R.id.tv_phone));

        tap(root, R.id.btn_base_info);
        // This intent is kept and launched at the end, so the details screen opens with exactly
        // what the row sent.
        Intent info = nextStarted(main, PersonalInformationActivity.class);
        tap(root, R.id.btn_iv_head);
        nextStarted(main, PersonalInformationActivity.class);

        tap(root, R.id.btn_dianzi_hetong);
        // The contract row starts its page only after an asynchronous step, so the test waits for
        // a queued activity before taking it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent contract = nextStarted(main, WebViewActivity.class);
        assertEquals(server.baseUrl() + "/contract/1001", contract.getStringExtra("url"));
        WebViewActivity web = launch(WebViewActivity.class, contract);
        assertEquals(contract.getStringExtra("url"),
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        tap(root, R.id.btn_diaochawenjuan);
        // Unlike the contract url, the survey url carries neither the server base nor the driver
        // id.
        assertEquals("https://www.diaochapai.com/survey3107096",
                nextStarted(main, WebViewActivity.class).getStringExtra("url"));

        tap(root, R.id.btn_phone);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Taken directly rather than through nextStarted, because a dial intent names an action
        // and data, not an activity class.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-860-5588"), dial.getData());

        tap(root, R.id.btn_set);
        nextStarted(main, SetingActivity.class);

        PersonalInformationActivity person = launch(PersonalInformationActivity.class, info);
        waitUntil(() -> "张建国".equals(text(person.getWindow().getDecorView(), R.id.tv_name)));
        View personRoot = person.getWindow().getDecorView();
        assertEquals("男", text(personRoot, R.id.tv_sex));
        assertEquals("13800000001", text(personRoot, R.id.tv_phone));
        assertEquals("370102198503150018", text(personRoot, R.id.tv_id_card));
        assertEquals("鲁A12345,鲁A67890", text(personRoot, R.id.tv_car_id));
        for (int id : new int[]{R.id.iv_shenfenzheng_zheng, R.id.iv_shenfenzheng_fan, R.id.iv_jiashiben, R.id.iv_daoluxukezheng}) {
            waitUntil(() -> ((ImageView) personRoot.findViewById(id)).getDrawable() != null);
        }
    }
}
