package vip.uptime.b.app.modules.student.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Sets the activity's rxPermissions field to the given instance.
 */
public final class StudentDetailsActivityPermissionsInjector implements a.b<StudentDetailsActivity> {

  public static void injectRxPermissions(StudentDetailsActivity activity,
      RxPermissions rxPermissions) {
    activity.rxPermissions = rxPermissions;
  }
}
