/*
 * Supplies the editor sheet body for two places in the post view, each with its own nested
 * showEditorSheet helper. The same ActivityViewModel and b1_2 editor state go to either, together
 * with the dismiss action, result callback, Composer and changed flags received on invoke.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

import zq.d_2;

// Two composable bodies share this class; index picks the one to run.
public final class EditorSheetHandler implements d_2 {

    public final int index;
    public final ActivityViewModel activityViewModel;
    public final b1_2 editorState;

    /**
     * Use the same index as the EditorSheetCallback for the same place, since indexes 0 and 1 map
     * to the same two nested helper classes in both; any other value behaves like 1.
     */
    public EditorSheetHandler(ActivityViewModel activityViewModel, b1_2 editorState, int index) {
        this.index = index;
        this.activityViewModel = activityViewModel;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke(Object dismiss, Object onResult, Object composer, Object changed) {
        switch (this.index) {
            case 0:
                return ActivityPostViewKt$ActivityPostView$2$2$5$1$1.showEditorSheet(
                        this.activityViewModel,
                        this.editorState,
                        (Function0) dismiss,
                        (Function1) onResult,
                        (Composer) composer,
                        (Integer) changed);
            default:
                return ActivityPostViewKt$ActivityPostView$2$2$5$4$1$1$1$1$1.showEditorSheet(
                        this.activityViewModel,
                        this.editorState,
                        (Function0) dismiss,
                        (Function1) onResult,
                        (Composer) composer,
                        (Integer) changed);
        }
    }
}
