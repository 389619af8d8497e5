package com.tbruyelle.rxpermissions2;

import android.app.Activity;

/**
 * Stand-in for RxPermissions (not served here): the app only keeps an instance in its screens'
 * rxPermissions fields.
 */
public class RxPermissions {
    public RxPermissions(Activity activity) {
    }
}
