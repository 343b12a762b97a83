/*
 * Gives the elevation profile view three reads over one ElevationProfileViewModel: line data,
 * touch-enabled state or highlight index, picked by id. Each read is delegated to a separate
 * helper class.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.ElevationProfileViewModel;

public final class ElevationProfileViewFunction0 implements Function0 {

    public final ElevationProfileViewModel viewModel;

    // Selects which lambda body invoke runs.
    public final int id;

    /**
     * The id is stored as given with no range check.
     */
    public ElevationProfileViewFunction0(ElevationProfileViewModel viewModel2, int i) {
        this.id = i;
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invoke() {

        int id;
        ElevationProfileViewModel viewModel;

        id = this.id;
        viewModel = this.viewModel;
        switch (id) {
            case 0:
                return ElevationProfileViewKt$ElevationProfileView$1$1.readLineData(viewModel);
            case 1:
                return ElevationProfileViewKt$ElevationProfileView$2$1.readTouchEnabled(viewModel);
            // Id 2 and any unmatched id read the highlight index.
            default:
                return ElevationProfileViewKt$ElevationProfileView$3$1.readHighlightIndex(viewModel);
        }
    }
}
