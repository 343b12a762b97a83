/*
 * Renders one of three pieces of Compose content from a held object, passing through each call's
 * Composer and changed int.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.Composer;

import kotlin.Triple;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.model.MapboxOptions;
import net.evvoro.evvoro.presentation.viewmodel.Map3DFlyoverControlPanelViewModel;

/**
 * Runs one of several composable lambda bodies on the held object, chosen by selector.
 */
public final class ViewModelContentLambda
    implements Function2 {
    public final int selector;

    /**
     * Holds a Map3DFlyoverControlPanelViewModel only for selector 0; selector 1 needs
     * MapboxOptions and any other value needs a Triple, and a mismatch throws ClassCastException
     * on invoke.
     */
    public final Object viewModel;

    public ViewModelContentLambda(int i, Object obj) {
        this.selector = i;
        this.viewModel = obj;
    }

    @Override
    public final Object invoke(Object lambda_param_1, Object lambda_param_2) {
        switch (this.selector) {
            // Each branch unpacks its own arguments inside a braced block so the local names can
            // repeat; a null second argument throws NullPointerException when unboxed.
            case 0: {
                Composer anim = (Composer) lambda_param_1;
                int i = (Integer)    lambda_param_2;
                return Map3DFlyoverControlPanelViewKt.renderPlayPauseIcon((Map3DFlyoverControlPanelViewModel) this.viewModel, anim, i);
            }

            case 1: {
                Composer anim = (Composer) lambda_param_1;
                int i = (Integer)    lambda_param_2;

                return MapboxViewKt.mapboxOptionsContent(
                    (MapboxOptions) this.viewModel, anim, i);
            }

            default: {
                Composer anim = (Composer) lambda_param_1;
                int i = (Integer)    lambda_param_2;

                return MapboxViewKt.renderTripleContent(
                    (Triple) this.viewModel, anim, i);
            }
        }
    }
}
