/*
 * Splits a request's outcome into three steps; an exception thrown by parseNetworkResponse also
 * goes to onError, and OkHttpUtils always passes id 0.
 */
package com.dalrolio.optc.log.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The result of a request made through OkHttpUtils: a transport error or a non-2xx answer goes to
 * onError, anything else is parsed by parseNetworkResponse and handed to onResponse.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
