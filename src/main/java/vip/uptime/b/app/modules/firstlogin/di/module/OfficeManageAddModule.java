/*
 * Holds the view an OfficeManageAddPresenter reports to and creates its model on demand.
 * provideModel returns a new OfficeManageAddModel on each call, built on the AppComponent passed
 * in.
 */
package vip.uptime.b.app.modules.firstlogin.di.module;

import vip.uptime.b.app.modules.firstlogin.contract.OfficeManageAddContract;
import vip.uptime.b.app.modules.firstlogin.model.OfficeManageAddModel;
import vip.uptime.core.di.component.AppComponent;

public class OfficeManageAddModule {
    private final OfficeManageAddContract.View view;

    public OfficeManageAddModule(OfficeManageAddContract.View view) {
        this.view = view;
    }

    public OfficeManageAddContract.View provideView() {
        return view;
    }

    public OfficeManageAddContract.Model provideModel(AppComponent appComponent) {
        return new OfficeManageAddModel(appComponent);
    }
}
