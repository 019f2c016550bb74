package com.soldazo.dune.SamanyaGyan.dashboard;

import android.app.Application;
import android.text.TextUtils;

import b.a.a.n;
import b.a.a.v.m;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private n requestQueue;

    private static AppController mInstance;

    /**
     * Returns null until onCreate has run for the application.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Created on first call from the application context and reused afterwards.
     */
    public n getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = m.a(getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * A null tag also falls back to TAG, since TextUtils.isEmpty is true for null.
     */
    public <T> void addToRequestQueue(b.a.a.m<T> req, String tag) {
        // set the default tag if tag is empty
        req.b(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(req);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

    }

}
