// Stand-in for the OkGo HTTP library: callback that writes the reply body to a file, reporting
// progress on the main thread; its body is that file.
package com.lzy.okgo.callback;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    /** Saves into the application's cache dir under the URL's last path segment. */
    public FileCallback() {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        Context c = OkGo.getInstance().getContext();
        String dirPath = c != null ? c.getCacheDir().getAbsolutePath() : System.getProperty("java.io.tmpdir");
        List<String> segments = response.request().url().pathSegments();
        // The name is taken from the URL alone, while the library first looks at the
        // Content-Disposition header.
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        if (name.isEmpty()) {
            name = "download_" + System.currentTimeMillis();
        }
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty reply");
        }
        final long total = body.contentLength();
        long done = 0;
        long lastReport = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 100) {
                    lastReport = now;
                    postProgress(done, total);
                }
            }
        }
        postProgress(done, total <= 0 ? done : total);
        return file;
    }

    private void postProgress(long current, long total) {
        // Only fraction is set, and it stays 0 while the length is unknown. The library's Progress
        // also carries sizes and speed.
        final Progress p = new Progress();
        p.fraction = total > 0 ? Math.min(1f, (float) current / total) : 0f;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(p));
    }
}
