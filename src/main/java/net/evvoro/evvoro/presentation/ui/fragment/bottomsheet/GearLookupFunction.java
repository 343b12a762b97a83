/*
 * Wraps four unrelated single-argument actions behind one Function1, and the type of target
 * depends on the mode. Mode 0 compares the stored Gear with the argument Gear through isSameGear,
 * and mode 1 sets up an ImageView for GearCategoryEditorFragment. Mode 2 hands a Context to
 * GearEditorFragment, and any other value hands a Context to GearListEditorFragment.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.Gear;

public final class GearLookupFunction implements Function1 {
    public final Object target;
    public final int mode;

    public GearLookupFunction(
            int mode,
            Object target
    ) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // In mode 0 the target is a Gear rather than a fragment, so this one field holds values of
        // different kinds depending on the mode.
        switch (mode) {
            case 0:
                return GearsSelectionFragment.ItemClickListener.isSameGear(
                        (Gear) this.target,
                        (Gear) p1
                );
            case 1:
                return GearCategoryEditorFragment.setUpImageView(
                        (GearCategoryEditorFragment) this.target,
                        (ImageView) p1
                );
            case 2:
                return GearEditorFragment.onUpsertGearAttached(
                        (GearEditorFragment) this.target,
                        (Context) p1
                );
            default:
                return GearListEditorFragment.onDoneButtonAttached(
                        (GearListEditorFragment) this.target,
                        (Context) p1
                );
        }
    }
}
