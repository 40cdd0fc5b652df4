/*
 * Keeps the running application in a static field for getInstance() and, at start, points
 * JustNetClient at the "startmall.base_url" property: a trailing slash is cut and "/api/"
 * appended, so "x" and "x/" both give "x/api/".
 */
package com.ali;

import android.app.Application;

import com.ali.presenter.net.JustNetClient;

/**
 * Application base of the com.ali module: keeps the running application for getInstance(), and points JustNetClient
 * at the address in the system property "startmall.base_url" when that is set.
 */
public class AnApplication extends Application {

    private static final String BASE_URL_PROPERTY = "startmall.base_url";

    /**
     * Null until onCreate runs, so getInstance() called before that returns null.
     */
    private static AnApplication instance;

    public static AnApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl != null && !baseUrl.isEmpty()) {
            if (baseUrl.endsWith("/")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            JustNetClient.initialze(baseUrl + "/api/");
        }
    }
}
