// Stand-in for the OkGo HTTP library: a POST request. It sends a raw body (JSON, text, bytes or one
// file; the params then go into the query string), or multipart when there are files or
// isMultipart(true), or else a url-encoded form of the params.
package com.lzy.okgo.request;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Unlike PostRequest.isMultipart(true) in a real multipart post, a request with no params and no
 * files sends an empty url-encoded form here (see the branch in buildRequest), because OkHttp's
 * MultipartBody builder throws when it has no parts.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private RequestBody rawBody;
    private boolean multipart;
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        rawBody = RequestBody.create(json == null ? "" : json, JSON);
        return this;
    }

    public PostRequest<T> upString(String text) {
        rawBody = RequestBody.create(text == null ? "" : text, TEXT);
        return this;
    }

    public PostRequest<T> upBytes(byte[] bytes) {
        rawBody = RequestBody.create(bytes == null ? new byte[0] : bytes, STREAM);
        return this;
    }

    public PostRequest<T> upFile(File file) {
        if (file != null) {
            rawBody = RequestBody.create(file, typeOf(file));
        }
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> list) {
        if (key != null && list != null) {
            for (File f : list) {
                if (f != null) {
                    fileKeys.add(key);
                    files.add(f);
                }
            }
        }
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    private static MediaType typeOf(File f) {
        String t = URLConnection.guessContentTypeFromName(f.getName());
        MediaType m = t == null ? null : MediaType.parse(t);
        return m == null ? STREAM : m;
    }

    @Override
    protected okhttp3.Request.Builder buildRequest() throws IOException {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder();
        if (rawBody != null) {
            return b.url(urlWithParams()).post(rawBody);
        }
        HttpUrl target = HttpUrl.parse(url == null ? "" : url);
        if (target == null) {
            throw new IOException("bad url: " + url);
        }
        b.url(target);
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) {
                    mb.addFormDataPart(e.getKey(), v);
                }
            }
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                if (!f.isFile()) {
                    throw new IOException("no such file: " + f);
                }
                mb.addFormDataPart(fileKeys.get(i), f.getName(), RequestBody.create(f, typeOf(f)));
            }
            if (params.isEmpty() && files.isEmpty()) {
                // A multipart body needs at least one part.
                return b.post(new FormBody.Builder().build());
            }
            return b.post(mb.build());
        }
        FormBody.Builder fb = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) {
                fb.add(e.getKey(), v);
            }
        }
        return b.post(fb.build());
    }
}
