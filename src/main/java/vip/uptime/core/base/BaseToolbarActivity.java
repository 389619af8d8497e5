package vip.uptime.core.base;

/**
 * A screen whose layout holds the toolbar (layout/include_toolbar): it becomes the support action
 * bar, and the activity title shows in its middle.
 */
public abstract class BaseToolbarActivity<P> extends BaseActivity<P> {
    protected ActionBarHelper mActionBarHelper;

    @Override
    protected void onViewBound() {
        initToolbarHelper();
    }

    protected void initToolbarHelper() {
        mActionBarHelper = new ActionBarHelper(this);
        setSupportActionBar(mActionBarHelper.mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mActionBarHelper.mTvTitle.setText(getTitle());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mActionBarHelper != null) mActionBarHelper.mTvTitle.setText(title);
    }
}
