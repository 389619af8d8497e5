/*
 * Builds the objects that screens' components draw on: the application, one Gson, and a Retrofit
 * with RxJava2 and Gson support whose base URL comes from a string resource. An OkHttp interceptor
 * adds the token and app headers to every request. obtainRetrofitService turns a Retrofit
 * interface into a callable service.
 */
package vip.uptime.core.di.component;

import android.app.Application;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import vip.uptime.b.app.R;
import vip.uptime.b.app.modules.user.model.entity.UserEntity;
import vip.uptime.core.utils.DataHelper;

/**
 * What every screen's component is built from: the application, Gson and the Retrofit of the
 * backend (base URL from R.string.base_url; each request carries the stored user's token and app=B).
 */
public class AppComponent {
    private final Application application;
    private final Gson gson = new Gson();
    private final Retrofit retrofit;

    public AppComponent(final Application application) {
        this.application = application;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The stored user is read on every request, so a login or logout applies to the
                // next call without rebuilding the client.
                UserEntity user = (UserEntity) DataHelper.getDeviceData(application, "KEY_USER_BEAN");
                return chain.proceed(chain.request().newBuilder()
                        .header("token", user == null || user.getToken() == null ? "" : user.getToken())
                        .addHeader("app", "B")
                        .build());
            }
        }).build();
        // Gson replies become the interface's types, and calls can return RxJava2 types such as
        // the Observable that BasePresenter.request subscribes to.
        retrofit = new Retrofit.Builder()
                .baseUrl(application.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Application application() {
        return application;
    }

    public Gson gson() {
        return gson;
    }

    public <T> T obtainRetrofitService(Class<T> service) {
        // Each call asks Retrofit to create a new service implementation.
        return retrofit.create(service);
    }
}
