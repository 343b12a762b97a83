/*
 * Captures two no-argument actions and a key and hands them, in that order, to either the
 * forgotten password dialog or the map style action row, so one composable wrapper serves both
 * screens.
 */
package net.evvoro.evvoro.presentation.ui.compose.account;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleViewKt;

/**
 * Routes a composer call with two captured actions and a key to a view function chosen by kind.
 */
public final class AccountMapStyleLambda implements Function2<Composer, Integer, Object> {
    public final int kind;
    /**
     * Goes to each target as its first action argument, with secondaryAction as the second;
     * swapping them at construction swaps which argument each target receives.
     */
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int key;

    public AccountMapStyleLambda(Function0 primaryAction, Function0 secondaryAction, int key, int kind) {
        this.kind = kind;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.key = key;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        // Kind 0 selects the dialog; 1 and every other value select the map style actions.
        switch (kind) {
            case 0:
                return AccountViewKt.composeForgetPasswordAlertDialog(primaryAction, secondaryAction, key, composer, changed);
            default:
                return MapStyleViewKt.recomposeMapStyleActions(primaryAction, secondaryAction, key, composer, changed);
        }
    }
}
