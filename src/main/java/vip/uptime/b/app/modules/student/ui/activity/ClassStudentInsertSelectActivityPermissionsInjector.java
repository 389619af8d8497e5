/*
 * Dagger members injector that sets the rxPermissions field of a ClassStudentInsertSelectActivity:
 * injectMembers takes one RxPermissions from the provider on each call and hands it to the static
 * injectRxPermissions, which can also be called directly with an instance already at hand.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassStudentInsertSelectActivityPermissionsInjector implements MembersInjector<ClassStudentInsertSelectActivity> {
  private final Provider<RxPermissions> rxPermissionsProvider;

  public ClassStudentInsertSelectActivityPermissionsInjector(Provider<RxPermissions> rxPermissionsProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public void injectMembers(ClassStudentInsertSelectActivity instance) {
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectRxPermissions(ClassStudentInsertSelectActivity activity,
      RxPermissions rxPermissions) {
    activity.rxPermissions = rxPermissions;
  }
}
