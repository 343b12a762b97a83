/*
 * Click handler that stores an item, a context, a selection flag and a category, and on each click
 * passes all four plus the clicked view to GearCategoryViewHolder.showDeleteConfirmation; it keeps
 * no other state.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem;

import android.content.Context;
import android.view.View;

import net.evvoro.evvoro.data.remote.dto.GearCategory;

public final class GearCategoryClickListener implements View.OnClickListener {
    public final GearCategoryFlexibleItem item;
    public final Context context;
    public final boolean selected;
    public final GearCategory category;

    public GearCategoryClickListener(boolean selected, GearCategory category, GearCategoryFlexibleItem item, Context context) {
        this.item = item;
        this.context = context;
        this.selected = selected;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // Arguments are passed in stored order and are not checked here, so a null field reaches
        // the callee unchanged.
        GearCategoryFlexibleItem.GearCategoryViewHolder.showDeleteConfirmation(item, context, selected, category, view);
    }
}
