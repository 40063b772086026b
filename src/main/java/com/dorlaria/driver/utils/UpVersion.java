/*
 * Downloads and installs a new APK. openDailog asks the user to confirm, then builds the progress
 * dialog and calls upVersion, which streams the file on a background thread into app storage as
 * driver.apk. The worker reports through mHandler with DOWNLOAD, DOWNLOAD_FINISH or DOWNLOAD_FAIL
 * messages. The handler then updates the dialog, starts the installer or shows a failure toast.
 * The pd, progress and file fields are shared between the worker thread and the handler.
 */
package com.dorlaria.driver.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dorlaria.driver.popupwindow.DialogHint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpVersion {
    private Context context;
    private String upUrl;
    private ProgressDialog pd;//进度条dialog
    private int progress;// 当前进度
    private static final int DOWNLOAD_FINISH = 2;// 下载完成
    private static final int DOWNLOAD = 1;// 下载中
    private static final int DOWNLOAD_FAIL = 3;// 下载失败
    private File file;

    public UpVersion(Context context, String url) {
        this.context = context;
        this.upUrl = url;
    }

    /**
     * 版本更新提示框
     */
    public void openDailog() {
        // pd must exist before upVersion runs, because both the worker and the handler use it, and
        // this click handler is where it is created.
        new DialogHint(context, "更新", "检查到有新版本，马上更新", new DialogHint.setOnDialogClickListener() {
            @Override
            public void onClick(View view) {
                pd = new ProgressDialog(context);
                pd.setMessage("正在下载");
                pd.setProgress(0);
                pd.setMax(100);
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//这里是设置进度条样式
                pd.setCanceledOnTouchOutside(false);//这里是设置点击空白处不应消失
                pd.show();
                upVersion();//执行更新方法
            }
        });
    }

    /**
     * 版本更新
     *
     */
    public void upVersion() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    URL url = new URL(upUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();// 链接网络
                    conn.connect();// 建立连接
                    int length = conn.getContentLength();// 获取文件大小
                    pd.setMax(100);
                    Log.e("shi", length + "");
                    InputStream is = conn.getInputStream();// 文件流
                    // With external storage mounted, the APK goes into a "file" folder under the
                    // private files directory; otherwise it goes straight into the cache
                    // directory.
                    if (Environment.getExternalStorageState().equals(  //判断SD卡是否可用
                            Environment.MEDIA_MOUNTED)) {
                        String dirPath = context.getFilesDir()
                                .getAbsolutePath();    //安装包存在应用私有目录，别的应用无法替换
                        file = new File(dirPath + "/file");
                    } else {
                        String dirPath = context.getCacheDir() + "";
                        file = new File(dirPath + "");
                    }
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // From here, file points at the APK itself rather than its folder, and the
                    // handler and installApk read this field later.
                    file = new File(file, "driver.apk");//以指定名字命名File并且存储在上面确定的路径中
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(file);    //准备好写文件
                    byte[] buffer = new byte[1024];
                    int len;
                    int total = 0;
                    while (true) {
                        len = is.read(buffer);
                        total += Math.max(len, 0);    //记录已写文件（读到末尾的 -1 不计）
                        // Percentage of bytes read so far: with a 2048-byte file, the first
                        // 1024-byte read gives progress 50.
                        progress = (int) (((float) total / (float) length) * 100);// 更新进度,写文件 百分比
                        mHandler.sendEmptyMessage(DOWNLOAD);// 告诉Handler更新进度条进度
                        // A read of -1 marks the end of the stream; a progress message is still
                        // sent before the finish message, and then both streams are closed.
                        if (len <= 0) { //写完后进入安装
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            fos.close();
                            is.close();
                            return;
                        }
                        fos.write(buffer, 0, len);//存储
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any error while connecting, creating the file or copying lands here and is
                    // reported as a failed download.
                    mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
                }
            }
        }.start();
    }

    /**
     * 更新进度信息的Handler
     * 更新进度的消息，我们通过Message发送，在Handler里面进行处理
     */
    public Handler mHandler = new Handler() {
        // This Handler is created in a field initializer with no Looper argument, so it runs on
        // the thread that constructed UpVersion, which needs a Looper because it touches dialogs.
        // It reads progress when each message is handled, so fast reads can skip values.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:// 正在下载
                    pd.setProgress(progress);// 设置
                    break;
                case DOWNLOAD_FINISH:// 下载完毕
                    pd.dismiss();
                    installApk(Uri.fromFile(file));
                    break;
                case DOWNLOAD_FAIL:// 下载失败
                    pd.dismiss();
                    ToastUtils.showToast("下载失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 安装apk
     *
     * @param uri
     *            apk文件的Uri（N以下使用）
     */
    private void installApk(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N, exposing a file Uri to another app fails, so a FileProvider content Uri
        // with a read grant is used instead. Its authority must match the provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.dorlaria.driver.fileprovider", file);//FileProvider在androidmanifest里注册的authorities
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

}
