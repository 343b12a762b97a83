/*
 * Routes a three-argument callback to one of twenty-nine functions spread over the activity
 * details, activity editor, image editor, privacy editor, elevation profile and pack weights
 * views, and picks the target by the id given at construction. invoke takes a receiver, a Composer
 * and a changed value as plain Objects, casts each one to the type its target expects, and returns
 * the target's result unchanged. The id is the only state and it is final, so one instance always
 * runs the same body.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import callback.ApiResultHandler;

import l1.b2_2;
import l1.c0_2;

/**
 * Callers must pass a receiver whose type matches the chosen id, because each cast is checked only
 * when it runs and a mismatched receiver throws ClassCastException.
 */
public final class ComposableSingletonsFunction3 implements ApiResultHandler {

    // Selects which lambda body invoke runs.
    public final int id;

    public ComposableSingletonsFunction3(int id) {
            this.id = id;
            }

            /**
             * Each case casts receiver to the type its target expects: LazyItemScope for ids 0,
             * 16, 25 and 27, c0_2 for id 17, String for id 13, and b2_2 for the rest. A caller
             * using id 13 must therefore pass the text itself as the receiver.
             */
            @Override
            public final Object invoke(Object receiver, Object composer, Object changed) {

                int id;
                id=this.id;
        switch (id) {
// The default arm only breaks, so any id that no case matches leaves the switch and reaches the
// final return below.
default:break;case 0: return ComposableSingletons$ActivityDetailsViewKt.separatorItem((LazyItemScope) receiver, (Composer) composer, (Integer) changed);
case 1: return ComposableSingletons$ActivityDetailsViewKt.showOnMapButton((b2_2) receiver, (Composer) composer, (Integer) changed);
case 2: return ComposableSingletons$ActivityDetailsViewKt.map3dItem((b2_2) receiver, (Composer) composer, (Integer) changed);
case 3: return ComposableSingletons$ActivityDetailsViewKt.centerRowContent((b2_2) receiver, (Composer) composer, (Integer) changed);
case 4: return ComposableSingletons$ActivityDetailsViewKt.addCoverImagePrompt((b2_2) receiver, (Composer) composer, (Integer) changed);
case 5: return ComposableSingletons$ActivityDetailsViewKt.editItem((b2_2) receiver, (Composer) composer, (Integer) changed);
case 6: return ComposableSingletons$ActivityDetailsViewKt.takePhotoItem((b2_2) receiver, (Composer) composer, (Integer) changed);
case 7: return ComposableSingletons$ActivityDetailsViewKt.deleteCoverPhotoItem((b2_2) receiver, (Composer) composer, (Integer) changed);
case 8: return ComposableSingletons$ActivityDetailsViewKt.planRouteItem((b2_2) receiver, (Composer) composer, (Integer) changed);
case 9: return ComposableSingletons$ActivityDetailsViewKt.moveToMyActivitiesItem((b2_2) receiver, (Composer) composer, (Integer) changed);
case 10: return ComposableSingletons$ActivityDetailsViewKt.continueTrackingItem((b2_2) receiver, (Composer) composer, (Integer) changed);
case 11: return ComposableSingletons$ActivityDetailsViewKt.switchSpeedTypeItem((b2_2) receiver, (Composer) composer, (Integer) changed);
case 12: return ComposableSingletons$ActivityDetailsViewKt.deleteItem((b2_2) receiver, (Composer) composer, (Integer) changed);
case 13: return ComposableSingletons$ActivityDetailsViewKt.penIcon((String) receiver, (Composer) composer, (Integer) changed);
case 14: return ComposableSingletons$ActivityDetailsViewKt.gearListButton((b2_2) receiver, (Composer) composer, (Integer) changed);
case 15: return ComposableSingletons$ActivityEditorViewKt.notSelectedRow((b2_2) receiver, (Composer) composer, (Integer) changed);
case 16: return ComposableSingletons$ActivityImageEditorViewKt.slideHintItem((LazyItemScope) receiver, (Composer) composer, (Integer) changed);
case 17: return ComposableSingletons$ActivityImageEditorViewKt.addPhotoContent((c0_2) receiver, (Composer) composer, (Integer) changed);
case 18: return ComposableSingletons$ActivityImageEditorViewKt.addPhotoButton((b2_2) receiver, (Composer) composer, (Integer) changed);
case 19: return ComposableSingletons$ActivityImageEditorViewKt.shareSnapshotButton((b2_2) receiver, (Composer) composer, (Integer) changed);
case 20: return ComposableSingletons$ActivityImageEditorViewKt.saveSnapshotButton((b2_2) receiver, (Composer) composer, (Integer) changed);
case 21: return ComposableSingletons$ActivityImageEditorViewKt.brandRow((b2_2) receiver, (Composer) composer, (Integer) changed);
case 22: return ComposableSingletons$ActivityPrivacyEditorViewKt.laterButton((b2_2) receiver, (Composer) composer, (Integer) changed);
case 23: return ComposableSingletons$ElevationProfileViewKt.chevronLeftButton((b2_2) receiver, (Composer) composer, (Integer) changed);
case 24: return ComposableSingletons$ElevationProfileViewKt.chevronRightButton((b2_2) receiver, (Composer) composer, (Integer) changed);
case 25: return ComposableSingletons$PackWeightsEditorViewKt.leadingSeparatorItem((LazyItemScope) receiver, (Composer) composer, (Integer) changed);
case 26: return ComposableSingletons$PackWeightsEditorViewKt.setDefaultButton((b2_2) receiver, (Composer) composer, (Integer) changed);
case 27: return ComposableSingletons$PackWeightsEditorViewKt.trailingSeparatorItem((LazyItemScope) receiver, (Composer) composer, (Integer) changed);
}
                // This is the fallback for every unmatched id, not just 28. An id of 28, 40 or -1
                // renders resetAllButton with a b2_2 receiver.
                return ComposableSingletons$PackWeightsEditorViewKt.resetAllButton((b2_2) receiver, (Composer) composer, (Integer) changed);
            }
        }
