/*
 * Declares the notepad screen's MVP pair: the model makes the save and delete calls, each an
 * Observable of the server's ResultData, and the view is told when either one succeeds.
 */
package vip.uptime.b.app.modules.notepad.contract;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface NotepadContract {
    interface View extends IView {
        void onSaveSuccess();

        void onDeleteSuccess();
    }

    interface Model extends IModel {
        Observable<ResultData<Object>> saveRecord(NotepadAddQo qo);

        Observable<ResultData<Object>> deleteRecord(String recordId);
    }
}
