/*
 * Creates a new ClassPresenter on each get() call from a Model and a View, each taken from its
 * provider at that moment, so this factory keeps no instance of its own. create() only wraps the
 * constructor.
 */
package vip.uptime.app.modules.course.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.b.app.modules.course.contract.ClassContract;

public final class ClassPresenterFactory implements Factory<ClassPresenter> {
  private final Provider<ClassContract.Model> classModelProvider;

  /**
   * Supplies the ClassContract.View, the presenter's second constructor argument.
   */
  private final Provider<ClassContract.View> classListModelProvider;

  public ClassPresenterFactory(Provider<ClassContract.Model> classModelProvider,
      Provider<ClassContract.View> classListModelProvider) {
    this.classModelProvider = classModelProvider;
    this.classListModelProvider = classListModelProvider;
  }

  @Override
  public ClassPresenter get() {
    return new ClassPresenter(classModelProvider.get(), classListModelProvider.get());
  }

  public static ClassPresenterFactory create(Provider<ClassContract.Model> classModelProvider,
      Provider<ClassContract.View> classListModelProvider) {
    return new ClassPresenterFactory(classModelProvider, classListModelProvider);
  }
}
