/*
 * Holds the screen's view for the component and makes its model: provideView returns the one view
 * given at construction, while provideModel builds a new NotepadModel on every call.
 */
package vip.uptime.b.app.modules.notepad.di.module;

import vip.uptime.b.app.modules.notepad.contract.NotepadContract;
import vip.uptime.b.app.modules.notepad.model.NotepadModel;
import vip.uptime.core.di.component.AppComponent;

public class NotepadModule {
    private final NotepadContract.View view;

    public NotepadModule(NotepadContract.View view) {
        this.view = view;
    }

    public NotepadContract.View provideView() {
        return view;
    }

    public NotepadContract.Model provideModel(AppComponent appComponent) {
        return new NotepadModel(appComponent);
    }
}
