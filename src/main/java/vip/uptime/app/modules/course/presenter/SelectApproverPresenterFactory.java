/*
 * Creates a new SelectApproverPresenter on each get() call, passing a SelectApproverContract Model
 * and View in that order, each freshly requested from its provider. The factory holds no instance,
 * so sharing between presenters rests entirely with the providers; create() wraps the constructor
 * with the same two providers.
 */
package vip.uptime.app.modules.course.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.b.app.modules.course.contract.SelectApproverContract;

public final class SelectApproverPresenterFactory implements Factory<SelectApproverPresenter> {
  private final Provider<SelectApproverContract.Model> approverModelProvider;

  /**
   * Supplies the View, the second constructor argument.
   */
  private final Provider<SelectApproverContract.View> approverDataProvider;

  public SelectApproverPresenterFactory(Provider<SelectApproverContract.Model> approverModelProvider,
      Provider<SelectApproverContract.View> approverDataProvider) {
    this.approverModelProvider = approverModelProvider;
    this.approverDataProvider = approverDataProvider;
  }

  @Override
  public SelectApproverPresenter get() {
    return new SelectApproverPresenter(approverModelProvider.get(), approverDataProvider.get());
  }

  public static SelectApproverPresenterFactory create(
      Provider<SelectApproverContract.Model> approverModelProvider,
      Provider<SelectApproverContract.View> approverDataProvider) {
    return new SelectApproverPresenterFactory(approverModelProvider, approverDataProvider);
  }
}
