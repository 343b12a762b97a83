/*
 * Casts the captured fields d and e and the single invoke argument to whatever types the branch
 * picked by a expects, so a selector paired with values of other types fails with
 * ClassCastException only when invoked. Branches 3 and up only forward to named helpers; branch 0
 * installs semantics actions and branch 2 filters string changes. The flag c is passed along or
 * tested in every branch.
 */
package androidx.compose.foundation.pager

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.x_2
import androidx.compose.runtime.h0_2
import androidx.compose.ui.semantics.a_2
import androidx.compose.ui.semantics.w_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.t_2
import androidx.navigation.compose.k
import app.navigation.e_2
import net.evvoro.evvoro.presentation.service.ScreenRecorder
import net.evvoro.evvoro.presentation.ui.compose.notificationItemsList
import net.evvoro.evvoro.presentation.ui.fragment.MainFragment
import net.evvoro.evvoro.presentation.util.extensions.invokeSafeShowSendSafeMessageDialog
import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel

// Shared function object; [a] selects which body [invoke] runs.
class p_2(
    @JvmField val a: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val c: Boolean
) : Function1<Any?, Any?> {

    /**
     * Fixes the selector at 5, so invoke later hands the Uri, the fragment, the flag and the
     * Context argument to MainFragment.importAfterAttach.
     */
    constructor(uri: Uri, fragment: MainFragment, flag: Boolean) : this(5, uri, fragment, flag)

    /**
     * Selector 0 keeps the pager state in d and the coroutine scope in e; the flag later decides
     * which pair of semantics keys branch 0 sets.
     */
    constructor(flag: Boolean, pagerState: d0_2, coroutineScope: kotlinx.coroutines.z_2) :
        this(0, pagerState, coroutineScope, flag)

    override operator fun invoke(o: Any?): Any = when (a) {
        0 -> {
            val pagerState = d as d0_2
            val coroutineScope = e as kotlinx.coroutines.z_2
            val semantics = o as androidx.compose.ui.semantics.z_2
            // When c is true the actions go under l.y and l.A, built by q_2 with modes 0 and 1;
            // otherwise they go under l.z and l.B with modes 2 and 3.
            if (c) {
                val backward = q_2(coroutineScope, pagerState, 0)
                val semanticsProperties = w_2.a
                semantics.b(androidx.compose.ui.semantics.l.y, a_2(null, backward))
                val forward = q_2(coroutineScope, pagerState, 1)
                semantics.b(androidx.compose.ui.semantics.l.A, a_2(null, forward))
            } else {
                val backward = q_2(coroutineScope, pagerState, 2)
                val semanticsProperties = w_2.a
                semantics.b(androidx.compose.ui.semantics.l.z, a_2(null, backward))
                val forward = q_2(coroutineScope, pagerState, 3)
                semantics.b(androidx.compose.ui.semantics.l.B, a_2(null, forward))
            }
            Unit
        }
        1 -> {
            val entry = d as e_2
            val list = e as List<*>
            val effectScope = o as h0_2
            // The observer is attached through entry.x.j.a first, and then the same entry and
            // observer go to androidx.activity.compose.l, whose result is returned.
            val observer = k(c, list, entry)
            entry.x.j.a(observer)
            androidx.activity.compose.l(9, entry, observer)
        }
        2 -> {
            val str1 = d as String
            val function1 = e as Function1<Any?, Any?>
            val str2 = o as String
            // Example: with d = "a" and c false, the argument "b" is passed to e but "a" is not;
            // with c true nothing is forwarded.
            if (str1 != str2 && !c) {
                function1(str2)
            }
            Unit
        }
        // The helper's result is returned unchanged, with arguments in the order d, c, e and the
        // ActivityResult.
        3 -> ScreenRecorder.onRecordingPermissionResult(
            d as Context,
            c,
            e as Function1<Any?, Any?>,
            o as ActivityResult
        )
        4 -> notificationItemsList(
            d as NotificationsViewModel,
            c,
            e as Function1<Any?, Any?>,
            o as x_2
        )
        // This branch passes c third, after the fragment. Any selector other than 0 to 5 falls to
        // the dialog helper below.
        5 -> MainFragment.importAfterAttach(
            d as Uri,
            e as MainFragment,
            c,
            o as Context
        )
        else -> invokeSafeShowSendSafeMessageDialog(
            d as Fragment,
            c,
            e as t_2,
            o as Context
        )
    }
}
