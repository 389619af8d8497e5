/*
 * Creates a new CoursePresenter on each get() call from a CourseContract Model and View drawn from
 * their providers at call time, in that argument order. Nothing is cached, so each call returns a
 * distinct presenter; create() just calls the constructor.
 */
package vip.uptime.app.modules.course.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.b.app.modules.course.contract.CourseContract;

public final class CoursePresenterFactory implements Factory<CoursePresenter> {
  private final Provider<CourseContract.Model> courseModelProvider;

  /**
   * Supplies the CourseContract.View.
   */
  private final Provider<CourseContract.View> courseDataProvider;

  public CoursePresenterFactory(Provider<CourseContract.Model> courseModelProvider,
      Provider<CourseContract.View> courseDataProvider) {
    this.courseModelProvider = courseModelProvider;
    this.courseDataProvider = courseDataProvider;
  }

  @Override
  public CoursePresenter get() {
    return new CoursePresenter(courseModelProvider.get(), courseDataProvider.get());
  }

  public static CoursePresenterFactory create(Provider<CourseContract.Model> courseModelProvider,
      Provider<CourseContract.View> courseDataProvider) {
    return new CoursePresenterFactory(courseModelProvider, courseDataProvider);
  }
}
