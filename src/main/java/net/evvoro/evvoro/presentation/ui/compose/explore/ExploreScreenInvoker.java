/*
 * Packs three captured objects and a kind into one three-argument function that casts them and
 * forwards them to one of five composable content functions across four explore view files. The
 * invoke arguments are always read as a scope, a Composer and an Integer change mask, while the
 * cast applied to each captured field depends on kind. The general constructor leaves the pairing
 * of kind and field types to the caller. The two typed constructors fix kind 4 and kind 1, so
 * their fields match the casts of those branches.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.c0_2;

import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel;

import zq.c_2;

public final class ExploreScreenInvoker implements c_2 {
    public final int kind;
    /**
     * The meaning of primary, context and secondary depends on kind: in kind 2 the context field
     * carries a Modifier and in kind 3 a Function0, so the field names do not fix the types.
     */
    public final Object primary;
    public final Object context;
    public final Object secondary;

    /**
     * No check ties kind to the field types; a mismatch surfaces only as a ClassCastException once
     * invoke runs.
     */
    public ExploreScreenInvoker(int kind, Object primary, Object context, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.context = context;
        this.secondary = secondary;
    }

    /**
     * Fixes kind 4, whose branch casts context to Context, primary to UserDataListViewModel and
     * secondary to Modifier, matching these parameters.
     */
    public ExploreScreenInvoker(Context context, UserDataListViewModel primary, Modifier secondary) {
        kind = 4;
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes kind 1, whose branch reads primary as FollowViewModel, secondary as Function2 and
     * context as Context.
     */
    public ExploreScreenInvoker(FollowViewModel primary, Function2 secondary, Context context) {
        kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                return FollowContactsViewKt.contactPersonLayoutContent(
                        (Person) primary,
                        (Context) context,
                        (MutableState) secondary,
                        (c0_2) first,
                        (Composer) second,
                        (Integer) third);
            case 1:
                return FollowingRecommendationListViewKt.recommendationLayoutContent(
                        (FollowViewModel) primary,
                        (Function2) secondary,
                        (Context) context,
                        (c0_2) first,
                        (Composer) second,
                        (Integer) third);
            case 2:
                return FollowingRecommendationListViewKt.recommendationItemContent(
                        (FollowViewModel) primary,
                        (Modifier) context,
                        (Function1) secondary,
                        (LazyItemScope) first,
                        (Composer) second,
                        (Integer) third);
            case 3:
                return ReportViewKt.reportLayoutContent(
                        (Uri) primary,
                        (Function0) context,
                        (MutableState) secondary,
                        (c0_2) first,
                        (Composer) second,
                        (Integer) third);
            // Reached by kind 4 and by any value outside 0 to 3, such as -1.
            default:
                return UserSearchResultViewKt.searchResultItemContent(
                        (Context) context,
                        (UserDataListViewModel) primary,
                        (Modifier) secondary,
                        (LazyItemScope) first,
                        (Composer) second,
                        (Integer) third);
        }
    }
}
