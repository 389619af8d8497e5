/*
 * The process-wide Application: it builds the single AppComponent and keeps a static reference to
 * itself. It registers itself for activity lifecycle callbacks, so AppUtils.ACTIVITIES gains each
 * activity when it is created and loses it when it is destroyed. The other callbacks do nothing.
 */
package vip.uptime.core.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/** The application class: builds the AppComponent once and keeps the live activities for AppUtils.killAll. */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until onCreate runs.
     */
    private static BaseApplication sInstance;
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Built once per process, so every screen's component shares this Retrofit and Gson.
        mAppComponent = new AppComponent(this);
        // Registering here means that every activity created afterwards is tracked.
        registerActivityLifecycleCallbacks(this);
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppUtils.ACTIVITIES.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppUtils.ACTIVITIES.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
