/*
 * Callbacks a presenter uses to report back to the class-student selection screen: the loaded
 * list, a finished move or removal, and a move that still needs confirming, with its tips.
 */
package vip.uptime.b.app.modules.student.contract.view;

import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import vip.uptime.b.app.modules.student.model.entity.qo.ChangeClassQo;
import vip.uptime.core.mvp.IView;

public interface ClassStudentSelectView extends IView {
    void showStudentList(ResultData<ClassStudentSelectListEntity> data);

    void onClassChangeSuccess();

    void showChangeConfirm(ChangeClassQo qo, String tips);

    void onRemoveSuccess();
}
