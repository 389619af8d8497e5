package vip.uptime.b.app.modules.student.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Sets the activity's rxPermissions field to the given instance.
 */
public final class StudentActivityPermissionsInjector implements a.b<StudentActivity> {

  public static void injectRxPermissions(StudentActivity activity, RxPermissions rxPermissions) {
    activity.rxPermissions = rxPermissions;
  }
}
