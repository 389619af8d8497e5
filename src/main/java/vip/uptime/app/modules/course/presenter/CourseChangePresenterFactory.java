/*
 * Creates a new CourseChangePresenter on each get() call, passing the Model and then the View,
 * each drawn from its provider at call time. No instance is cached here, so any sharing comes from
 * the providers; create() only wraps the constructor.
 */
package vip.uptime.app.modules.course.presenter;

import javax.inject.Provider;

import vip.uptime.b.app.modules.course.contract.CourseChangeContract;

public final class CourseChangePresenterFactory implements dagger.internal.Factory<CourseChangePresenter> {
  private final Provider<CourseChangeContract.Model> changeModelProvider;

  /**
   * Supplies the CourseChangeContract.View.
   */
  private final Provider<CourseChangeContract.View> changeDataProvider;

  public CourseChangePresenterFactory(Provider<CourseChangeContract.Model> changeModelProvider,
      Provider<CourseChangeContract.View> changeDataProvider) {
    this.changeModelProvider = changeModelProvider;
    this.changeDataProvider = changeDataProvider;
  }

  @Override
  public CourseChangePresenter get() {
    return new CourseChangePresenter(changeModelProvider.get(), changeDataProvider.get());
  }

  public static CourseChangePresenterFactory create(
      Provider<CourseChangeContract.Model> changeModelProvider,
      Provider<CourseChangeContract.View> changeDataProvider) {
    return new CourseChangePresenterFactory(changeModelProvider, changeDataProvider);
  }
}
