package vip.uptime.app.modules.course.presenter;

/**
 * Fills in ClassDetailsPresenter's gson field after construction.
 */
public final class ClassDetailsPresenterMembersInjector implements a.b<ClassDetailsPresenter> {
  public static void injectGson(ClassDetailsPresenter instance, com.google.gson.e gson) {
    // Writes the field directly, so gson must stay non-private in ClassDetailsPresenter for this
    // to compile.
    instance.gson = gson;
  }
}
