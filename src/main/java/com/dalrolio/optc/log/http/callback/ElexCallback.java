/*
 * Turns an HTTP exchange into a plain success or failure signal. The raw body is read as a string
 * and parsed as JSON, and only a code of 0 reaches onSuccess. Transport errors, nonzero codes and
 * bodies that are not JSON all go to onFailed.
 */
package com.dalrolio.optc.log.http.callback;

import com.dalrolio.optc.log.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ElexCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtil.e("OPT.HTTP", "onError exception : " + e.getMessage());
        onFailed();
    }

    @Override
    public void onResponse(String response, int id) {
        LogUtil.d("OPT.HTTP", "onResponse : " + response);
        try {
            JSONObject jo = new JSONObject(response);
            // optInt yields 0 when "code" is missing or not numeric, so a JSON body without a
            // usable code is treated as success.
            int code = jo.optInt("code");
            if (code == 0) {
                onSuccess();
            } else {
                onFailed();
                LogUtil.e("OPT.HTTP", "onResponse error code = " + code);
            }
        } catch (JSONException e) {
            // A body that is not JSON counts as a failure.
            e.printStackTrace();
            onFailed();
        }
    }

    public abstract void onSuccess();

    public abstract void onFailed();
}
