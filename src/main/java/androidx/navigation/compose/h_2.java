/*
 * Navigation destination holding composable content and four transition lambdas, which start null
 * until j_2 copies them in at build time.
 */
package androidx.navigation.compose;

import navigation.NavDestination;

import net.evvoro.evvoro.presentation.util.extensions.NavGraphTransitionLambda;

public final class h_2 extends NavDestination {
    public NavGraphTransitionLambda enterTransition;
    public NavGraphTransitionLambda exitTransition;
    public NavGraphTransitionLambda popEnterTransition;
    public NavGraphTransitionLambda popExitTransition;
    /**
     * Fixed at construction, unlike the four public, mutable transition fields.
     */
    public final handlers.ProductBillingHandler contentLambda;

    public h_2(i_2 navigator, handlers.ProductBillingHandler contentLambda) {
        super(navigator);
        this.contentLambda = contentLambda;
    }
}
