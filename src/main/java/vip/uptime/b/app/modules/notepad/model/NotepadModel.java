/*
 * Turns the notepad contract's calls into NotepadApi requests, taking the Retrofit service from
 * BaseModel's service lookup.
 */
package vip.uptime.b.app.modules.notepad.model;

import java.util.Collections;

import io.reactivex.Observable;
import vip.uptime.b.app.base.ResultData;
import vip.uptime.b.app.modules.notepad.contract.NotepadContract;
import vip.uptime.b.app.modules.notepad.model.api.NotepadApi;
import vip.uptime.b.app.modules.notepad.model.entity.qo.NotepadAddQo;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BaseModel;

public class NotepadModel extends BaseModel implements NotepadContract.Model {
    public NotepadModel(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<ResultData<Object>> saveRecord(NotepadAddQo qo) {
        // The qo goes out as it is; whether the server adds a record or updates one depends on the
        // id set in it.
        return service(NotepadApi.class).saveRecord(qo);
    }

    @Override
    public Observable<ResultData<Object>> deleteRecord(String recordId) {
        // The id travels in a one-entry map, so record id "42" posts the body {"id": "42"}.
        return service(NotepadApi.class).deleteRecord(Collections.singletonMap("id", recordId));
    }
}
