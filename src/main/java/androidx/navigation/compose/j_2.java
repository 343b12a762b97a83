/*
 * Builds h_2 destinations for a route. createDestination makes a bare h_2 from the stored
 * navigator and content. buildDestination then copies the four transition fields onto the result
 * of the base build.
 */
package androidx.navigation.compose;

import navigation.NamedNavDestinationBuilder;
import navigation.NavDestination;

import net.evvoro.evvoro.presentation.util.extensions.NavGraphTransitionLambda;

public final class j_2 extends NamedNavDestinationBuilder {
    public final i_2 navigator;
    public final handlers.ProductBillingHandler content;
    public NavGraphTransitionLambda enterTransition;
    public NavGraphTransitionLambda exitTransition;
    public NavGraphTransitionLambda popEnterTransition;
    public NavGraphTransitionLambda popExitTransition;

    public j_2(i_2 navigator, String route, handlers.ProductBillingHandler content) {
        super(navigator, route);
        this.navigator = navigator;
        this.content = content;
    }

    @Override
    public final NavDestination createDestination() {
        return new h_2(navigator, content);
    }

    @Override
    public final NavDestination buildDestination() {
        // The cast holds only if the base build returns the object made by createDestination
        // above.
        h_2 destination = (h_2) super.buildDestination();
        // Transitions are copied when the destination is built, so values set on this builder
        // afterwards do not reach that destination.
        destination.enterTransition = enterTransition;
        destination.exitTransition = exitTransition;
        destination.popEnterTransition = popEnterTransition;
        destination.popExitTransition = popExitTransition;
        return destination;
    }
}
