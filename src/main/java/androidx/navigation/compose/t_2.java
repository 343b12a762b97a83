/*
 * Recompose callback that re-invokes m_2.d with everything it captured: the nav controller, start
 * route, modifier, alignment, four transition functions and the size transform. This lets the same
 * nav host call be replayed with a new composer. The captured flags get bit 0 set and pass through
 * androidx.compose.runtime.j_2.S before the call.
 */
package androidx.navigation.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import navigation.NavController;

public final class t_2 implements Function2 {
    public final NavController navController;
    public final String route;
    public final Modifier modifier;
    public final Alignment contentAlignment;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    public final int changedFlags;

    public t_2(NavController navController, String route, Modifier modifier1, Alignment contentAlignment, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform1, int changedFlags) {
        this.navController = navController;
        this.route = route;
        modifier = modifier1;
        this.contentAlignment = contentAlignment;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        sizeTransform = sizeTransform1;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed argument was cast to Integer and dereferenced just above, so a null or
        // non-Integer value fails, but its value is never used. Bit 0 is forced on here; for
        // example, captured flags 6 become 7 before conversion.
        int changedbit0 = androidx.compose.runtime.j_2.S(changedFlags | 1);
        // The fields are copied to locals and passed to m_2.d in the same order the constructor
        // received them.
        NavController navController = this.navController;
        String route = this.route;
        Modifier modifier = this.modifier;
        Alignment contentAlignment = this.contentAlignment;
        Function1 enterTransition = this.enterTransition;
        Function1 exitTransition = this.exitTransition;
        Function1 popEnterTransition = this.popEnterTransition;
        Function1 popExitTransition = this.popExitTransition;
        Function1 sizeTransform = this.sizeTransform;
        // Only the composer from this call and the recomputed flags are new; every other argument
        // is the captured value.
        m_2.d(navController, route, modifier, contentAlignment, enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, composerValue, changedbit0);
        return Unit.INSTANCE;
    }
}
