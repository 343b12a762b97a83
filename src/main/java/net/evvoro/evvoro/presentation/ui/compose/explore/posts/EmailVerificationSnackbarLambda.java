/*
 * Hosts three composable bodies from different screens: the clap summary row of a post, an email
 * verification row and a record menu in the records timeline. One constructor is fixed to the clap
 * body; the other stores a subject, a Context, a flag and two extra objects under a caller-given
 * index. invoke casts the shared slots back to the types its case needs and hands them, with the
 * scope, Composer and changed flags, to the matching helper.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l1.b2_2;
import l1.c0_2;
import l1.u_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.local.room.entity.HikingRecord;
import net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;

import zq.c_2;

// Three composable bodies share this class; index picks the one to run.
public final class EmailVerificationSnackbarLambda implements c_2 {

    public final int index;
    /**
     * ActivityClapViewModel for index 0, EmailVerificationViewModel for 1, HikingRecord for any
     * other index.
     */
    public final Object arg0;
    public final Context context;
    public final boolean flag;
    /**
     * Function1 for index 0, Function0 for index 1, and a b1_2 menu state otherwise.
     */
    public final Object arg3;
    /**
     * Hike for index 0; for every other index, the b1_2 passed in as state.
     */
    public final Object arg4;

    public EmailVerificationSnackbarLambda(
            ActivityClapViewModel clapViewModel,
            boolean includeTeammates,
            Function1 updatePersonalClapCount,
            Hike hike,
            Context context) {

        this.index = 0;

        this.arg0 = clapViewModel;
        this.flag = includeTeammates;
        this.arg3 = updatePersonalClapCount;
        this.arg4 = hike;
        this.context = context;
    }

    /**
     * The index must not be 0: 0 routes to the clap body, which casts arg0 to
     * ActivityClapViewModel and arg4 to Hike and would throw for these arguments. Index 1 needs an
     * EmailVerificationViewModel and a Function0; any other value needs a HikingRecord, with a
     * b1_2 passed as action.
     */
    public EmailVerificationSnackbarLambda(
            Object subject,
            Context context,
            boolean flag,
            Object action,
            b1_2 state,
            int index) {

        this.index = index;

        this.arg0 = subject;
        this.context = context;
        this.flag = flag;
        this.arg3 = action;
        this.arg4 = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.index) {

            case 0: {
                ActivityClapViewModel clapViewModel = (ActivityClapViewModel) this.arg0;
                boolean includeTeam = this.flag;
                Function1 onClap = (Function1) this.arg3;
                Hike hike = (Hike) this.arg4;
                Context context = this.context;

                b2_2 boxScope = (b2_2) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;

                return ActivityPostViewKt.clapSummaryRow(
                        clapViewModel,
                        includeTeam,
                        onClap,
                        hike,
                        context,
                        boxScope,
                        composerRef,
                        changedFlags
                );
            }

            case 1: {
                EmailVerificationViewModel vm = (EmailVerificationViewModel) this.arg0;
                boolean isSuccess = this.flag;
                Function0 onSuccess = (Function0) this.arg3;
                b1_2 snackbarState = (b1_2) this.arg4;
                Context context = this.context;

                // The email row takes a u_2 scope, unlike the b2_2 of the clap body.
                u_2 rowScope = (u_2) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;

                // Context moves ahead of the flag here, so the argument order differs from the
                // field order.
                return EmailVerificationViewKt.emailVerificationRow(
                        vm,
                        context,
                        isSuccess,
                        onSuccess,
                        snackbarState,
                        rowScope,
                        composerRef,
                        changedFlags
                );
            }

            default: {
                HikingRecord record = (HikingRecord) this.arg0;
                b1_2 menuState = (b1_2) this.arg3;
                b1_2 dialogState = (b1_2) this.arg4;
                boolean useDark = this.flag;
                Context context = this.context;

                // The record menu body expects a c0_2 scope, a third scope type in this class.
                c0_2 columnScope = (c0_2) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;

                // The flag becomes useDark and the two states follow it, menu before dialog,
                // matching how arg3 and arg4 were stored.
                return RecordsTimelineViewKt.renderRecordMenu(
                        record,
                        context,
                        useDark,
                        menuState,
                        dialogState,
                        columnScope,
                        composerRef,
                        changedFlags
                );
            }
        }
    }
}
