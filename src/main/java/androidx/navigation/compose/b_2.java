/*
 * Singleton content handler that casts its scope, back stack entry, composer and changed-flags
 * arguments, draws nothing, and returns Unit.
 */
package androidx.navigation.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import navigation.NavBackStackEntry;

public final class b_2 implements handlers.ProductBillingHandler {
    public static final b_2 INSTANCE = new b_2();

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        androidx.compose.animation.f_2 animatedScope = (androidx.compose.animation.f_2) scope;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        Composer composerValue = (Composer) composer;
        ((Number) changed).intValue();
        // The flags value is unboxed only for its cast, so a non-Number argument fails here.
        return Unit.INSTANCE;
    }
}
