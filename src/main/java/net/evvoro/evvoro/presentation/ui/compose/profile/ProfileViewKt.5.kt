/*
 * Builds two profile-screen sections: a follows row showing claps, followers and followings
 * counts, and a free-onboarding-tasks banner that opens a bottom sheet. Every composable here
 * takes the composer plus a `changed` bitmask, folds its own argument checks into `dirty`, and
 * either emits its body or calls `composerImpl.V()`. Counts come from `UserViewModel.engagement`,
 * with `PreferencesHelper` used as the followers fallback, while the followings count is read from
 * `followingCountState`. Tapping followers or followings builds a `FollowsTabViewFragment` and
 * hands it to the caller's `(Fragment) -> Unit`. Tapping the banner logs an analytics event and
 * shows `FreeOnboardingTasksView` in a non-draggable bottom sheet.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.app.Activity
import android.content.Context
import androidx.compose.material.k7_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.z0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.Fragment
import androidx.work.e0_2
import l1.e2_2
import l1.u1_2

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.Engagement
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityOverlayContentLambda
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressViewKt
import net.evvoro.evvoro.presentation.ui.compose.explore.ExploreComposeLambda
import net.evvoro.evvoro.presentation.ui.compose.helper.ResourceKt
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.FreeOnboardingTasksViewKt
import net.evvoro.evvoro.presentation.ui.compose.profile.ContentRenderer
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileActionThunk
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileCallbackSupplier
import net.evvoro.evvoro.presentation.ui.compose.profile.StateComposable
import net.evvoro.evvoro.presentation.ui.compose.profile.UserModelComposable
import net.evvoro.evvoro.presentation.ui.fragment.explore.FollowsTabViewFragment
import net.evvoro.evvoro.presentation.util.extensions.ActivityExtensionsKt
import net.evvoro.evvoro.presentation.util.extensions.ColumnExtensionsKt
import net.evvoro.evvoro.presentation.util.extensions.ContextExtensionsKt
import net.evvoro.evvoro.presentation.util.extensions.RowExtensionsKt
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

// Row with claps, followers and followings; shows a progress view while loading.
private fun followsSectionRowContent(
    model: UserViewModel,
    function: (Fragment) -> Unit,
    followingCountState: z0_2,
    centerRow: l1.b2_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    // `dirty` starts as the caller's flags, and only the low slot (bits 1–2, mask 6) may be filled
    // in here.
    var dirty = changed
    if (changed and 6 == 0) {
        // The slot is filled only when the caller left it empty: 4 if `composerImpl.f(centerRow)`
        // is true, otherwise 2. For example, `changed` = 0 with a false result gives `dirty` = 2.
        dirty = changed or (if ((composer as androidx.compose.runtime.r_2).f(centerRow)) 4 else 2)
    }
    // 19 is 0b10011 and 18 is 0b10010, so this is false only for the exact pattern "slot = 2, bit
    // 4 set, bit 0 clear". For example, `dirty` = 18 gives false, while `dirty` = 20 gives 20 and
    // 19 = 16, which is true.
    val hasChanges = dirty and 19 != 18
    val forceFlag = dirty and 1
    val composerImpl = composer as androidx.compose.runtime.r_2
    // When this test fails, control drops to `composerImpl.V()` at the end and no row content is
    // emitted.
    if (composerImpl.S(forceFlag, hasChanges)) {
        val progressScenario: ProgressScenario = model.progressScenario
        val scenario: ProgressScenario = ProgressScenario.LOADING
        val modifier = androidx.compose.ui.m_2.a
        // The loading state replaces the whole row with a single full-width box holding
        // `ProgressView`, and it returns before any count column or callback is built.
        if (progressScenario == scenario) {
            composerImpl.c0(710675194)
            val alignment = androidx.compose.ui.c_2.i
            val fillModifier = e2_2.c(modifier, 1.0f)
            val measurePolicy = l1.q_2.d(
                alignment,
                false
            )
            val hashCode: Int = java.lang.Long.hashCode(composerImpl.T)
            val compositionLocalMap: k1_2 = composerImpl.l()
            val materializedModifier = androidx.compose.ui.a_2.c(
                composerImpl,
                fillModifier
            )
            val nodeFactory = androidx.compose.ui.node.f_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            androidx.compose.runtime.j_2.N(
                composerImpl,
                measurePolicy,
                androidx.compose.ui.node.f_2.g
            )
            androidx.compose.runtime.j_2.N(
                composerImpl,
                compositionLocalMap,
                androidx.compose.ui.node.f_2.f
            )
            androidx.compose.runtime.j_2.y(
                composerImpl,
                hashCode,
                androidx.compose.ui.node.f_2.j
            )
            androidx.compose.runtime.j_2.J(composerImpl, androidx.compose.ui.node.f_2.k)
            androidx.compose.runtime.j_2.N(
                composerImpl,
                materializedModifier,
                androidx.compose.ui.node.f_2.d
            )
            // The two `q` calls after the progress view close the groups opened for this branch,
            // and the return that follows keeps the non-loading branch from also running.
            ProgressViewKt.ProgressView__gZXFtk(null, false, 0, 0.0f, 0L, composerImpl, 384, 27)
            composerImpl.q(true)
            composerImpl.q(false)
            return
        }
        // The non-loading branch opens its group with a different key from the loading branch, so
        // the two layouts stay apart when `progressScenario` changes.
        composerImpl.c0(710940523)
        // The claps column, followers button and following button all derive their modifier the
        // same way from `centerRow` with 1.0f and true, so the three items are laid out alike.
        val columnModifier = centerRow.b(e2_2.b(modifier, 1.0f), true)
        val columnArrangement = l1.k.a
        // The claps column puts its children `spacing_x_small` apart, and
        // `UserModelComposable(model, 5)` supplies its content.
        ColumnExtensionsKt.CenterColumn(
            columnModifier,
            l1.k.h(e0_2.b(composerImpl, R.dimen.spacing_x_small)),
            c2.c_2.d(-23614963, UserModelComposable(model, 5), composerImpl),
            composerImpl,
            384,
            0
        )
        // Each divider is drawn in `text_body_secondary`, sized from the `size_medium` and
        // `border_medium` dimensions, and sits between two of the three items.
        val dividerColor = a.a_2.O(composerImpl, R.color.text_body_secondary)
        androidx.compose.material.n_2.e(
            e2_2.n(
                e2_2.d(
                    modifier,
                    e0_2.b(composerImpl, R.dimen.size_medium)
                ),
                e0_2.b(composerImpl, R.dimen.border_medium)
            ), 0.0f, 0.0f, dividerColor, composerImpl, 0, 12
        )
        val contentPadding: u1_2 = l1.e_2.d(0.0f, 0.0f, 3)
        val followersModifier = centerRow.b(e2_2.b(modifier, 1.0f), true)
        // The click handler is cached in the composition and rebuilt only when `function` reports
        // a change or the cached slot still equals `empty`.
        val functionChanged = composerImpl.f(function)
        var onFollowersClick: Any? = composerImpl.P()
        val empty = androidx.compose.runtime.l.a
        if (functionChanged || onFollowersClick == empty) {
            // Tag 7 marks this supplier as the followers callback, and tag 8 below marks the
            // following callback; both wrap the same `function`.
            onFollowersClick = ProfileCallbackSupplier(function, 7)
            composerImpl.n0(onFollowersClick)
        }
        // This is the followers button: the cached callback is its click action, and
        // `UserModelComposable(model, 6)` supplies its content.
        androidx.compose.material.n_2.m(
            onFollowersClick as () -> Unit,
            followersModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            contentPadding,
            c2.c_2.d(1385084704, UserModelComposable(model, 6), composerImpl),
            composerImpl,
            905969664,
            252
        )
        val dividerColor2 = a.a_2.O(composerImpl, R.color.text_body_secondary)
        androidx.compose.material.n_2.e(
            e2_2.n(
                e2_2.d(
                    modifier,
                    e0_2.b(composerImpl, R.dimen.size_medium)
                ),
                e0_2.b(composerImpl, R.dimen.border_medium)
            ), 0.0f, 0.0f, dividerColor2, composerImpl, 0, 12
        )
        val contentPadding2: u1_2 = l1.e_2.d(0.0f, 0.0f, 3)
        val followingModifier = centerRow.b(e2_2.b(modifier, 1.0f), true)
        // `function` is checked a second time because the following callback has its own cache
        // slot, independent of the followers slot.
        val functionChangedAgain = composerImpl.f(function)
        var onFollowingClick: Any? = composerImpl.P()
        if (functionChangedAgain || onFollowingClick == empty) {
            onFollowingClick = ProfileCallbackSupplier(function, 8)
            composerImpl.n0(onFollowingClick)
        }
        // Unlike the followers button, which takes its content from `model`, the following
        // button's content comes from `followingCountState` through `StateComposable(..., 1)`.
        androidx.compose.material.n_2.m(
            onFollowingClick as () -> Unit,
            followingModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            contentPadding2,
            c2.c_2.d(411444503, StateComposable(followingCountState, 1), composerImpl),
            composerImpl,
            905969664,
            252
        )
        // Closes the group opened for the non-loading branch before returning.
        composerImpl.q(false)
        return
    }
    composerImpl.V()
}

// Clap count, falling back to an "unavailable" text when there is no engagement data.
private fun clapsCountContent(
    model: UserViewModel,
    columnScope: l1.c0_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val text: String
    // 17 is 0b10001 and 16 is 0b10000. The body is skipped only when bit 4 is set and bit 0 is
    // clear; for example, `changed` = 16 skips, but 17 or 0 emits.
    val hasChanges = changed and 17 != 16
    val forceFlag = changed and 1
    val composerImpl = composer as androidx.compose.runtime.r_2
    if (composerImpl.S(forceFlag, hasChanges)) {
        // If `engagement` is null the count string stays null, which selects the
        // `general_unavailable_data` text instead of a number.
        val engagement: Engagement? = model.engagement
        val s: String? = if (engagement != null) engagement.numClappeds.toString() else null
        // Each branch opens its own keyed group, so switching between the number and the fallback
        // text is kept apart.
        if (s == null) {
            composerImpl.c0(-1219138306)
            text = c0.c_2.m(composerImpl, R.string.general_unavailable_data)
            composerImpl.q(false)
        } else {
            composerImpl.c0(-1219141406)
            // For example, `numClappeds` = 42 shows "42".
            text = s
            composerImpl.q(false)
        }
        val fontWeight = androidx.compose.ui.text.font.t_2.p0
        // The count is drawn bold in `text_body`, with the arguments 2 and 1 passed in the
        // overflow and line positions.
        k7_2.b(
            text,
            null,
            a.a_2.O(composerImpl, R.color.text_body),
            0L,
            fontWeight,
            0L,
            null,
            null,
            0L,
            2,
            false,
            1,
            0,
            null,
            null,
            composerImpl,
            196608,
            3120,
            120794
        )
        // The caption under the count uses `text_body_secondary` at the `caption12` font size.
        val label: String = c0.c_2.m(
            composerImpl,
            R.string.profile_view_text_claps_received
        )
        val fontSize = ResourceKt.fontDimensionResource(R.dimen.caption12, composerImpl, 0)
        k7_2.b(
            label,
            null,
            a.a_2.O(composerImpl, R.color.text_body_secondary),
            fontSize,
            null,
            0L,
            null,
            h3.j_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            0,
            0,
            130546
        )
        return
    }
    composerImpl.V()
}

/**
 * Opens the follower list by creating `FollowsTabViewFragment` for `FollowType.FOLLOWER` and
 * passing it to the caller's handler; what happens to the fragment is up to `function`.
 */
private fun openFollowersTab(function: (Fragment) -> Unit) {
    val fragment = FollowsTabViewFragment.newInstance(FollowType.FOLLOWER)
    function.invoke(fragment)
}

/**
 * Button content for followers: a centered column `spacing_x_small` apart, filled by
 * `UserModelComposable(model, 4)`, with the same mask-17 skip rule as the claps content.
 */
private fun followersButtonContent(
    model: UserViewModel,
    textButtonScope: l1.b2_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val hasChanges = changed and 17 != 16
    val forceFlag = changed and 1
    val composerImpl = composer as androidx.compose.runtime.r_2
    if (composerImpl.S(forceFlag, hasChanges)) {
        val columnArrangement = l1.k.a
        ColumnExtensionsKt.CenterColumn(
            null,
            l1.k.h(e0_2.b(composerImpl, R.dimen.spacing_x_small)),
            c2.c_2.d(-1048558026, UserModelComposable(model, 4), composerImpl),
            composerImpl,
            384,
            1
        )
        return
    }
    composerImpl.V()
}

// Follower count from engagement data, or the stored count when there is none.
private fun followersCountContent(
    model: UserViewModel,
    columnScope: l1.c0_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    // The same mask-17 rule applies: the body is skipped only for bit 4 set with bit 0 clear.
    val hasChanges = changed and 17 != 16
    val forceFlag = changed and 1
    val composerImpl = composer as androidx.compose.runtime.r_2
    if (composerImpl.S(
            forceFlag,
            hasChanges
        )
    ) {
        val engagement: Engagement? = model.engagement
        // This never falls back to an unavailable text. With no engagement the stored
        // `PreferencesHelper.numFollowers` is shown, so a stored 7 appears as "7".
        val s = (if (engagement != null) engagement.numFollowers else PreferencesHelper.numFollowers).toString()
        val fontWeight = androidx.compose.ui.text.font.t_2.p0
        k7_2.b(
            s,
            null,
            a.a_2.O(composerImpl, R.color.text_body),
            0L,
            fontWeight,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            196608,
            0,
            131034
        )
        // Label and styling match the claps caption, so the three columns read the same.
        val label: String =
            c0.c_2.m(composerImpl, R.string.profile_view_text_followers)
        val fontSize = ResourceKt.fontDimensionResource(R.dimen.caption12, composerImpl, 0)
        k7_2.b(
            label,
            null,
            a.a_2.O(composerImpl, R.color.text_body_secondary),
            fontSize,
            null,
            0L,
            null,
            h3.j_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            0,
            0,
            130546
        )
        return
    }
    composerImpl.V()
}

/**
 * Same as `openFollowersTab` but for `FollowType.FOLLOWING`.
 */
private fun openFollowingTab(function: (Fragment) -> Unit) {
    val fragment = FollowsTabViewFragment.newInstance(FollowType.FOLLOWING)
    function.invoke(fragment)
}

/**
 * Button content for followings. It takes `followingCountState` instead of the view model and
 * forwards it to `StateComposable(..., 0)`.
 */
private fun followingButtonContent(
    followingCountState: z0_2,
    textButtonScope: l1.b2_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val hasChanges = changed and 17 != 16
    val forceFlag = changed and 1
    val composerImpl = composer as androidx.compose.runtime.r_2
    if (composerImpl.S(forceFlag, hasChanges)) {
        val columnArrangement = l1.k.a
        ColumnExtensionsKt.CenterColumn(
            null,
            l1.k.h(e0_2.b(composerImpl, R.dimen.spacing_x_small)),
            c2.c_2.d(-1857010003, StateComposable(followingCountState, 0), composerImpl),
            composerImpl,
            384,
            1
        )
        return
    }
    composerImpl.V()
}

/**
 * Draws the followings count over its `profile_view_text_followings` caption, using the same bold
 * count and caption styling as the other two columns.
 */
private fun followingCountContent(
    followingCountState: z0_2,
    columnScope: l1.c0_2,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val hasChanges = changed and 17 != 16
    val forceFlag = changed and 1
    val composerImpl = composer as androidx.compose.runtime.r_2
    if (composerImpl.S(forceFlag, hasChanges)) {
        // The number comes from `followingCountState` rather than from `engagement`, so it has no
        // null fallback here.
        val s = followsSectionLambda2(followingCountState).toString()
        val fontWeight = androidx.compose.ui.text.font.t_2.p0
        k7_2.b(
            s,
            null,
            a.a_2.O(composerImpl, R.color.text_body),
            0L,
            fontWeight,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            196608,
            0,
            131034
        )
        val label = c0.c_2.m(composerImpl, R.string.profile_view_text_followings)
        val fontSize = ResourceKt.fontDimensionResource(R.dimen.caption12, composerImpl, 0)
        k7_2.b(
            label,
            null,
            a.a_2.O(composerImpl, R.color.text_body_secondary),
            fontSize,
            null,
            0L,
            null,
            h3.j_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            0,
            0,
            130546
        )
        return
    }
    composerImpl.V()
}

// Restarts FollowsSection on recomposition.
private fun followsSectionRestart(
    model: UserViewModel,
    function: (Fragment) -> Unit,
    changed: Int,
    composer: androidx.compose.runtime.m_2,
    ignored: Int
) {
    // Bit 0 is forced on before re-entering `FollowsSection`. For example, `changed` = 6 becomes 7
    // before being passed to `j_2.S`.
    val updatedChanged = androidx.compose.runtime.j_2.S(changed or 1)
    FollowsSection(
        model,
        function,
        composer,
        updatedChanged
    )
}

/**
 * Banner section for free onboarding tasks: it draws a background image inside rounded, clickable
 * bounds with a centered row of content on top.
 */
private fun FreeOnboardingTasksSectionView(
    model: FreeOnboardingTaskViewModel,
    modifier: androidx.compose.ui.p_2,
    function: (Fragment) -> Unit,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.e0(-1039713905)
    var dirty: Int
    // The model slot (mask 6) is filled only when the caller left it empty. Bit 8 chooses whether
    // `f` or `h` decides between 4 and 2.
    if ((changed and 6) == 0) {
        val modelChanged = if ((changed and 8) == 0) composerImpl.f(model) else composerImpl.h(model)
        dirty = (if (modelChanged) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The modifier slot uses mask 48 and is marked 32 when `composerImpl.f(modifier)` is true,
    // else 16.
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // The function slot uses mask 384 and is marked 256 when `composerImpl.h(function)` is true,
    // else 128.
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.h(function)) 256 else 128)
    }
    // 147 = 128 + 16 + 2 + 1, and the test is false only when `dirty` & 147 equals 146. For
    // example, `dirty` = 146 skips, but 148 gives 144 and emits.
    if (composerImpl.S(dirty and 1, (dirty and 147) != 146)) {
        // The `Context` is read from the composition because the click handler needs it in
        // addition to the model and function.
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        val background =
            androidx.compose.ui.draw.f_2.b(
                modifier,
                o1.i_2.b(e0_2.b(composerImpl, R.dimen.radius_x_large))
            )
        // Mask 896 isolates the function slot, where 256 means changed. Mask 14 isolates the model
        // slot, where 4 means changed; when bit 8 is set, `h(model)` is consulted instead.
        val contextChanged = composerImpl.h(context)
        // Recreate the click handler when the function, the model or the context changed.
        val invalid = ((dirty and 896) == 256) or
            ((((dirty and 14) == 4) || ((dirty and 8) != 0 && composerImpl.h(model))) or contextChanged)
        var onClick: Any? = composerImpl.P()
        // As in the follows row, the cached handler is replaced only when a dependency changed or
        // the slot still equals the `empty` marker.
        if (invalid || onClick == androidx.compose.runtime.l.a) {
            onClick = ProfileActionThunk(context, model, function, 3)
            composerImpl.n0(onClick)
        }
        // The click modifier wraps the rounded-corner modifier built from `radius_x_large`, so the
        // whole rounded area responds to taps.
        val clickable =
            androidx.compose.foundation.i_2.l(
                background,
                false,
                null,
                onClick as () -> Unit,
                15
            )
        val measurePolicy = l1.q_2.d(androidx.compose.ui.c_2.a, false)
        val hashCode: Int = java.lang.Long.hashCode(composerImpl.T)
        val compositionLocalMap: k1_2 = composerImpl.l()
        val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, clickable)
        val nodeFactory = androidx.compose.ui.node.f_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.q0()
        }
        androidx.compose.runtime.j_2.N(
            composerImpl,
            measurePolicy,
            androidx.compose.ui.node.f_2.g
        )
        androidx.compose.runtime.j_2.N(composerImpl, compositionLocalMap, androidx.compose.ui.node.f_2.f)
        androidx.compose.runtime.j_2.y(composerImpl, hashCode, androidx.compose.ui.node.f_2.j)
        androidx.compose.runtime.j_2.J(composerImpl, androidx.compose.ui.node.f_2.k)
        androidx.compose.runtime.j_2.N(composerImpl, materializedModifier, androidx.compose.ui.node.f_2.d)
        // The painter is loaded from the `ic_free_onboarding_tasks_section_background` drawable
        // and placed in the box before the row, so it sits beneath the row content.
        val painter =
            android.support.v4.media.session.c_2.j(
                R.drawable.ic_free_onboarding_tasks_section_background,
                composerImpl,
                0
            )
        val scope = l1.v_2.a
        val emptyModifier = androidx.compose.ui.m_2.a
        androidx.compose.foundation.i_2.c(
            painter,
            null,
            scope.a(emptyModifier),
            androidx.compose.ui.c_2.v,
            androidx.compose.ui.layout.f_2.a,
            0.0f,
            null,
            composerImpl,
            27704,
            96
        )
        // Spacing is taken from the `spacing_2x_large`, `spacing_x_small` and `spacing_small`
        // dimensions on a full-width modifier.
        val spaceBetweenModifier =
            l1.e_2.A(
                l1.e_2.B(
                    e2_2.c(
                        emptyModifier,
                        1.0f
                    ),
                    e0_2.b(composerImpl, R.dimen.spacing_2x_large),
                    0.0f,
                    e0_2.b(composerImpl, R.dimen.spacing_x_small),
                    0.0f,
                    10
                ), 0.0f, e0_2.b(composerImpl, R.dimen.spacing_small), 1
            )
        val rowArrangement = l1.k.a
        // Row items are spaced by `spacing_large`, and `ContentRenderer(2, model)` supplies what
        // they show.
        RowExtensionsKt.CenterRow(
            spaceBetweenModifier,
            l1.k.g(e0_2.b(composerImpl, R.dimen.spacing_large)),
            c2.c_2.d(1847804313, ContentRenderer(2, model), composerImpl),
            composerImpl,
            384,
            0
        )
        composerImpl.q(true)
    } else {
        composerImpl.V()
    }
    // `u()` can return null, in which case no lambda is stored.
    val updateScope: p1_2? = composerImpl.u()
    if (updateScope != null) {
        // The stored lambda captures the original `changed`, not `dirty`, together with the same
        // model, modifier and function.
        updateScope.d = ExploreComposeLambda(
            model,
            modifier,
            function,
            changed,
            10
        )
    }
}

/**
 * Runs on a banner tap. The analytics event is logged before the activity lookup, so it is
 * recorded even if no sheet can be shown.
 */
private fun onBannerClick(context: Context, model: FreeOnboardingTaskViewModel, function: (Fragment) -> Unit) {
    AnalyticsManager.logEvent(AnalyticsEvent.FREE_ONBOARDING_TASKS_BANNER_CLICK)
    val activity: Activity? = ContextExtensionsKt.getActivity(context)
    // If the context does not resolve to an `Activity`, nothing else happens.
    if (activity != null) {
        // Dragging is disabled as a way to dismiss the sheet, so it has to be closed some other
        // way, such as through `hideBottomSheet`.
        val dismiss = BottomSheetDismissType.DisableDragToDismiss(true)
        val content = ActivityOverlayContentLambda(
            6,
            model,
            function
        )
        // The sheet content is built from `ActivityOverlayContentLambda` with tag 6, carrying the
        // model and the fragment handler.
        ActivityExtensionsKt.showBottomSheet(
            activity,
            dismissType = dismiss,
            content = androidx.compose.runtime.internal.a_2(
                content,
                true,
                -2080783832
            )
        )
    }
}

/**
 * Bottom-sheet body: it forwards the model, the handler and `hideBottomSheet` into
 * `FreeOnboardingTasksView` with the flags true and false.
 */
private fun bottomSheetContent(
    model: FreeOnboardingTaskViewModel,
    function: (Fragment) -> Unit,
    hideBottomSheet: () -> Unit,
    unusedVar: Function1<*, *>,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    var dirty = changed
    // Only `hideBottomSheet` is checked here, filling the low slot with 4 if `h` reports a change
    // and 2 otherwise.
    if ((changed and 6) == 0) {
        dirty = changed or (if ((composer as androidx.compose.runtime.r_2).h(hideBottomSheet)) 4 else 2)
    }
    // 131 = 128 + 2 + 1, so the body is skipped only when `dirty` & 131 equals 130. For example,
    // `changed` = 0 with a false check gives 2, which emits.
    val hasChanges = (dirty and 131) != 130
    val forceFlag = dirty and 1
    val composerImpl = composer as androidx.compose.runtime.r_2
    if (composerImpl.S(forceFlag, hasChanges)) {
        // In the flags, `dirty shl 12 and 0xe000` moves the `hideBottomSheet` slot up to bits
        // 13–15, and 0x1b0 (432) fills the lower slots. For example, `dirty` = 4 contributes
        // 0x4000.
        FreeOnboardingTasksViewKt.FreeOnboardingTasksView(
            model,
            true,
            false,
            function,
            hideBottomSheet,
            composerImpl,
            FreeOnboardingTaskViewModel.`$stable` or 0x1b0 or (dirty shl 12 and 0xe000)
        )
    } else {
        composerImpl.V()
    }
}
