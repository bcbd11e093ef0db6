// Stand-in for OkGo (com.lzy.okgo): a GET request; T is what the response is turned into.
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Request generateRequest() {
        return new Request.Builder().url(url).get().build();
    }
}
