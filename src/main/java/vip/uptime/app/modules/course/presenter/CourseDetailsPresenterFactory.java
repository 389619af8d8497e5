/*
 * Creates a new CourseDetailsPresenter on each get() call from a CourseDetailsContract Model and
 * View, both drawn from their providers at call time and passed in that order. The factory caches
 * nothing, so whether presenters share a Model or View depends only on those providers; the static
 * create() just calls the constructor.
 */
package vip.uptime.app.modules.course.presenter;

import javax.inject.Provider;

import vip.uptime.b.app.modules.course.contract.CourseDetailsContract;

public final class CourseDetailsPresenterFactory implements dagger.internal.Factory<CourseDetailsPresenter> {
  private final Provider<CourseDetailsContract.Model> detailsModelProvider;

  private final Provider<CourseDetailsContract.View> detailsDataProvider;

  public CourseDetailsPresenterFactory(Provider<CourseDetailsContract.Model> detailsModelProvider,
      Provider<CourseDetailsContract.View> detailsDataProvider) {
    this.detailsModelProvider = detailsModelProvider;
    this.detailsDataProvider = detailsDataProvider;
  }

  @Override
  public CourseDetailsPresenter get() {
    return new CourseDetailsPresenter(detailsModelProvider.get(), detailsDataProvider.get());
  }

  public static CourseDetailsPresenterFactory create(
      Provider<CourseDetailsContract.Model> detailsModelProvider,
      Provider<CourseDetailsContract.View> detailsDataProvider) {
    return new CourseDetailsPresenterFactory(detailsModelProvider, detailsDataProvider);
  }
}
