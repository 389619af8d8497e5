package com.tencent.qcloud;

import android.content.Context;

import vip.uptime.b.app.R;

/**
 * Stand-in for the Tencent cloud (COS) upload settings: which file goes where in the bucket. The
 * bucket is a server of its own; here it is the backend stand-in, at the app's base URL.
 */
public class QServiceCfg {
    final String cosPath;
    final String srcPath;
    final String bucketUrl;

    private QServiceCfg(Context context, String cosPath, String srcPath) {
        this.cosPath = cosPath;
        this.srcPath = srcPath;
        this.bucketUrl = context.getString(R.string.base_url) + "cos/put";
    }

    public static QServiceCfg instance(Context context, String cosPath, String srcPath) {
        return new QServiceCfg(context, cosPath, srcPath);
    }
}
