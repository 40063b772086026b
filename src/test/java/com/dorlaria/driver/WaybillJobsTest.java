/*
 * Exercises the waybill detail screen in its loading, unloading and finished states, then the
 * waybill history list, and reads the server's records to see what was submitted. detail() logs in
 * as driver 1001, opens a waybill by id and waits for its state label, so every detail test starts
 * on a loaded screen. type() feeds text one character at a time so per-keystroke input rules
 * apply. pickPhoto() and choosePhoto() answer the photo picker with a freshly written PNG, and
 * decode() reads a QR or barcode image back with ZXing. tab() and rows() find a history tab's list
 * by the state in its fragment arguments.
 */
package com.dorlaria.driver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlaria.driver.activity.HistoryYunDanActivity;
import com.dorlaria.driver.activity.MainActivity;
import com.dorlaria.driver.activity.YunDanDetailActivity;
import com.dorlaria.driver.daohang.DrivingRouteSearchActivity;
import com.dorlaria.driver.server.BackendServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WaybillJobsTest extends AppTestBase {

    private YunDanDetailActivity detail(String id, String state) {
        loginAs("1001");
        YunDanDetailActivity a = launch(YunDanDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YunDanDetailActivity.class).putExtra("id", id));
        waitUntil(() -> state.equals(text(root(a), R.id.tv_order_yun_state)));
        settle();
        return a;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Copies the drawable's pixels, width times height of them, into one int array for
     * RGBLuminanceSource; MultiFormatReader then tries every format it knows, so one helper reads
     * both the QR image and the barcode, and throws if it finds no code.
     */
    private static String decode(ImageView iv) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)))).getText();
    }

    /** A tap, then the main looper idles (ButterKnife ignores a second tap until it has). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each character is appended separately so the field's input rules see it as one keystroke;
     * that is how 12.2567 ends as 12.256 below.
     */
    private static void type(EditText et, String s) {
        et.setText("");
        for (char c : s.toCharArray()) et.getText().append(String.valueOf(c));
    }

    /** Taps the add tile of a picture grid and answers the picker with a fresh PNG. */
    private void pickPhoto(Activity a, int grid) throws Exception {
        RecyclerView rv = a.findViewById(grid);
        int before = rv.getAdapter().getItemCount();
        choosePhoto(a, rv);
        // A pick normally adds one tile, but once the grid is full the photo takes the add tile's
        // place and the count stays the same. For that case the delete button at the last old
        // position is checked instead. With three photos plus the add tile (4 items), the fourth
        // pick leaves 4 items, and tile 3 shows delete.
        waitUntil(() -> rv.getAdapter().getItemCount() != before
                || rv.getChildAt(before - 1).findViewById(R.id.btn_del).getVisibility() == View.VISIBLE);
        settle();
    }

    private void choosePhoto(Activity a, RecyclerView rv) throws Exception {
        // The last child is the add tile, whose btn_pic starts the picker for a result.
        rv.getChildAt(rv.getAdapter().getItemCount() - 1).findViewById(R.id.btn_pic).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
        assertEquals(188, r.requestCode);
        File png = File.createTempFile("proof", ".png");
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The reply carries a file Uri to the PNG, which the screen uploads at once, as the failed
        // pick with the server stopped shows.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void loadingWithWeighbridgeSyncAndPhoto() throws Exception {
        server.waybill("W0001").carBadgeNo = "鲁C55555"; // no weighbridge ticket yet
        YunDanDetailActivity a = detail("W0001", "待装货");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_zhuang_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_xie_view).getVisibility());
        assertEquals(2, ((Spinner) a.findViewById(R.id.btn_order_yun_choice_car_id)).getCount()); // the driver's vehicles
        EditText gross = a.findViewById(R.id.et_order_yun_car_maozhong), tare = a.findViewById(R.id.et_order_yun_car_pizhong);
        type(gross, "99");
        gross.getText().replace(0, 2, "30.5"); // typed over the selected 99
        gross.getText().append(new SpannableStringBuilder(".")); // a keyboard's second point
        // A second decimal point is refused, so the text stays 30.5.
        assertEquals("30.5", gross.getText().toString());
        type(tare, "12.2567");
        // Only three decimals are kept, so the fourth typed digit, 7, is dropped.
        assertEquals("12.256", tare.getText().toString());
        // Net weight is gross minus tare: 30.5 − 12.256 = 18.244, shown to three decimals.
        assertEquals("18.244", text(root(a), R.id.et_order_yun_car_jingzhong));

        // With this plate the sync finds a weighbridge ticket, unlike the plate set at the start.
        server.waybill("W0001").carBadgeNo = "鲁A67890";
        tap(a.findViewById(R.id.bt_tongbushuju));
        waitUntil(() -> "48.00".equals(gross.getText().toString()));
        assertEquals("14.50", tare.getText().toString());
        // 48.00 − 14.50 gives 33.500, and both synced weights are then locked against editing.
        assertEquals("33.500", text(root(a), R.id.et_order_yun_car_jingzhong));
        assertFalse(gross.isEnabled());
        assertFalse(tare.isEnabled());

        tap(a.findViewById(R.id.btn_order_yun_zhuang));
        assertEquals("请选择发货凭证", lastToast());
        pickPhoto(a, R.id.recycle_pingzhen);
        RecyclerView grid = a.findViewById(R.id.recycle_pingzhen);
        // Two items: the one uploaded photo and the add tile after it.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.btn_del).getVisibility());

        tap(a.findViewById(R.id.btn_order_yun_zhuang));
        // A successful loading submission closes the screen.
        waitUntil(a::isFinishing);
        BackendServer.Waybill w = server.waybill("W0001");
        assertEquals("2", w.state);
        assertEquals("48.00", w.goodsGrossweight);
        // goodsAmount holds the net weight rounded to two decimals: 33.500 becomes 33.50.
        assertEquals("33.50", w.goodsAmount);
        assertEquals(1, w.loading.size());
        assertTrue(server.uploaded(w.loading.get(0)).length > 0);
    }

    @Test
    public void rowCodesCallsAndRoute() throws Exception {
        // An empty receiver mobile makes the end-point call button show a toast instead of
        // dialling.
        server.plan("P102").receiverMobile = "";
        YunDanDetailActivity a = detail("W0001", "待装货");
        View row = ((RecyclerView) a.findViewById(R.id.rv_yundandetils)).getChildAt(0);
        assertEquals(server.plan("P102").goodsName, text(row, R.id.tv_order_yun_goodsname));
        assertEquals(server.plan("P102").receiverAddress, text(row, R.id.tv_order_yun_address_des_end));
        // The row's QR image encodes the waybill id; the barcode row is visible and its image
        // decodes to JH20240102.
        assertEquals("W0001", decode(row.findViewById(R.id.iv_erweima)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_tiaoxingma).getVisibility());
        assertEquals("JH20240102", decode(row.findViewById(R.id.ivCode)));

        tap(a.findViewById(R.id.btn_order_yun_phone_start));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0531-88600102", dial.getDataString());
        tap(a.findViewById(R.id.btn_order_yun_phone_end));
        assertEquals("没有预留联系电话", lastToast());

        tap(row.findViewById(R.id.btn_order_yun_daohang_end));
        // The route intent is captured and launched twice, first with no app able to show a geo:
        // view, then with one registered.
        Intent route = nextStarted(a, DrivingRouteSearchActivity.class);
        Activity none = launch(DrivingRouteSearchActivity.class, route);
        assertEquals("未安装地图应用", lastToast());
        assertTrue(none.isFinishing());

        // A fake map activity with an ACTION_VIEW, default-category, geo-scheme filter makes the
        // route intent resolvable, so the screen hands it on instead of toasting.
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Map");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(maps, geo);
        Activity handed = launch(DrivingRouteSearchActivity.class, route);
        Intent view = shadowOf(handed).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("geo:36.704614,117.039302?q=35.96,120.198", view.getDataString());
    }

    @Test
    public void photoTilesStopAtFourAndDeleteRestoresTheAddTile() throws Exception {
        YunDanDetailActivity a = detail("W0001", "待装货");
        RecyclerView grid = a.findViewById(R.id.recycle_pingzhen);
        server.stop(); // the upload cannot connect
        choosePhoto(a, grid);
        // With the server down the upload fails and the grid keeps only its add tile.
        waitUntil(() -> "网络连接失败，请稍后重试".equals(lastToast()));
        assertEquals(1, grid.getAdapter().getItemCount());
        startServer();
        loginAs("1001");
        // Four picks fill every tile with a photo, so no add tile remains.
        for (int i = 0; i < 4; i++) pickPhoto(a, R.id.recycle_pingzhen);
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.btn_del).getVisibility());
        // Deleting the second photo leaves three photos and brings the add tile back as the fourth
        // item, which has no delete button.
        grid.getChildAt(1).findViewById(R.id.btn_del).performClick();
        settle();
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.getChildAt(3).findViewById(R.id.btn_del).getVisibility());

        EditText gross = a.findViewById(R.id.et_order_yun_car_maozhong);
        // Clearing the gross weight blocks submission; syncing fills it again from the ticket.
        gross.setText("");
        tap(a.findViewById(R.id.btn_order_yun_zhuang));
        assertEquals("请输入装车毛重", lastToast());
        tap(a.findViewById(R.id.bt_tongbushuju));
        waitUntil(() -> "48.00".equals(gross.getText().toString()));
        tap(a.findViewById(R.id.btn_order_yun_zhuang));
        waitUntil(a::isFinishing);
        // Only the three photos still in the grid are sent as loading proofs.
        assertEquals(3, server.waybill("W0001").loading.size());
    }

    @Test
    public void unloadingChecksEachFieldThenShowsTheFinishedWaybill() throws Exception {
        List<String> proofs = server.waybill("W0002").loading;
        proofs.addAll(new ArrayList<>(proofs)); // four loading proofs, the most a waybill holds
        YunDanDetailActivity a = detail("W0002", "待卸货");
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.recycle_pingzhen)).getAdapter().getItemCount()); // no add tile
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_xie_view).getVisibility());
        View xie = a.findViewById(R.id.btn_order_yun_xie);
        tap(xie);
        assertEquals("请输入卸车毛重", lastToast());
        type(a.findViewById(R.id.et_order_yun_xie_maozhong), "49");
        tap(xie);
        assertEquals("请输入卸车皮重", lastToast());
        EditText tare = a.findViewById(R.id.et_order_yun_xie_pizhong);
        type(tare, "5.");
        tare.getText().delete(0, 1); // only the point is left
        tare.requestFocus();
        a.findViewById(R.id.et_order_yun_xie_remark).requestFocus(); // leaving the tare field
        // Leaving the field keeps the lone point exactly as typed; nothing rewrites it on focus
        // loss.
        assertEquals(".", tare.getText().toString());
        type(tare, "15.1");
        // 49 − 15.1 = 33.900 for the unloading net.
        assertEquals("33.900", text(root(a), R.id.et_order_yun_xie_jingzhong));
        tap(xie);
        assertEquals("请选择卸货凭证", lastToast());
        pickPhoto(a, R.id.recycle_pingzheng_xie);
        // Unloading also re-checks the loading gross weight, so blanking it blocks the submit.
        EditText loadGross = a.findViewById(R.id.et_order_yun_car_maozhong);
        loadGross.setText("");
        tap(xie);
        assertEquals("请输入装车毛重", lastToast());
        loadGross.setText("49.20");
        // 34.100 with a gross of 49.20 means this waybill's loading tare is 15.10.
        assertEquals("34.100", text(root(a), R.id.et_order_yun_car_jingzhong));

        tap(xie);
        waitUntil(() -> "待收货".equals(text(root(a), R.id.tv_order_yun_state)));
        settle();
        BackendServer.Waybill w = server.waybill("W0002");
        assertEquals("3", w.state);
        // The shortfall matches loading net minus unloading net: 34.10 − 33.90 = 0.20.
        assertEquals("0.20", w.shortfall);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_wan_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_xie_view).getVisibility());
        // The finished view repeats the weights with two decimals, where the input fields showed
        // three.
        assertEquals("49.00", text(root(a), R.id.et_order_yun_xie_maozhong3));
        assertEquals("33.90", text(root(a), R.id.et_order_yun_xie_jingzhong3));
        assertEquals("34.10", text(root(a), R.id.et_order_yun_car_jingzhong3));
        assertEquals(w.unoadingTime, text(root(a), R.id.tv_order_yun_xie_time3));
        assertEquals(w.loadingTime, text(root(a), R.id.tv_order_yun_zhuang_time3));
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.recycle_pingzhen3)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycle_xie3)).getAdapter().getItemCount());
        // Unlike loading, unloading keeps the screen open and redraws it in the finished state.
        assertFalse(a.isFinishing());
    }

    /** The list of the tab with the given waybill state. */
    private static View tab(HistoryYunDanActivity a, String state) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (state.equals(f.getArguments().getString("type"))) return f.getView();
        }
        throw new AssertionError("no tab " + state);
    }

    private static int rows(View tab) {
        return ((RecyclerView) tab.findViewById(R.id.rv_order)).getAdapter().getItemCount();
    }

    @Test
    public void myWaybillsByStatePagedSearchedAndOpened() {
        loginAs("1001");
        MainActivity main = launch(MainActivity.class);
        settle();
        tap(main.findViewById(R.id.btn_yundan));
        HistoryYunDanActivity a = launch(HistoryYunDanActivity.class, nextStarted(main, HistoryYunDanActivity.class));
        View done = tab(a, "4");
        // Tabs 1 to 3 hold one waybill each, and tab 4 shows its first page of ten.
        waitUntil(() -> rows(tab(a, "1")) == 1 && rows(tab(a, "2")) == 1 && rows(tab(a, "3")) == 1 && rows(done) == 10);
        assertEquals("待装货", ((TextView) a.findViewById(R.id.tv_tab_1)).getText().toString());
        RecyclerView rv = done.findViewById(R.id.rv_order);
        assertEquals("运单号：YD202403120015", text(rv.getChildAt(0), R.id.tv_yundao_code));

        tap(a.findViewById(R.id.tv_tab_4));
        rv.scrollToPosition(9);
        settle();
        // Dragging up from the last row loads the next page, which adds two rows: 10 becomes 12.
        pull(done.findViewById(R.id.refresh_order), 600, 100);
        waitUntil(() -> rows(done) == 12);
        // coming back to the tab reloads from page 1, with no row twice
        tap(a.findViewById(R.id.tv_tab_1));
        tap(a.findViewById(R.id.tv_tab_4));
        waitUntil(() -> rows(done) == 10);
        settle();
        // Checked again after settling so a late second page cannot slip in unnoticed.
        assertEquals(10, rows(done));
        // A large scroll reaches the bottom whatever the row height.
        rv.scrollBy(0, 100000);
        settle();
        pull(done.findViewById(R.id.refresh_order), 600, 100);
        waitUntil(() -> rows(done) == 12);
        rv.scrollToPosition(0);
        settle();
        // Dragging down from the top refreshes back to the first page of ten.
        pull(done.findViewById(R.id.refresh_order), 100, 600);
        waitUntil(() -> rows(done) == 10);

        EditText search = a.findViewById(R.id.et_search);
        search.setText("YD202403090012");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search applies to every tab: the finished tab narrows to the one match, and tab 1,
        // left empty, shows its no-data image.
        waitUntil(() -> rows(done) == 1 && rows(tab(a, "1")) == 0);
        assertEquals(View.VISIBLE, tab(a, "1").findViewById(R.id.iv_nodate).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.iv_nodate).getVisibility());

        settle();
        tap(rv.getChildAt(0).findViewById(R.id.rl_wait_zhuang));
        Intent open = nextStarted(a, YunDanDetailActivity.class);
        // The row for waybill number YD202403090012 opens the detail screen with id W0012.
        assertEquals("W0012", open.getStringExtra("id"));
        YunDanDetailActivity detailScreen = launch(YunDanDetailActivity.class, open);
        waitUntil(() -> "已完成".equals(text(root(detailScreen), R.id.tv_order_yun_state)));
        assertEquals(View.VISIBLE, detailScreen.findViewById(R.id.ll_wan_view).getVisibility());
        assertEquals("2024-03-09 18:05:00", text(root(detailScreen), R.id.tv_order_yun_wancheng));
    }
}
