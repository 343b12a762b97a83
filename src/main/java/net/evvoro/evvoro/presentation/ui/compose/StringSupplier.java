/*
 * Wraps a captured String as a no-argument function that passes it to one of four invokeLambda
 * methods, chosen by variant. Values other than 0, 1 and 2 all reach the TeamMemberEditorViewKt
 * one.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;

// Function 0: () -> R
public final class StringSupplier implements Function0 {

    public final int variant;
    public final String text;

    /**
     * No branch reads text before the call, so whatever is stored, null included, is forwarded as
     * is.
     */
    public StringSupplier(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ActivitiesViewKt$ActivitiesView$2$1.invokeLambda(text);
            case 1:
                return OnlineActivitiesViewKt$OnlineActivitiesView$1$1.invokeLambda(text);
            case 2:
                return PlannedRoutesViewKt$PlannedRoutesView$1$1.invokeLambda(text);
            default:
                return TeamMemberEditorViewKt$UserSearchResultView$2$1.invokeLambda(text);
        }
    }
}
