/*
 * Defers a single value lookup: when invoke runs, the captured value is handed to one of five
 * helpers chosen by id, and that helper's result is returned. Any id other than 0 to 3 falls to
 * the person-bitmap helper.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.data.remote.dto.ExploreCuration;
import net.evvoro.evvoro.presentation.viewmodel.LocationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;

public final class ExploreSupplier implements Function0 {
    public final int id;
    /**
     * Must match the type the id's helper casts it to (OnlineActivityViewModel, LocationViewModel,
     * String, ExploreCuration or Person), or invoke throws ClassCastException.
     */
    public final Object value;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return CommunityHighlightsViewKt$CommunityHighlightsView$4$1.getActivityCount((OnlineActivityViewModel) this.value);
            case 1:
                return FeedsViewKt$FeedsView$2$1.currentLocation((LocationViewModel) this.value);
            case 2:
                return UserSearchResultViewKt$UserSearchResultView$2$1.identity((String) this.value);
            case 3:
                return CurationViewKt.getImageUrl((ExploreCuration) this.value);
            default:
                return FollowContactsViewKt.getPersonBitmap((Person) this.value);
        }
    }

    public ExploreSupplier(int id, Object value) {
        this.id = id;
        this.value = value;
    }
}
