/*
 * A one-argument function whose captured state and incoming value are cast according to kind. Kind
 * 0 forwards a MutableState and a String text change. Kind 1 forwards a MutableState and a
 * LazyListScope. Any other kind forwards a UserDataListViewModel and a DisposableEffectScope.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel;

public final class ExploreInputHandler implements Function1 {
    public final int kind;
    /**
     * Typed Object because it holds a MutableState for kinds 0 and 1 but a view model otherwise.
     */
    public final Object state;

    public ExploreInputHandler(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return ReportViewKt.reportTextChange(
                        (MutableState) state,
                        (String) value);
            case 1:
                return ReportViewKt.reportListContent(
                        (MutableState) state,
                        (LazyListScope) value);
            default:
                return UserSearchResultViewKt.searchResultDisposableEffect(
                        (UserDataListViewModel) state,
                        (DisposableEffectScope) value);
        }
    }
}
