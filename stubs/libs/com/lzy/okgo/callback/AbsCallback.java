// Stand-in for the OkGo HTTP library: base of the callbacks. convertResponse runs on the network
// thread; onSuccess, onError and downloadProgress run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Turns a 2xx reply into the body handed to onSuccess (network thread). */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) {
            android.util.Log.w("OkGo", "request failed: " + e);
        }
    }

    public void downloadProgress(Progress progress) {
    }
}
