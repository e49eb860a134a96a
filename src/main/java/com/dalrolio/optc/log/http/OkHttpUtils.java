/*
 * Keeps one process-wide OkHttpClient and sends form POSTs on it asynchronously. post() starts a
 * builder that collects parameters, build() makes the request, and execute enqueues it on the
 * client current at that moment, reporting the outcome through a Callback. initClient must run
 * before any execute, since getInstance returns null until then.
 */
package com.dalrolio.optc.log.http;

import com.dalrolio.optc.log.http.callback.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts forms asynchronously on the client given to initClient.
 */
public class OkHttpUtils {

    /**
     * volatile so a client set on one thread is seen by other threads without locking.
     */
    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * Each call replaces the client; requests already sent finish on the old one.
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        instance = new OkHttpUtils(okHttpClient);
        return instance;
    }

    public static OkHttpUtils getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private String url;
        /**
         * Insertion order is kept, so the form lists fields as added; adding a key again replaces
         * its value but keeps its first place.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder addParams(String key, String val) {
            params.put(key, val);
            return this;
        }

        public RequestCall build() {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            // Request.Builder.url rejects a null or malformed URL, so url must be set before
            // build.
            return new RequestCall(new Request.Builder().url(url).post(form.build()).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback) {
            // The client is looked up when execute runs, so a later initClient also affects
            // requests built earlier but not yet executed.
            getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onError(call, e, 0);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    T result;
                    try {
                        if (!response.isSuccessful()) {
                            callback.onError(call, new IOException("request failed, response's code is : " + response.code()), 0);
                            return;
                        }
                        result = callback.parseNetworkResponse(response, 0);
                    } catch (Exception e) {
                        callback.onError(call, e, 0);
                        return;
                    } finally {
                        // The response is closed before onResponse runs, so parseNetworkResponse
                        // must read everything it needs from the body.
                        response.close();
                    }
                    // Outside the try, so an exception from onResponse is not turned into onError;
                    // all callbacks run on OkHttp's worker threads, not the main thread.
                    callback.onResponse(result, 0);
                }
            });
        }
    }
}
