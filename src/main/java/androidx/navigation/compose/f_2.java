/*
 * Destination builder that only forwards its navigator to the base builder.
 */
package androidx.navigation.compose;

import navigation.NavDestinationBuilder;
import navigation.Navigator;

public final class f_2 extends NavDestinationBuilder {
    public f_2(Navigator navigator) {
        super(navigator);
    }
}
