/*
 * Declares three calls for selecting a class's students. The list and change-class calls return
 * typed replies. removeStudents takes a map of Object values, so its values can be more than
 * Strings, unlike the list call's String map.
 */
package vip.uptime.b.app.modules.student.contract.model;

import java.util.Map;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.student.model.entity.ClassStudentSelectListEntity;
import vip.uptime.b.app.modules.student.model.entity.TipsEntity;
import vip.uptime.b.app.modules.student.model.entity.qo.ChangeClassQo;
import vip.uptime.core.mvp.IModel;

public interface ClassStudentSelectModel extends IModel {
    Observable<ResultData<ClassStudentSelectListEntity>> getClassStudentList(Map<String, String> body);

    Observable<ResultData<TipsEntity>> changeClass(ChangeClassQo qo);

    Observable<ResultData<Object>> removeStudents(Map<String, Object> body);
}
