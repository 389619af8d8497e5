/*
 * Wires the notepad screen by hand: the Builder collects the AppComponent and a NotepadModule, and
 * inject builds a NotepadPresenter from the module's model and view, then sets it as the
 * activity's presenter through BaseActivity_MembersInjector.
 */
package vip.uptime.b.app.modules.notepad.di.component;

import vip.uptime.b.app.modules.notepad.di.module.NotepadModule;
import vip.uptime.b.app.modules.notepad.presenter.NotepadPresenter;
import vip.uptime.b.app.modules.notepad.ui.activity.NotepadActivity;
import vip.uptime.core.base.BaseActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;

public final class NotepadComponent {
    private final AppComponent appComponent;
    private final NotepadModule notepadModule;

    private NotepadComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.notepadModule = builder.notepadModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call builds a new NotepadModel and a new presenter; build() checks nothing, so a
     * Builder without a notepadModule fails only here, with a NullPointerException.
     */
    public void inject(NotepadActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, new NotepadPresenter(
                notepadModule.provideModel(appComponent), notepadModule.provideView()));
    }

    /**
     * Both setters must run before build for inject to work.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private NotepadModule notepadModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder notepadModule(NotepadModule notepadModule) {
            this.notepadModule = notepadModule;
            return this;
        }

        public NotepadComponent build() {
            return new NotepadComponent(this);
        }
    }
}
