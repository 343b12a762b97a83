/*
 * Binds a fragment and one extra object to a no-argument action. Kind 0 reports an imported Hike
 * to MainFragment, and any other kind passes the extra object to the map fragment's pro intro
 * dismissal.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.local.room.entity.Hike;

public final class FragmentHikeSupplier implements Function0 {
    public final int kind;
    public final BaseFragment fragment;
    /**
     * Declared as Object because its type depends on kind; it is cast only when invoke runs.
     */
    public final Object hike;

    public FragmentHikeSupplier(BaseFragment baseFragment, Object obj, int i) {
        this.kind = i;
        this.fragment = baseFragment;
        this.hike = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainFragment$importHike$3$1$3$1.onHikeImported((MainFragment) this.fragment, (Hike) this.hike);
            default:
                return MapboxFragment.onProIntroDismissed((MapboxFragment) this.fragment, (androidx.compose.runtime.b1_2) this.hike);
        }
    }
}
