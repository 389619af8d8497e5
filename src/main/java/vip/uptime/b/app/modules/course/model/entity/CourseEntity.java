/*
 * Serializable, so a whole course, its classes included, can be written out through Java
 * serialization; that holds only if classList's own list class is serializable, as
 * CouseClassEntity itself is.
 */
package vip.uptime.b.app.modules.course.model.entity;

import java.io.Serializable;
import java.util.List;

/** A course of the store with its classes. */
public class CourseEntity implements Serializable {
    private String id;
    private String name;
    private List<CouseClassEntity> classList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CouseClassEntity> getClassList() {
        return classList;
    }

    public void setClassList(List<CouseClassEntity> classList) {
        this.classList = classList;
    }
}
