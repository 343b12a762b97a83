/*
 * Wraps one `androidx.compose.runtime.b1_2` value in a no-argument function. `kind` picks one of
 * twelve actions on it, drawn from the details, pack weights, editor and image editor views. The
 * same captured value is passed to every target, so `kind` alone determines behavior.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function0;

public final class ComposeStateAction implements Function0 {
    // Selects which state action this lambda forwards to.
    public final int kind;
    public final androidx.compose.runtime.b1_2 state;

    public ComposeStateAction(int kind, androidx.compose.runtime.b1_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 call helpers on nested classes of the pack weights editor rather than
        // file-level functions. The default branch covers kind 11 and any value above it.
        switch (this.kind) {
            case 0:
                return ActivityDetailsViewKt$ActivityDetailsView$5$1.onRouteSnackbarDismissed(this.state);
            case 1:
                return PackWeightsEditorViewKt$PackWeightsEditorView$gearListID$3$1$1.readGearListId(this.state);
            case 2:
                return PackWeightsEditorViewKt$PackWeightsEditorView$packWeightSource$3$1$1.packWeightSourceOf(this.state);
            case 3:
                return ActivityDetailsViewKt.basicInfoState(this.state);
            case 4:
                return ActivityDetailsViewKt.clearDetailsState(this.state);
            case 5:
                return ActivityDetailsViewKt.resetBasicInfoPanel(this.state);
            case 6:
                return ActivityDetailsViewKt.resetBasicInfoState(this.state);
            case 7:
                return ActivityDetailsViewKt.resetBasicInfoFlag(this.state);
            case 8:
                return ActivityDetailsViewKt.metadataStateReset(this.state);
            case 9:
                return ActivityDetailsViewKt.resetMetadataFlag(this.state);
            case 10:
                return ActivityEditorViewKt.clearError(this.state);
            default:
                return ActivityImageEditorViewKt.readBitmapState(this.state);
        }
    }
}
