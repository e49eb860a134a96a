/*
 * Logs the method and URL before passing the request down the chain, then the answer's code and
 * URL once it returns.
 */
package com.dalrolio.optc.log.http.interceptor;

import com.dalrolio.optc.log.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request through LogUtil under the tag, and the response body too when showResponse.
 * The body is peeked, so the caller still reads it whole.
 */
public class LoggerInterceptor implements Interceptor {

    /**
     * 64 KiB; a longer body is logged only up to this many bytes.
     */
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // response.request() is the request that got the answer, which after a redirect can differ
        // from the one logged above.
        LogUtil.d(tag, "response code : " + response.code() + " url : " + response.request().url());
        if (showResponse) {
            // peekBody holds up to the cap in memory and waits until that much has arrived or the
            // body ends.
            LogUtil.d(tag, "response body : " + response.peekBody(MAX_LOGGED_BODY).string());
        }
        return response;
    }
}
