package vip.uptime.core.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.text.ParseException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * Base of the app's screens: builds the screen's component, sets its layout, binds its views and
 * runs initView then initData. The presenter is set by the screen's component and may stay null.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(((BaseApplication) getApplication()).getAppComponent());
        setContentView(getLayoutId(savedInstanceState));
        mUnbinder = ButterKnife.bind(this);
        onViewBound();
        initPermission();
        initView();
        try {
            initData(savedInstanceState);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs after the views are bound and before initView. */
    protected void onViewBound() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopProgressDialog();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initData(@Nullable Bundle savedInstanceState) throws ParseException;

    public void initPermission() {
    }

    /** The IView members most screens share: loading is the progress dialog, a message a toast. */
    public void showLoading() {
        startProgressDialog();
    }

    public void stopLoading() {
        stopProgressDialog();
    }

    public void showMessage(String message) {
        AppUtils.makeText(this, message);
    }

    public Activity getActivity() {
        return this;
    }

    public void startProgressDialog() {
        if (isFinishing()) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }
}
