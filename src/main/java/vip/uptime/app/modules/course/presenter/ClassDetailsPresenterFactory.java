/*
 * Builds a new ClassDetailsPresenter on each get() call: it pulls a Model and a View from their
 * providers for the constructor, then sets the Gson field through
 * ClassDetailsPresenterMembersInjector. Because Gson is set only after construction, the
 * presenter's constructor still sees that field as null. Whether presenters share a Model, View or
 * Gson depends only on the providers passed in.
 */
package vip.uptime.app.modules.course.presenter;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import vip.uptime.b.app.modules.course.contract.ClassDetailsContract;

public final class ClassDetailsPresenterFactory implements Factory<ClassDetailsPresenter> {
  private final Provider<ClassDetailsContract.Model> presenterModelProvider;

  /**
   * Supplies the View passed as the presenter's second constructor argument.
   */
  private final Provider<ClassDetailsContract.View> dataProvider;

  private final Provider<Gson> gsonProvider;

  public ClassDetailsPresenterFactory(Provider<ClassDetailsContract.Model> presenterModelProvider,
      Provider<ClassDetailsContract.View> dataProvider, Provider<Gson> gsonProvider) {
    this.presenterModelProvider = presenterModelProvider;
    this.dataProvider = dataProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ClassDetailsPresenter get() {
    ClassDetailsPresenter instance = new ClassDetailsPresenter(presenterModelProvider.get(), dataProvider.get());
    ClassDetailsPresenterMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ClassDetailsPresenterFactory create(Provider<ClassDetailsContract.Model> presenterModelProvider,
      Provider<ClassDetailsContract.View> dataProvider, Provider<Gson> gsonProvider) {
    return new ClassDetailsPresenterFactory(presenterModelProvider, dataProvider, gsonProvider);
  }
}
