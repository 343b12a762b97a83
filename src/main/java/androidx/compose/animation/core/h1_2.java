/*
 * Packs one of many composable calls into a single Function2 object. The constructors capture two
 * objects (e and d), an int c and a selector a. invoke later reads p1 as a Composer and p2 as an
 * Integer, then switches on a to forward the captured values to one target. Selectors 10 through
 * 28 and the default pass c and the incoming changed int straight to the target. Selectors 0 and 5
 * through 9 discard the incoming int and build flags from c through j_2.S. Selectors 1 through 4
 * hand c and d to an item provider's e method.
 */
package androidx.compose.animation.core;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.widget.v_2;
import androidx.compose.foundation.lazy.grid.i_2;
import androidx.compose.foundation.lazy.layout.y_2;
import androidx.compose.foundation.lazy.n_2;
import androidx.compose.foundation.pager.d0_2;
import androidx.compose.foundation.pager.s_2;
import androidx.compose.material.k7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.remote.dto.Advertisement;
import net.evvoro.evvoro.data.remote.dto.Event;
import net.evvoro.evvoro.data.remote.dto.Post;
import net.evvoro.evvoro.data.remote.dto.UserData;
import net.evvoro.evvoro.domain.enums.Privacy;
import net.evvoro.evvoro.domain.enums.SpeedType;
import net.evvoro.evvoro.presentation.enums.DashboardPeriod;
import net.evvoro.evvoro.presentation.ui.compose.ActivityItemViewKt;
import net.evvoro.evvoro.presentation.ui.compose.CRMViewKt;
import net.evvoro.evvoro.presentation.ui.compose.ChooseReferenceActivitiesViewKt;
import net.evvoro.evvoro.presentation.ui.compose.OnlineActivitiesViewKt;
import net.evvoro.evvoro.presentation.ui.compose.ProReviewsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.SaveActivityPagerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.SpeedTypeViewKt;
import net.evvoro.evvoro.presentation.ui.compose.TeamMemberEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.TrailsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivitySharingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.WarningAlertDialogKt;
import net.evvoro.evvoro.presentation.ui.compose.badge.PrivacyBadgeKt;
import net.evvoro.evvoro.presentation.ui.compose.component.EllipticalGradientBoxKt;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.ReportViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.AdvertisementPostViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.EventPostViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.FollowUsersPostViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.PostPostViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProReviewViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel;

import y2.g_2;
import y2.p0_2;

// Composable callback shared by several call sites; field a selects which one runs.
public final class h1_2 implements Function2 {
    /**
     * Selector read by invoke; any value outside 0 through 28 falls to the default Post case.
     */
    public final int a;
    /**
     * First captured object; its required runtime type depends entirely on a, for example Event
     * for 27 or a y_2 for 3.
     */
    public final Object e;
    /**
     * Int forwarded to every target; cases 0 and 5 through 9 OR in bit 1 before handing it to
     * j_2.S, while cases 1, 2 and 4 pass it as the first argument of e.
     */
    public final int c;
    /**
     * Second captured object: a callback, Modifier, list or payload depending on a.
     */
    public final Object d;


    /**
     * The kind argument becomes the selector, so one argument order serves every case; kind 27,
     * for example, means target must be an Event and argument a Function2.
     */
    public h1_2(Object target, Object argument, int number, int kind) {
        this.a = kind;
        this.e = target;
        this.d = argument;
        this.c = number;
    }

    /**
     * Always builds selector 3, so invoke treats e as a y_2 and calls it only when composerImpl.S
     * allows.
     */
    public h1_2(int number, y_2 itemProvider, Object argument) {
        this.a = 3;
        this.e = itemProvider;
        this.c = number;
        this.d = argument;
    }

    /**
     * kind is stored without checking it against itemProvider, so it must name a case whose e type
     * is y_2, such as 3, or invoke will fail its cast.
     */
    public h1_2(y_2 itemProvider, int number, Object argument, int extra, int kind) {
        this.a = kind;
        this.e = itemProvider;
        this.c = number;
        this.d = argument;
    }

    /**
     * Returns the target's own result for cases 10 through 28 and the default, and Unit.INSTANCE
     * for cases 0 through 9. A p2 that is not an Integer throws ClassCastException, and a null p2
     * throws NullPointerException in every case, through unboxing or the explicit intValue or
     * getClass call.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Nothing checks a against the payload types when the object is built, so a mismatched
        // selector fails here with ClassCastException on first invocation.
        switch(this.a){
            // Any selector not listed, including 29 or a negative value, lands here and renders a
            // Post.
            default:{
                Post post = (Post) this.e;
                Function2 callback = (Function2) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // c travels as a plain argument beside the raw changed value, the same shape used
                // by cases 10 through 28.
                return PostPostViewKt.renderPostPostView(post, callback, this.c, composer, changed);
            }
            case 28: {
                final FollowViewModel viewModel = (FollowViewModel) this.e;
                final Function1 callback = (Function1) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return FollowUsersPostViewKt.recomposeFollowUsersPostView(viewModel, callback, this.c, composer, changed);
            }
            case 27: {
                Event event = (Event) this.e;
                final Function2 callback = (Function2) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return EventPostViewKt.renderEventPostView(event, callback, this.c, composer, changed);
            }
            case 26: {
                Advertisement advertisement = (Advertisement) this.e;
                final Function2 callback = (Function2) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return AdvertisementPostViewKt.updateAdvertisementPostView(advertisement, callback, this.c, composer, changed);
            }
            // Unlike its neighbours, this case captures a Uri rather than a data object, and its
            // callback takes no arguments.
            case 25: {
                Uri uri = (Uri) this.e;
                final Function0 callback = (Function0) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return net.evvoro.evvoro.presentation.ui.compose.explore.ReportViewKt.updateReportView(uri, callback, this.c, composer, changed);
            }
            case 24: {
                final ActivitiesViewModel viewModel = (ActivitiesViewModel) this.e;
                final DashboardPeriod period = (DashboardPeriod) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The period is captured per instance, so one view model can feed several sections
                // with different periods by building separate instances.
                return DashboardViewKt.renderAnalysisSection(viewModel, period, this.c, composer, changed);
            }
            case 23: {
                List list = (List) this.e;
                Function2 content = (Function2) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return EllipticalGradientBoxKt.invokeEllipticalGradientBox(list, content, this.c, composer, changed);
            }
            case 22: {
                ActivityViewModel viewModel = (ActivityViewModel) this.e;
                final Function0 callback = (Function0) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return ActivitySharingViewKt.recomposeActivitySharingView(viewModel, callback, this.c, composer, changed);
            }
            case 21: {
                TrailsViewModel viewModel = (TrailsViewModel) this.e;
                final Modifier modifier = (Modifier) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return TrailsViewKt.invokeEmptyStateView(viewModel, modifier, this.c, composer, changed);
            }
            case 20: {
                List list = (List) this.e;
                final Function1 callback = (Function1) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Cases 19 and 20 both target TeamMemberEditorViewKt: this one takes the whole
                // list with a Function1, case 19 a single UserData with a SnapshotStateList.
                return TeamMemberEditorViewKt.rerenderTeamMemberEditorView(list, callback, this.c, composer, changed);
            }
            case 19: {
                UserData userData = (UserData) this.e;
                SnapshotStateList stateList = (SnapshotStateList) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return TeamMemberEditorViewKt.userViewWrapper(userData, stateList, this.c, composer, changed);
            }
            case 18: {
                SpeedType speedType = (SpeedType) this.e;
                Function1 callback = (Function1) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return SpeedTypeViewKt.renderSpeedTypeView(speedType, callback, this.c, composer, changed);
            }
            case 17: {
                ActivityViewModel viewModel = (ActivityViewModel) this.e;
                d0_2 pager = (d0_2) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The second payload here is a d0_2 from the pager package, not a callback.
                return SaveActivityPagerViewKt.showCompletedTrailView(viewModel, pager, this.c, composer, changed);
            }
            case 16: {
                ProReviewViewModel viewModel = (ProReviewViewModel) this.e;
                Modifier modifier = (Modifier) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return ProReviewsViewKt.reRenderProReviewsView(viewModel, modifier, this.c, composer, changed);
            }
            case 15: {
                OnlineActivityViewModel viewModel = (OnlineActivityViewModel) this.e;
                Modifier modifier = (Modifier) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return OnlineActivitiesViewKt.renderOnlineActivityEmptyStateView(viewModel, modifier, this.c, composer, changed);
            }
            case 14: {
                Hike hike = (Hike) this.e;
                final Function0 callback = (Function0) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return ChooseReferenceActivitiesViewKt.renderView(hike, callback, this.c, composer, changed);
            }
            case 13: {
                Function0 action = (Function0) this.e;
                final Function1 callback = (Function1) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return CRMViewKt.recomposeCRMView(action, callback, this.c, composer, changed);
            }
            case 12: {
                Hike hike = (Hike) this.e;
                Modifier modifier = (Modifier) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // Cases 11, 12, 15, 16 and 21 all take a Modifier as d, passed through unchanged.
                return ActivityItemViewKt.invokeCoverSection(hike, modifier, this.c, composer, changed);
            }
            case 11: {
                Privacy privacy = (Privacy) this.e;
                Modifier modifier = (Modifier) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return PrivacyBadgeKt.invokePrivacyBadge(privacy, modifier, this.c, composer, changed);
            }
            case 10: {
                final Context context = (Context) this.e;
                final Function0 callback = (Function0) this.d;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return WarningAlertDialogKt.recomposeWarningAlertDialog(context, callback, this.c, composer, changed);
            }
            case 9: {
                a_2 lambda = (a_2) this.e;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 1 is ORed onto the value j_2.S returns, whereas cases 0 and 5 through 8 OR
                // it into c before the call.
                int flags = j_2.S(this.c) | 1;
                // d is the only payload lambda.b receives; e supplies the lambda itself.
                lambda.b(this.d, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                v_2[] values = (v_2[]) this.e;
                Function2 content = (Function2) this.d;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Example: with c = 6, j_2.S receives 7; with c = 7 it receives 7 unchanged. The
                // incoming changed value never reaches j_2.b.
                j_2.b(values, content, composer, j_2.S(this.c | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                v_2 value = (v_2) this.e;
                Function2 content = (Function2) this.d;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Single-value counterpart of case 8, routed to j_2.a instead of j_2.b.
                j_2.a(value, content, composer, j_2.S(this.c | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                p0_2 target = (p0_2) this.e;
                final Function2 content = (Function2) this.d;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The target is a p0_2 from the y2 package, handed with content to k7_2.a.
                k7_2.a(target, content, composer, j_2.S(this.c | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                g_2 target = (g_2) this.e;
                List list = (List) this.d;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Fully qualified because this package has its own h_2, which would otherwise
                // shadow the text-package class.
                androidx.compose.foundation.text.h_2.a(target, list, composer, j_2.S(this.c | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                s_2 itemProvider = (s_2) this.e;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // flags is always j_2.S(1), whatever c or changed hold; c and d go to e as its
                // first two arguments.
                int flags = j_2.S(1);
                itemProvider.e(this.c, this.d, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                y_2 itemProvider = (y_2) this.e;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // True unless the low two bits are exactly 2: changed = 2 gives false, while 0, 1
                // and 3 give true.
                boolean changedParams = (changed & 3) != 2;
                // Bit 0 of changed, passed separately to composerImpl.S.
                int skipBit = changed & 1;
                // Requires the runtime Composer to be a ComposerImpl; any other implementation
                // throws ClassCastException.
                ComposerImpl composerImpl = (ComposerImpl) composer;

                // Only this case consults the incoming changed value before running its content.
                if(composerImpl.S(skipBit, changedParams)) {
                    // Flags are a literal 0 here, unlike cases 1, 2 and 4, which use j_2.S(1).
                    itemProvider.e(this.c, this.d, composerImpl, 0);
                } else {
                    // Reached when composerImpl.S returns false; the item content is not called on
                    // this path.
                    composerImpl.V();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                i_2 itemProvider = (i_2) this.e;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Same shape as cases 1 and 4, with the provider typed as i_2.
                int flags = j_2.S(1);
                itemProvider.e(this.c, this.d, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                n_2 itemProvider = (n_2) this.e;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Same shape as cases 2 and 4, with the provider typed as n_2.
                int flags = j_2.S(1);
                itemProvider.e(this.c, this.d, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: {
                p1_2 target = (p1_2) this.e;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Example: c = 0 sends 1 to j_2.S and c = 2 sends 3; an odd c passes through
                // unchanged.
                int flags = j_2.S(this.c | 1);
                target.a(this.d, composer, flags);
                return Unit.INSTANCE;
            }

        }
    }
}
