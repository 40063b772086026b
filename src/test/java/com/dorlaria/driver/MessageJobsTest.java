/*
 * Robolectric tests of the driver app's message screens, run through the AppTestBase helpers and
 * its test backend `server`. The first test checks that the home screen's message button, and the
 * "more" button on each of three order screens, start MessageList1Activity. The second walks from
 * the unread counts, to the list for one type, to one message's detail. It then checks that
 * opening a message marks it read on the server, and that the earlier screens show this once they
 * are resumed. Asynchronous loads are awaited by polling with waitUntil rather than by fixed
 * delays.
 */
package com.dorlaria.driver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.driver.activity.MainActivity;
import com.dorlaria.driver.activity.MessageDetailActivity;
import com.dorlaria.driver.activity.MessageList1Activity;
import com.dorlaria.driver.activity.MessageList2Activity;
import com.dorlaria.driver.activity.OrderShouDongActivity;
import com.dorlaria.driver.activity.OrderShouDongQiangdanActivity;
import com.dorlaria.driver.activity.OrderSystemPaiActivity;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageJobsTest extends AppTestBase {

    @Test
    public void messageIconsOpenTheMessageCentre() {
        loginAs("1001");
        // The on-duty flag and the fine-location grant are set before MainActivity is launched, so
        // the home screen starts with both already in place.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_ONWORK, "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launch(MainActivity.class);
        settle();
        main.findViewById(R.id.btn_masg).performClick();
        nextStarted(main, MessageList1Activity.class);
        // Runs the work queued by the click before the order screens are launched, so nothing from
        // the home screen is still pending.
        shadowOf(Looper.getMainLooper()).idle();

        // Each order screen is started with the same "type" extra of "1", and each must open the
        // message centre from its base_activity_more button.
        for (Class<? extends Activity> cls : java.util.Arrays.<Class<? extends Activity>>asList(OrderShouDongActivity.class,
                OrderShouDongQiangdanActivity.class, OrderSystemPaiActivity.class)) {
            Activity screen = launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("type", "1"));
            screen.findViewById(R.id.base_activity_more).performClick();
            nextStarted(screen, MessageList1Activity.class);
            settle();
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * wait until the holder exists before reading it.
     */
    private static String row(RecyclerView list, int position, int id) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /**
     * In this test, VISIBLE marks an unread message and INVISIBLE a read one; opening M203 turns
     * its row from the first state to the second.
     */
    private static int marker(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_msg_state).getVisibility();
    }

    @Test
    public void unreadCountsThenListByTypeThenDetailMarksRead() {
        loginAs("1001");
        ActivityController<MessageList1Activity> centre = Robolectric.buildActivity(MessageList1Activity.class).setup();
        View centreRoot = centre.get().getWindow().getDecorView();
        // The counts load asynchronously, so the test waits for the system count to reach 8 before
        // it reads the other two counts directly.
        waitUntil(() -> "8".equals(text(centreRoot, R.id.tv_xitong_count)));
        assertEquals("2", text(centreRoot, R.id.tv_yunshu_count));
        assertEquals("2", text(centreRoot, R.id.tv_qita_count));

        // The intent started by this click is reused to build MessageList2Activity, so the list
        // screen receives exactly the extras the centre sent.
        centreRoot.findViewById(R.id.ll_yunshu).performClick();
        Intent byType = nextStarted(centre.get(), MessageList2Activity.class);
        ActivityController<MessageList2Activity> listScreen = Robolectric.buildActivity(MessageList2Activity.class, byType).setup();
        View listRoot = listScreen.get().getWindow().getDecorView();
        assertEquals("运输消息", text(listRoot, R.id.base_activity_title_text));
        RecyclerView list = listRoot.findViewById(R.id.recycle_view);
        // Waits for three items and a laid-out holder at position 2, because row and marker would
        // otherwise dereference a null holder.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("卸货确认", row(list, 0, R.id.tv_message_type));
        assertEquals("运单已派发", row(list, 2, R.id.tv_message_type));
        assertEquals(View.VISIBLE, marker(list, 0));
        assertEquals(View.INVISIBLE, marker(list, 2));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ll_message).performClick();
        Intent one = nextStarted(listScreen.get(), MessageDetailActivity.class);
        assertEquals("M203", one.getStringExtra("msgId"));
        // The list screen is paused before the detail screen starts, so the later resume() runs
        // the same lifecycle steps as returning from the detail.
        listScreen.pause();
        View detailRoot = launch(MessageDetailActivity.class, one).getWindow().getDecorView();
        waitUntil(() -> "卸货确认".equals(text(detailRoot, R.id.tv_title)));
        assertEquals("2024-03-20 11:02:00", text(detailRoot, R.id.tv_time));
        assertEquals("运单YD202403180003已卸货，等待收货方确认。", text(detailRoot, R.id.tv_content));
        // The read state is checked on the server: once the detail has loaded, the message's
        // readBy set holds the driver id.
        assertTrue(server.message("M203").readBy.contains("1001"));

        listScreen.resume();
        // Both the holder and the marker are polled, because the list may rebind its rows after
        // resume.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null && marker(list, 0) == View.INVISIBLE);
        // The centre is paused and resumed so that it shows its counts again; the transport count
        // must drop from 2 to 1 after M203 was read.
        centre.pause().resume();
        waitUntil(() -> "1".equals(text(centreRoot, R.id.tv_yunshu_count)));
        assertEquals(View.VISIBLE, ((TextView) centreRoot.findViewById(R.id.tv_yunshu_count)).getVisibility());
    }
}
