/*
 * Checks the settings screen under Robolectric: the version check in both outcomes, the download
 * and install of a newer APK, a failed download, and logout. The update flow runs in a fixed
 * order. The server is checked, a DialogHint popup offers the update, its 更新 button opens a
 * ProgressDialog, and the install intent follows once the file is written. popup() finds the
 * latest PopupWindow through the application shadow and asserts its message before handing back
 * its content view for clicking.
 */
package com.dorlaria.driver;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.dorlaria.driver.activity.LoginActivity;
import com.dorlaria.driver.activity.PersonalInformationActivity;
import com.dorlaria.driver.activity.SetingActivity;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.UpVersion;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsJobsTest extends AppTestBase {

    /** The DialogHint popup now showing, checked by its message. */
    private static View popup(String message) {
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        assertEquals(message, text(pw.getContentView(), R.id.pw_dialog_msg));
        return pw.getContentView();
    }

    @Test
    public void versionCheckThenDownloadAndInstallTheNewerApk() throws Exception {
        // Shared storage is reported as mounted, so the closing check that the APK sits under
        // getFilesDir() shows private storage was chosen, not that shared storage was missing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAs("1001");
        SetingActivity activity = launch(SetingActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("Version 1.0.0", text(root, R.id.btn_version));
        assertTrue(findText(root, "检查更新").isShown());

        root.findViewById(R.id.btn_version).performClick();
        // The server still reports the installed version here, so the check ends in the up-to-date
        // toast and no popup.
        waitUntil(() -> "已经是最新版本了".equals(lastToast()));

        // 1.2.0 is newer than the 1.0.0 shown on the button, so the next check offers the update.
        server.setLatestVersion("1.2.0");
        root.findViewById(R.id.btn_version).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        clickText(popup("检查到有新版本，马上更新"), "更新");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI under the app's FileProvider authority, with
        // read permission granted, rather than as a file path.
        assertEquals("com.dorlaria.driver.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(!progress.isShowing());
        assertEquals(100, ((ProgressDialog) progress).getProgress());
        // Reading back through the content resolver proves the URI resolves to the very bytes the
        // server served.
        try (InputStream in = activity.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(server.apk(), in.readAllBytes());
        }
        assertTrue(new File(activity.getFilesDir(), "file/driver.apk").isFile()); // not on shared storage
    }

    @Test
    public void failedUpdateDownloadClosesTheProgressAndSaysSo() {
        loginAs("1001");
        SetingActivity activity = launch(SetingActivity.class);
        // Opens the update popup directly with a url the server has no file for, skipping the
        // version check.
        new UpVersion(activity, MyUrl.baseUrl + "/download/missing.apk").openDailog();
        clickText(popup("检查到有新版本，马上更新"), "更新");
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> "下载失败".equals(lastToast()));
        assertFalse(progress.isShowing());
    }

    @Test
    public void logoutAfterConfirmClearsSessionAndClosesEveryScreen() {
        loginAs("1001");
        // The on-work flag is set so the test can confirm logout clears it along with the user id
        // and token.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_ONWORK, "1");
        // A second screen is opened first to show that logout finishes every open activity, not
        // only settings.
        PersonalInformationActivity other = launch(PersonalInformationActivity.class);
        SetingActivity activity = launch(SetingActivity.class);
        clickText(activity.getWindow().getDecorView(), "退出");
        clickText(popup("是否确认退出app？"), "确定");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        assertEquals("", SharedPreferenceUtil.getStringData(Contans.LOGIN_ONWORK));
        assertTrue(other.isFinishing() && activity.isFinishing());
        nextStarted(activity, LoginActivity.class);
    }
}
