/*
 * Handles a click on a car-screen search result by passing the stored query and index to a
 * screen's onSearchItemClick, with the screen type chosen by kind.
 */
package app.car;

import androidx.car.app.model.OnClickListener;

import app.quadetix.car.screens.base.BaseMapScreen;
import app.quadetix.car.screens.search.SearchOnMapScreen;
import app.quadetix.car.screens.search.SearchScreen;

public final class MapSearchAction implements OnClickListener {
    public final BaseMapScreen screen;
    public final String query;
    public final int index;
    public final int kind;

    /**
     * Kind is the last argument but is set first; all four fields are final.
     */
    public MapSearchAction(BaseMapScreen baseMapScreen, String str, int i, int i2) {
        this.kind = i2;
        this.screen = baseMapScreen;
        this.query = str;
        this.index = i;
    }

    @Override // androidx.car.app.model.OnClickListener
    public final void onClick() {
        // Kind 0 casts the screen to SearchOnMapScreen, and any other kind casts it to
        // SearchScreen, so the screen passed in must match the kind or the cast fails.
        switch (this.kind) {
            case 0:
                SearchOnMapScreen.onSearchItemClick((SearchOnMapScreen) this.screen, this.query, this.index);
                return;
            default:
                SearchScreen.onSearchItemClick((SearchScreen) this.screen, this.query, this.index);
                return;
        }
    }
}
