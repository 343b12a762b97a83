/*
 * Serves as a three-argument content body for nine profile list and section pieces, chosen by
 * kind, from the email verification list items to the follows section. Each piece reads up to
 * three captured values from first, second and third and casts them to the types it needs. It then
 * forwards them with the scope, the Composer and the boxed Integer passed to invoke. The general
 * constructor takes kind and all three values; the other one fixes kind to 6 for the cover view
 * dialog.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import android.content.Context;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.z0_2;

import com.skydoves.balloon.compose.BalloonWindow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.data.remote.dto.User;
import net.evvoro.evvoro.domain.enums.FollowType;
import net.evvoro.evvoro.presentation.enums.TipElement;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

/** Shared composable lambda for profile sections; {@code kind} selects which section renders. */
public final class ProfileSectionRenderer implements zq.c_2 {
    /**
     * 0 to 7 name specific pieces. Any other value, including negatives, reaches the follows
     * section content in the default branch.
     */
    public final int kind;
    /**
     * The real type depends on kind: for example EmailVerificationViewModel for 0, FollowType for
     * 1, a Function1 for 2 and a Modifier for 3.
     */
    public final Object first;
    public final Object second;
    /**
     * Usually the last captured value handed to the target: a b1_2 for kinds 0 and 2, a Function2
     * for kind 1, a Function1 for kinds 4, 5, 6 and 7, and a z0_2 in the default branch.
     */
    public final Object third;

    public ProfileSectionRenderer(int kind, Object first, Object second, Object third) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(
            Object p0,
            Object p1,
            Object p2
    ) {
        // The first invoke argument is cast to a different scope per kind: LazyItemScope for 0, 1,
        // 4, 5 and 7, c0_2 for 2, BalloonWindow for 3, and b2_2 for 6 and the default.
        switch (kind) {
            case 0: {
                var lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                var firstHolder = (EmailVerificationViewModel) first;
                var secondHolder = (Context) second;
                var thirdHolder = (b1_2) third;
                return net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt.emailVerificationListItems(firstHolder, secondHolder, thirdHolder, lazyItemScope, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            }
            case 1: {
                var composer = (androidx.compose.runtime.Composer) p1;
                var lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                var firstHolder = (FollowType) first;
                var secondHolder = (androidx.compose.ui.Modifier) second;
                var thirdHolder = (Function2) third;
                return net.evvoro.evvoro.presentation.ui.compose.profile.FollowsViewKt.notActivatedStateItem(firstHolder, secondHolder, thirdHolder, lazyItemScope, composer, (Integer) p2);
            }
            case 2:
            {
                var boxScope = (c0_2) p0;
                var firstHolder = (Function1) first;
                var secondHolder = (Context) second;
                var thirdHolder = (b1_2) third;
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.topAppBarMenu(firstHolder, secondHolder, thirdHolder, boxScope, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            }
            case 3: {
                var columnScope = (BalloonWindow) p0;
                var firstHolder = (androidx.compose.ui.Modifier) first;
                var secondHolder = (Context) second;
                var thirdHolder = (TipElement) third;
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.proOnboardingTasksSectionItem(firstHolder, secondHolder, thirdHolder, columnScope, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            }
            case 4: {
                var lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                var firstHolder = (ActivitiesViewModel) first;
                var secondHolder = (androidx.compose.ui.Modifier) second;
                var thirdHolder = (Function1) third;
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.ProfileContent(firstHolder, secondHolder, thirdHolder, lazyItemScope, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            }
            case 5: {
                var lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                var firstHolder = (OnlineActivityViewModel) first;
                var secondHolder = (androidx.compose.ui.Modifier) second;
                var thirdHolder = (Function1) third;
                return ProfileViewKt.profileViewOnlineActivities(firstHolder, secondHolder, thirdHolder, lazyItemScope, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            }
            case 6: {
                var boxScope = (b2_2) p0;
                var firstHolder = (User) first;
                // Here second and third are read crosswise: third supplies the Function1 and
                // second the Context. coverViewDialog therefore receives the User, then the
                // callback, then the Context.
                var secondHolder = (Function1) third;
                var thirdHolder = (Context) second;
                return ProfileViewKt.coverViewDialog(firstHolder, secondHolder, thirdHolder, boxScope,
                        (androidx.compose.runtime.Composer) p1, (Integer) p2);
            }
            case 7:
                // Case 7 has no braces, so its locals belong to the whole switch block from here
                // on. The earlier cases keep theirs inside braces, which is why the names do not
                // clash; a later unbraced case reusing these names would not compile.
                var lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                var firstHolder = (FreeOnboardingTaskViewModel) first;
                var secondHolder = (androidx.compose.ui.Modifier) second;
                var thirdHolder = (Function1) third;
                return ProfileViewKt.freeOnboardingItem(firstHolder, secondHolder, thirdHolder, lazyItemScope,
                        (androidx.compose.runtime.Composer) p1, (Integer) p2);
            default:
                // The default branch takes a different set of values: a UserViewModel, a Function1
                // and a z0_2, with the scope cast to b2_2.
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.followsSectionContent((UserViewModel) first, (Function1) second, (z0_2) third, (b2_2) p0, (androidx.compose.runtime.Composer) p1, (Integer) p2);
        }
    }

    // Always the cover-view dialog (kind 6); the callback is stored as the third value.
    public ProfileSectionRenderer(User first, Function1 third, Context second) {
        // The fields are assigned by name, so the parameter order User, Function1, Context fills
        // the slots first, third and second in that order.
        this.kind = 6;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
