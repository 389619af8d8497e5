/*
 * Fills the rxPermissions field of a StudentActivity for Dagger: each injectMembers call asks the
 * provider for an RxPermissions and assigns it through the static injectRxPermissions helper,
 * which writes the field directly and so needs that field to be visible within the package.
 */
package vip.uptime.b.app.modules.student.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentActivityPermissionsInjector implements MembersInjector<StudentActivity> {
  private final Provider<RxPermissions> rxPermissionsProvider;

  public StudentActivityPermissionsInjector(Provider<RxPermissions> rxPermissionsProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public void injectMembers(StudentActivity instance) {
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectRxPermissions(StudentActivity activity, RxPermissions rxPermissions) {
    activity.rxPermissions = rxPermissions;
  }
}
