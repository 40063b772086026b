/*
 * Holds app-wide helpers: info logging, hiding the keyboard, reading the version name, a loading
 * dialog, dialling and time formatting. anewLogin ties several of them together. It closes the
 * dialog, clears the stored user id and token through SharedPreferenceUtil, finishes the activity
 * stack and opens LoginActivity. The static progressDialog field is shared by showDialog and
 * dismissDialog, so at most one loading dialog is tracked at a time.
 */
package com.dorlaria.driver.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorlaria.driver.activity.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：日志、键盘、版本号、重新登录、加载框、拨号、时间格式化
 */
public class UtilBox {

    private static final String TAG = "driver";

    //全局唯一的加载框
    private static ProgressDialog progressDialog;

    public static void Log(String msg) {
        android.util.Log.i(TAG, msg == null ? "null" : msg);
    }

    /**
     * 隐藏软键盘
     */
    public static void hintKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // The window token comes from the focused view, so nothing is hidden when no view in the
        // activity has focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取版本名（清单里的 versionName）
     */
    public static String getVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // A missing versionName and a failed lookup of the app's own package both yield ""
            // rather than null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * token 失效：清除登录信息，关闭所有页面，回到登录页；已清除时（同一会话的其他请求）不再重复打开
     */
    public static void anewLogin(Context context) {
        dismissDialog();
        // An empty token means an earlier rejected reply has already run this path. Later replies
        // of the same session therefore stop here, so only one login screen opens, though the
        // dialog is still closed first.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
            return;
        }
        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "");
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        ActivityUtils.getInstance().finishAllActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 显示加载框
     */
    public static void showDialog(Context context, String msg) {
        // Any dialog still tracked is closed first, so a second call does not leave the earlier
        // dialog showing and untracked.
        dismissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 关闭加载框
     */
    public static void dismissDialog() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                //所属页面已经销毁
                e.printStackTrace();
            }
            // The field is cleared even when dismiss threw, so the next call does not touch a
            // dialog whose page is gone.
            progressDialog = null;
        }
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 时间戳格式化，如 getDataStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
     */
    public static String getDataStr(long millis, String pattern) {
        // A new formatter is built on every call because SimpleDateFormat keeps mutable state. The
        // default locale and the device's time zone decide the output.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(millis));
    }
}
