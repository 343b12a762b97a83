/*
 * Bundles eight three-argument content callbacks into one class, selected by variant. Up to six
 * captured values are stored in fields named first through sixth. invoke reads them back and casts
 * them for the chosen branch, then appends the three call-time arguments: a layout or item scope,
 * the Composer and an Integer change flag. Several constructors place their arguments into the
 * fields out of positional order. A captured value therefore lives in whatever slot the matching
 * case reads, and the field name says nothing about its place in the forwarded call.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import callbacks.ErrorCallback;

import handlers.ApiResultHandler;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import layout.ContentScope;
import layout.PageContentScope;

import net.evvoro.evvoro.data.enums.ActivitySource;
import net.evvoro.evvoro.data.enums.PricingSource;
import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.presentation.ui.compose.explore.FeedsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.InterestedActivityTypesViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.PrimaryNeedsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FeedViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class ScreenSlotLambda implements ApiResultHandler {
    /**
     * Values 0 to 6 pick a named branch; 7 and any other value run the person editor branch.
     */
    public final int variant;

    public final Object fifth;

    public final Object sixth;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Always builds variant 5. Each argument goes into the slot case 5 reads, so
     * onboardingPricingContent receives them in this same parameter order: fifth, sixth, first,
     * second, third, fourth.
     */
    public ScreenSlotLambda(MutableState fifth, MutableState sixth, ProductViewModel first, PricingSource second,
            Function1 third, Function0 fourth) {
        this.variant = 5;
        this.fifth = fifth;
        this.sixth = sixth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The caller supplies the variant. This layout puts the list in first, the context in second,
     * the two view models in third and fourth, the state in fifth and the callback in sixth. It
     * matches what cases 4 and 6 read back.
     */
    public ScreenSlotLambda(SnapshotStateList list, NetworkViewModel networkViewModel, UserViewModel userViewModel,
            Context context, ErrorCallback callback, MutableState state, int variant) {
        this.variant = variant;
        this.first = list;
        this.third = networkViewModel;
        this.fourth = userViewModel;
        this.second = context;
        this.sixth = callback;
        this.fifth = state;
    }

    /**
     * Always builds variant 7, which invoke handles in its default branch. The state arguments are
     * stored as fifth, sixth and fourth and are forwarded in that same order, so their order in
     * the editor call equals this constructor's order.
     */
    public ScreenSlotLambda(com.joelkanyi.jcomposecountrycodepicker.component.c_2 first, Context second, Person third,
            MutableState fifth, MutableState sixth, MutableState fourth) {
        this.variant = 7;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
    }

    /**
     * The general form. It stores values positionally and takes the variant from the caller; cases
     * 0 and 2 read their captures back in this positional order.
     */
    public ScreenSlotLambda(Object first, Object second, Object third, Object fourth, MutableState fifth, Object sixth,
            int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Always builds variant 1. The Context is stored in second and the Modifier in third, and case
     * 1 reads them from those slots. As a result onlineActivitiesItem receives first, third,
     * fourth, fifth, second, sixth, which is this constructor's parameter order.
     */
    public ScreenSlotLambda(ActivitySource first, Modifier third, Function2 fourth, OnlineActivityViewModel fifth,
            Context second, Function0 sixth) {
        this.variant = 1;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.sixth = sixth;
    }

    /**
     * Always builds variant 3 and, like the variant 1 constructor, keeps the Modifier in third and
     * the Context in second. feedsItem therefore gets the arguments back in this constructor's
     * order.
     */
    public ScreenSlotLambda(FeedViewModel first, Modifier third, Context second, PreferenceViewModel fourth,
            Function0 fifth, Function1 sixth) {
        this.variant = 3;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Every branch takes p1 as a scope, but its type differs. Cases 0 and 2 expect a
        // ContentScope, cases 1 and 3 a LazyItemScope for list rows, and the rest a
        // PageContentScope for pager pages.
        switch (this.variant) {
            case 0:
                return ActivityItemViewKt.activityMenuContent((Hike) this.first, (Context) this.second,
                        (ActivityViewModel) this.third, (CoroutineScope) this.fourth, (MutableState) this.fifth,
                        (MutableState) this.sixth, (ContentScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                return OnlineActivitiesViewKt.onlineActivitiesItem((ActivitySource) this.first, (Modifier) this.third,
                        (Function2) this.fourth, (OnlineActivityViewModel) this.fifth, (Context) this.second,
                        (Function0) this.sixth, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 2:
                // The only branch that casts its second slot to a SnapshotStateList rather than a
                // Context.
                return TeamMemberEditorViewKt.teamMemberListContent((List) this.first, (SnapshotStateList) this.second,
                        (Function1) this.third, (androidx.compose.runtime.z0_2) this.fourth,
                        (androidx.compose.runtime.y0_2) this.fifth, (FollowViewModel) this.sixth, (ContentScope) p1,
                        (Composer) p2, (Integer) p3);
            case 3:
                return FeedsViewKt.feedsItem((FeedViewModel) this.first, (Modifier) this.third, (Context) this.second,
                        (PreferenceViewModel) this.fourth, (Function0) this.fifth, (Function1) this.sixth,
                        (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                // Cases 4 and 6 read the same slots in the same order and differ only in the cast
                // of sixth: Function1 here, Function0 in case 6.
                return InterestedActivityTypesViewKt.interestedActivityTypesContent((SnapshotStateList) this.first,
                        (NetworkViewModel) this.third, (UserViewModel) this.fourth, (Context) this.second,
                        (Function1) this.sixth, (MutableState) this.fifth, (PageContentScope) p1, (Composer) p2,
                        (Integer) p3);
            case 5:
                return OnboardingPricingViewKt.onboardingPricingContent((MutableState) this.fifth,
                        (MutableState) this.sixth, (ProductViewModel) this.first, (PricingSource) this.second,
                        (Function1) this.third, (Function0) this.fourth, (PageContentScope) p1, (Composer) p2,
                        (Integer) p3);
            case 6:
                return PrimaryNeedsViewKt.primaryNeedsContent((SnapshotStateList) this.first,
                        (NetworkViewModel) this.third, (UserViewModel) this.fourth, (Context) this.second,
                        (Function0) this.sixth, (MutableState) this.fifth, (PageContentScope) p1, (Composer) p2,
                        (Integer) p3);
            default:
                return PersonEditorViewKt.personEditorContent(
                        (com.joelkanyi.jcomposecountrycodepicker.component.b_2) this.first, (Context) this.second,
                        (Person) this.third, (MutableState) this.fifth, (MutableState) this.sixth,
                        (MutableState) this.fourth, (PageContentScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
