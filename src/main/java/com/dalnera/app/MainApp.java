/*
 * Publishes the running Application through a static getter and caches its application context
 * when created.
 */
package com.dalnera.app;

import android.app.Application;
import android.content.Context;

public final class MainApp extends Application {
    private static MainApp instance;
    public Context context;

    public static MainApp getInstance() {
        // Null until the framework has run onCreate.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.context = getApplicationContext();
    }
}
