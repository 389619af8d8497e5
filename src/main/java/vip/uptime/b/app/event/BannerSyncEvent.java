package vip.uptime.b.app.event;

/** The banners changed: BannerListActivity loads them again. */
public class BannerSyncEvent {
}
