/*
 * Singleton three-argument content handler: it casts the entry and composer, unboxes the flags
 * value without using it, and returns Unit.
 */
package androidx.navigation.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import navigation.NavBackStackEntry;

public final class d_2 implements handlers.ApiResultHandler {
    public static final d_2 INSTANCE = new d_2();

    @Override
    public final Object invoke(Object entry, Object composer, Object changed) {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        Composer composerValue = (Composer) composer;
        ((Number) changed).intValue();
        return Unit.INSTANCE;
    }
}
