// Stand-in for the OkGo HTTP library: what a callback gets, a body on success or an exception.
package com.lzy.okgo.model;

public class Response<T> {

    private T body;
    private int code;
    private Throwable exception;
    private boolean fromCache;

    public static <T> Response<T> success(T body, int code, boolean fromCache) {
        Response<T> r = new Response<>();
        r.body = body;
        r.code = code;
        r.fromCache = fromCache;
        return r;
    }

    public static <T> Response<T> error(int code, Throwable exception) {
        Response<T> r = new Response<>();
        r.code = code;
        r.exception = exception;
        return r;
    }

    public T body() {
        return body;
    }

    /** The HTTP status, or -1 when no reply came (or the body came from the cache). */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
