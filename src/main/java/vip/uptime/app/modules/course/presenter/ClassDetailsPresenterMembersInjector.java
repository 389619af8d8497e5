/*
 * Sets the Gson field of an existing ClassDetailsPresenter by direct assignment, so that field has
 * to stay visible within this package. injectMembers takes a fresh value from the provider on each
 * call.
 */
package vip.uptime.app.modules.course.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassDetailsPresenterMembersInjector implements MembersInjector<ClassDetailsPresenter> {
  private final Provider<Gson> gsonProvider;

  public ClassDetailsPresenterMembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(ClassDetailsPresenter instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(ClassDetailsPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
