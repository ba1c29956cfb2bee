/*
 * Keeps the running Application in a static field for code without a Context, and copies the API
 * base address from resources into ParamUtils before any screen builds a request URL.
 */
package com.callerix.cloudclassroom_gxygwypx;

import android.app.Application;

import http.ParamUtils;

public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ParamUtils.baseUrl = getString(R.string.api_base_url);
    }

    public static String getStringById(int id) {
        return instance.getString(id);
    }
}
