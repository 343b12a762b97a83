/*
 * Routes one three-argument invoke call to one of thirty static composable bodies in singleton
 * classes of this package, choosing the body by the kind number fixed at construction. The caller
 * passes a receiver, a Composer and a boxed int. Each branch casts them to what its target takes
 * and returns the target's result unchanged. Instances share no state, and a given instance always
 * runs the same body.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import zq.c_2;

public final class ComposableSingletonsDispatcher implements c_2 {
    // Selects which composable lambda body invoke() runs.
    public final int kind;

    /**
     * No range check is made: any int is stored, and every value other than 0 through 28,
     * negatives included, later falls into the default branch.
     */
    public ComposableSingletonsDispatcher(int i) {
        this.kind = i;
    }

    /**
     * obj is cast to b2_2, c0_2 or LazyItemScope depending on the branch, obj2 to Composer, and
     * obj3 is unboxed. A receiver of the wrong type therefore throws ClassCastException, and a
     * null obj3 throws NullPointerException, before the target body runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Example: an instance built with 9 casts obj to LazyItemScope and calls
        // OnlineActivitiesViewKt.secondListItem, while one built with 14 casts obj to c0_2 and
        // calls PlannedRoutesViewKt.content. The number is the only link between an instance and
        // its body, so renumbering these cases changes what every instance built with that number
        // renders.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$MyProfileLinkViewKt.slotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$NotificationsViewKt.content((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$NotificationsViewKt.listItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$NotificationsViewKt.slotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$OfflineMapsViewKt.listItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$OfflineMapsViewKt.slotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$OfflineMapsViewKt.content((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$OnlineActivitiesViewKt.content((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                // Kinds 8 through 12 all reach the online activities class but five different list
                // item bodies, so neighbouring numbers are not interchangeable even within one
                // view.
                return ComposableSingletons$OnlineActivitiesViewKt.firstListItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$OnlineActivitiesViewKt.secondListItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$OnlineActivitiesViewKt.thirdListItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$OnlineActivitiesViewKt.fourthListItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$OnlineActivitiesViewKt.fifthListItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$PlannedRoutesViewKt.slotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$PlannedRoutesViewKt.content((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$PlannedRoutesViewKt.listItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$ProReviewsViewKt.firstContent((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$ProReviewsViewKt.secondContent((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$ProReviewsViewKt.listItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$RPEViewKt.slotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Kinds 20 to 26 belong to the save activity pager class. Kinds 20 and 21 take a
            // LazyItemScope receiver and 22 to 26 take b2_2, so the receiver the caller passes
            // must follow the kind.
            case 20:
                return ComposableSingletons$SaveActivityPagerViewKt.firstListItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$SaveActivityPagerViewKt.secondListItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$SaveActivityPagerViewKt.firstSlotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$SaveActivityPagerViewKt.secondSlotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$SaveActivityPagerViewKt.thirdSlotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$SaveActivityPagerViewKt.fourthSlotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$SaveActivityPagerViewKt.fifthSlotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$SpeedTypeViewKt.slotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return ComposableSingletons$TeamMemberEditorViewKt.slotContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Catches kind 29 and every unlisted value, so an out-of-range kind renders the team
            // member editor list item instead of failing.
            default:
                return ComposableSingletons$TeamMemberEditorViewKt.listItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
