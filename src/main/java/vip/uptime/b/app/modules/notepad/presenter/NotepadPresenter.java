/*
 * Runs the notepad screen's save and delete: each method subscribes to the model's Observable
 * through BasePresenter.request and, when the consumer fires, calls the matching view callback.
 */
package vip.uptime.b.app.modules.notepad.presenter;

import io.reactivex.functions.Consumer;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.notepad.contract.NotepadContract;
import vip.uptime.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import vip.uptime.core.mvp.BasePresenter;

public class NotepadPresenter extends BasePresenter<NotepadContract.Model, NotepadContract.View> {
    public NotepadPresenter(NotepadContract.Model model, NotepadContract.View rootView) {
        super(model, rootView);
    }

    public void saveRecord(NotepadAddQo qo) {
        request(mModel.saveRecord(qo), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // The ResultData is not read; reaching the consumer is all that triggers
                // onSaveSuccess.
                mRootView.onSaveSuccess();
            }
        });
    }

    public void deleteRecord(String recordId) {
        request(mModel.deleteRecord(recordId), new Consumer<ResultData<Object>>() {
            @Override
            public void accept(ResultData<Object> resultData) {
                // The same holds for delete: only the record id goes to the model, which wraps it
                // into the request body.
                mRootView.onDeleteSuccess();
            }
        });
    }
}
