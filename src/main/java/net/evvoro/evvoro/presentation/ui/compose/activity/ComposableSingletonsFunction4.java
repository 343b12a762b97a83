/*
 * Routes a four-argument image callback to one of four cover image or loading functions in the
 * activity details and image editor views, chosen by id. The callback takes a scope, an image
 * state, a Composer and a changed value.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import callback.ProductBillingHandler;

import com.skydoves.landscapist.glide.e_2;

import l1.u_2;

public final class ComposableSingletonsFunction4 implements ProductBillingHandler {

    // Selects which lambda body invoke runs.
    public final int id;

    public ComposableSingletonsFunction4(int id) {
            this.id = id;
            }

    @Override
    public final Object invoke(Object scope, Object imageState, Object composer, Object changed) {

        int id;

        id = this.id;
        // Ids 0 to 2 map one to one, while id 3 and any other value, negatives included, fall to
        // progressOverlay. Every case casts scope to u_2 and imageState to e_2.
        switch (id) {
        case 0:
            return ComposableSingletons$ActivityDetailsViewKt.coverImage((u_2) scope, (e_2) imageState, (Composer) composer, (Integer) changed);
        case 1:
            return ComposableSingletons$ActivityDetailsViewKt.progressView((u_2) scope, (e_2) imageState, (Composer) composer, (Integer) changed);
        case 2:
            return ComposableSingletons$ActivityImageEditorViewKt.loadingIndicator((u_2) scope, (e_2) imageState, (Composer) composer, (Integer) changed);
        default:
            return ComposableSingletons$ActivityImageEditorViewKt.progressOverlay((u_2) scope, (e_2) imageState, (Composer) composer, (Integer) changed);
        }
        }
    }
