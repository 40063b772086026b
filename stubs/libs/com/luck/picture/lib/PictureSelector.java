// Stand-in for the PictureSelector library: opens the system picker and reads the picked files
// back from its result, copied into the app's cache dir.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** compress(...) of the last pick, read back when its result comes. */
    static volatile boolean lastCompress;

    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The items picked, from the picker's result Intent; empty when none could be read. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            LocalMedia m = read(uri);
            if (m != null) {
                result.add(m);
            }
        }
        return result;
    }

    /** The context given to create(), else the running application. */
    private static Context context() {
        if (appContext != null) {
            return appContext;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static LocalMedia read(Uri uri) {
        String filePath;
        boolean isFile = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null;
        if (isFile) {
            filePath = uri.getPath();
        } else {
            Context context = context();
            if (context == null) {
                return null;
            }
            ContentResolver cr = context.getContentResolver();
            String name = uri.getLastPathSegment();
            name = name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
            File dir = new File(context.getCacheDir(), "picked");
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + (name.isEmpty() ? "image" : name));
            try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    return null;
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
            } catch (Exception e) {
                Log.w("PictureSelector", "cannot read " + uri + ": " + e);
                return null;
            }
            filePath = out.getAbsolutePath();
        }
        String path = isFile ? filePath : uri.toString();
        // With compress on, the compress path is the same uncompressed copy, while the library
        // writes a compressed image there.
        return new LocalMedia(path, lastCompress ? filePath : null, filePath);
    }
}
