package vip.uptime.core.mvp;

import vip.uptime.core.di.component.AppComponent;

/** A model reaches the backend through the Retrofit services of the AppComponent. */
public class BaseModel implements IModel {
    protected final AppComponent mAppComponent;

    public BaseModel(AppComponent appComponent) {
        this.mAppComponent = appComponent;
    }

    protected <T> T service(Class<T> service) {
        return mAppComponent.obtainRetrofitService(service);
    }
}
