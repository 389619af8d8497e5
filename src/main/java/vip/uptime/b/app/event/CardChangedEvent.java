/*
 * An empty marker event; it carries no data, only the fact that it was sent.
 */
package vip.uptime.b.app.event;

public class CardChangedEvent {
}
