/*
 * Creates a new CourseEditPresenter on each get() call, taking the Model and then the View from
 * their providers at that moment. Nothing is cached here, so repeated calls return distinct
 * presenters; create() is a static shortcut for the constructor with the same two providers.
 */
package vip.uptime.app.modules.course.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.b.app.modules.course.contract.CourseEditContract;

public final class CourseEditPresenterFactory implements Factory<CourseEditPresenter> {
  private final Provider<CourseEditContract.Model> editModelProvider;

  private final Provider<CourseEditContract.View> editDataProvider;

  public CourseEditPresenterFactory(Provider<CourseEditContract.Model> editModelProvider,
      Provider<CourseEditContract.View> editDataProvider) {
    this.editModelProvider = editModelProvider;
    this.editDataProvider = editDataProvider;
  }

  @Override
  public CourseEditPresenter get() {
    return new CourseEditPresenter(editModelProvider.get(), editDataProvider.get());
  }

  public static CourseEditPresenterFactory create(Provider<CourseEditContract.Model> editModelProvider,
      Provider<CourseEditContract.View> editDataProvider) {
    return new CourseEditPresenterFactory(editModelProvider, editDataProvider);
  }
}
