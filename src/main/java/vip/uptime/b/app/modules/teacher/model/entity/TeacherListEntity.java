package vip.uptime.b.app.modules.teacher.model.entity;

import java.io.Serializable;

/** A teacher of the store (the lesson-change screen only keeps the list). */
public class TeacherListEntity implements Serializable {
}
