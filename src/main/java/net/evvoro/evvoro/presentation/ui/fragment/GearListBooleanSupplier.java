/*
 * Wraps seven GearListFragment actions as no-argument suppliers that report a boolean outcome. The
 * kind picks the action, and each action receives the captured fragment. The boolean it returns is
 * boxed before being handed back, so callers always get a Boolean object rather than a primitive.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class GearListBooleanSupplier implements Function0 {
    public final int kind;
    public final GearListFragment fragment;

    public GearListBooleanSupplier(GearListFragment gearListFragment, int i) {
        this.kind = i;
        this.fragment = gearListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // One local holds the outcome of whichever branch runs; despite its name, it is not
        // limited to the copy request.
        boolean onMorePopupCopyRequested;
        // Kinds 0 to 5 are listed; 6 and every unlisted value run onAddPopupNewGear.
        switch (this.kind) {
            case 0:
                onMorePopupCopyRequested = GearListFragment.onMorePopupCopyRequested(this.fragment);
                break;
            case 1:
                onMorePopupCopyRequested = GearListFragment.onMorePopupEditRequested(this.fragment);
                break;
            case 2:
                onMorePopupCopyRequested = GearListFragment.onDeleteListConfirmed(this.fragment);
                break;
            case 3:
                onMorePopupCopyRequested = GearListFragment.onAddPopupCopyRequested(this.fragment);
                break;
            case 4:
                onMorePopupCopyRequested = GearListFragment.onAddPopupSelectGears(this.fragment);
                break;
            case 5:
                onMorePopupCopyRequested = GearListFragment.onAddPopupCopyConfirmed(this.fragment);
                break;
            default:
                onMorePopupCopyRequested = GearListFragment.onAddPopupNewGear(this.fragment);
                break;
        }
        // Boolean.valueOf returns the shared TRUE or FALSE instance, so no new object is created
        // per call.
        return Boolean.valueOf(onMorePopupCopyRequested);
    }
}
