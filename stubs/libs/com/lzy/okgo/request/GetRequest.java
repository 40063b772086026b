// Stand-in for the OkGo HTTP library: a GET request; the params go into the query string.
package com.lzy.okgo.request;

import java.io.IOException;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder buildRequest() throws IOException {
        return new okhttp3.Request.Builder().url(urlWithParams()).get();
    }
}
