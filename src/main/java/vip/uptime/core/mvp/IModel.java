/*
 * A marker type for the models that BasePresenter takes.
 */
package vip.uptime.core.mvp;

public interface IModel {
}
