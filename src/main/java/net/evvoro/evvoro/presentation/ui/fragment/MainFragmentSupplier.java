/*
 * Gives MainFragment three no-argument actions and passes back the helper's return value
 * unchanged. Kind 0 builds the navigation controller, kind 1 logs out from a message, and any
 * other kind shows the import permission request.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class MainFragmentSupplier implements Function0 {
    public final int kind;
    public final MainFragment fragment;

    public MainFragmentSupplier(MainFragment mainFragment, int i) {
        this.kind = i;
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainFragment.createFragNavController(this.fragment);
            case 1:
                return MainFragment.logoutFromMessage(this.fragment);
            default:
                return MainFragment.showImportPermissionRequest(this.fragment);
        }
    }
}
