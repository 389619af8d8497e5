/*
 * Holds the version-check reply, read through getters: version code, display name, release notes
 * and download address.
 */
package vip.uptime.b.app.modules.welcome.model.entity;

/** The newest app version the backend offers. */
public class AppVersionEntity {
    private String appVersionCode;
    private String appVersionName;
    private String content;
    private String downloadUrl;

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getContent() {
        return content;
    }

    /**
     * VersionUpdateUtils opens this address with ACTION_VIEW when the user confirms the update.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }
}
