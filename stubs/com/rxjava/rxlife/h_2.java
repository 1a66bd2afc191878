package com.rxjava.rxlife;

import android.app.Activity;

/**
 * Stand-in for the binding of a request to an activity's life: results are dropped once the
 * activity is finishing or destroyed.
 */
public class h_2 {

    private final Activity activity;

    private h_2(Activity activity) {
        this.activity = activity;
    }

    public static h_2 c(Activity activity) {
        return new h_2(activity);
    }

    boolean isAlive() {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
