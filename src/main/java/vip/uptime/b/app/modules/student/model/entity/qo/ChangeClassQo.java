package vip.uptime.b.app.modules.student.model.entity.qo;

import java.util.List;

/** Moves students (by id) from one class to another; sure "1" confirms a move the backend asked about. */
public class ChangeClassQo {
    private String oldClassId;
    private String newClassId;
    private List<String> userIdList;
    private String sure;

    public void setOldClassId(String oldClassId) {
        this.oldClassId = oldClassId;
    }

    public void setNewClassId(String newClassId) {
        this.newClassId = newClassId;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }
}
