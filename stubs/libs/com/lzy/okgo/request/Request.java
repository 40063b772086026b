// Stand-in for the OkGo HTTP library: the common part of a request (url, tag, headers, params,
// cache) and its execution through the shared OkHttpClient.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

/**
 * Only the callback's onSuccess and onError are called, always through the delivery handler. A
 * cached body also arrives at onSuccess, marked isFromCache, where OkGo sends it to onCacheSuccess
 * and also calls onStart and onFinish around the request.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders h) {
        if (h != null) {
            for (Map.Entry<String, String> e : h.headersMap.entrySet()) {
                headers(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(HttpParams p) {
        if (p != null) {
            for (Map.Entry<String, String> e : p.urlParamsMap.entrySet()) {
                params(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    /** Sets key=value; with isReplace false the value is added beside the earlier ones. */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return (R) this;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R cacheKey(String key) {
        this.cacheKey = key;
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        this.cacheMode = mode == null ? CacheMode.NO_CACHE : mode;
        return (R) this;
    }

    /** The url with the params appended to its query string. */
    protected HttpUrl urlWithParams() throws IOException {
        HttpUrl parsed = HttpUrl.parse(url == null ? "" : url);
        if (parsed == null) {
            throw new IOException("bad url: " + url);
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) {
                b.addQueryParameter(e.getKey(), v);
            }
        }
        return b.build();
    }

    /** Builds the OkHttp request, headers not included. */
    protected abstract okhttp3.Request.Builder buildRequest() throws IOException;

    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler main = okGo.getDelivery();
        // Only FIRST_CACHE_THEN_REQUEST with an explicit cacheKey reads or writes the cache; every
        // other mode, and a null key, behaves as NO_CACHE here, whereas OkGo honours its other
        // cache modes.
        final boolean useCache = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cacheKey != null;
        final String key = cacheKey;
        if (useCache) {
            final Object cached = CacheManager.getInstance().get(key);
            if (cached != null) {
                main.post(() -> callback.onSuccess(Response.success((T) cached, true)));
            }
        }
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder b = buildRequest();
            for (Map.Entry<String, String> e : headers.entrySet()) {
                b.header(e.getKey(), e.getValue());
            }
            if (tag != null) {
                b.tag(Object.class, tag);
            }
            request = b.build();
        } catch (Exception e) {
            main.post(() -> callback.onError(Response.error(e)));
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final int code = response.code();
                try {
                    if (!response.isSuccessful()) {
                        final IOException e = new IOException("HTTP " + code + " " + response.message()
                                + " for " + call.request().url());
                        main.post(() -> callback.onError(Response.error(e)));
                        return;
                    }
                    final T body = callback.convertResponse(response);
                    if (useCache) {
                        CacheManager.getInstance().put(key, body);
                    }
                    main.post(() -> callback.onSuccess(Response.success(body, false)));
                } catch (Throwable t) {
                    main.post(() -> callback.onError(Response.error(t)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
