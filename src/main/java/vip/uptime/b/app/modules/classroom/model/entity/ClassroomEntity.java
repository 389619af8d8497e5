package vip.uptime.b.app.modules.classroom.model.entity;

/** A classroom of the store and how many it holds. */
public class ClassroomEntity {
    private String id;
    private String name;
    private String maxNumber;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMaxNumber() {
        return maxNumber;
    }
}
