package vip.uptime.b.app.modules.student.ui.activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Assigns the RxPermissions instance to the activity's rxPermissions field.
 */
public final class ClassStudentInsertSelectActivityPermissionsInjector implements a.b<ClassStudentInsertSelectActivity> {

  public static void injectRxPermissions(ClassStudentInsertSelectActivity activity,
      RxPermissions rxPermissions) {
    activity.rxPermissions = rxPermissions;
  }
}
