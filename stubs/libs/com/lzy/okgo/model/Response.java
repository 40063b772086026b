// Stand-in for the OkGo HTTP library: what a callback gets, a body on success or an exception.
package com.lzy.okgo.model;

public class Response<T> {

    private T body;
    private Throwable exception;
    private boolean fromCache;

    public static <T> Response<T> success(T body, boolean fromCache) {
        Response<T> r = new Response<>();
        r.body = body;
        r.fromCache = fromCache;
        return r;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> r = new Response<>();
        r.exception = exception;
        return r;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
