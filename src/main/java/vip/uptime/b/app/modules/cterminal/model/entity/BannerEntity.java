package vip.uptime.b.app.modules.cterminal.model.entity;

import java.io.Serializable;

/** A banner (头图) of the client app; BannerListActivity hands it on as "BannerObj". */
public class BannerEntity implements Serializable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
