/*
 * A no-argument function over three captured objects whose types depend on kind. Kind 0 reads them
 * as online activity, curation and post view models for the highlights action. Any other kind
 * reads them as a Context, a Person and a MutableState for the contact action.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.presentation.viewmodel.CurationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PostViewModel;

import android.content.Context;

public final class ExploreLoadAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * No check ties kind to the argument types; a mismatch shows up only when invoke casts.
     */
    public ExploreLoadAction(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CommunityHighlightsViewKt.highlightsViewModelsAction(
                        (OnlineActivityViewModel) first,
                        (CurationViewModel) second,
                        (PostViewModel) third);
            default:
                return FollowContactsViewKt.contactPersonAction(
                        (Context) first,
                        (Person) second,
                        (MutableState) third);
        }
    }
}
