/*
 * Routes one-argument callbacks to many screens and helpers through a single Function1 type, so a
 * caller supplies a branch number and a captured target instead of a separate lambda class. Each
 * call casts the target and the argument to the types its branch expects and forwards them. A
 * mismatch between branch, target and argument throws ClassCastException only when the callback
 * runs. Most branches return the callee's result, while the preference-pruning, a_2 and descriptor
 * branches build their result inline. Instances share no state and keep their branch and target
 * for life.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import element.ElementDescriptor
import element.SerialDescriptorBuilder
import kotlinx.coroutines.sync.a_2
import locking.LockWaiter
import navigation.RetryDownloadListener
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.enums.ProOnboardingTask
import net.evvoro.evvoro.presentation.ui.compose.text.calculateTextSize
import net.evvoro.evvoro.presentation.ui.compose.trail.applyHikeTrail
import net.evvoro.evvoro.presentation.ui.fragment.device.DevicesConnectionFragment
import net.evvoro.evvoro.presentation.ui.fragment.mapstyle.MapStyleFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DisplayNameFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.EmailVerificationSuccessFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.InterestedActivityTypesFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.IntroStoryCarouselFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.OnboardingPricingFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PermissionFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PrimaryNeedsFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.WelcomeFragment
import net.evvoro.evvoro.presentation.ui.fragment.profile.FollowsFragment
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboarding3DFlyoverFragment
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboardingFinishFragment
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboardingRoutePlannerFragment
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboardingWelcomeFragment
import net.evvoro.evvoro.presentation.util.AppRatingManager
import net.evvoro.evvoro.presentation.util.extensions.invokeSafeShowLocationRequestMessageDialog
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import serializers.SingletonSerializer
import storage.DayKeyFormatter

// Shared callback: branch selects which call handles the argument with the captured target.
class FragmentInvokeDispatcher(@JvmField val branch: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {

    /**
     * Builds a branch-6 dispatcher whose target is the given a_2; the waiter argument is not kept,
     * so only the a_2 reaches invoke.
     */
    constructor(mutex: a_2, waiter: LockWaiter) : this(6, mutex)

    /**
     * Dispatch depends on branch alone, and p1 is read only inside the chosen arm; any branch
     * outside 0 to 25 falls through to the else arm.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> { SafetyWatchActivityPlanFragment.navigateToFragment(target as SafetyWatchActivityPlanFragment, p1 as Fragment) }
        1 -> { SafetyWatchSendLocationFragment.pushFragment(target as SafetyWatchSendLocationFragment, p1 as Fragment) }
        2 -> { SafetyWatchStatusFragment.pushFragment(target as SafetyWatchStatusFragment, p1 as Fragment) }
        // Unlike the fragment arms, the target here is a RetryDownloadListener and the argument is
        // a Boolean handed to AppRatingManager.
        3 -> { AppRatingManager.handleReviewFlowResult(target as RetryDownloadListener, p1 as Boolean) }
        // Roles differ in this arm: the target is the Fragment, and p1 supplies the Context.
        4 -> { invokeSafeShowLocationRequestMessageDialog(target as Fragment, p1 as Context) }
        // Prunes every Set-valued preference down to today's day key, stores how many sets
        // survived under the count key, and returns null.
        5 -> {
            val formatter = target as DayKeyFormatter
            val preferences = p1 as MutablePreferences
            val countKey = DayKeyFormatter.countKey
            var count = 0L
            // The count key holds a Long, not a Set, so the Set check below skips it and only
            // set-valued entries are changed.
            for (entry in preferences.asMap().entries) {
                if (entry.value is Set<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val key = entry.key as Preferences.Key<Set<String>>
                    val days = entry.value as Set<*>
                    // Today's key is recomputed for each set from the current clock by the
                    // captured DayKeyFormatter, so a stored day matches only if it is in that same
                    // format.
                    val today = formatter.format(System.currentTimeMillis())
                    // Sets that contain today are reduced to today only; all others are dropped
                    if (days.contains(today)) {
                        preferences[key] = java.util.Set.of(today)
                        // count tallies the sets that still hold today, not days, since each kept
                        // set now has exactly one element.
                        count += 1L
                        continue
                    }
                    preferences.remove(key)
                }
            }
            // Example: sets {d1, today} and {d2} become {today} and removed, so count is 1 and the
            // count key is set to 1. If no set holds today, every set is removed and the count key
            // is deleted rather than stored as 0.
            if (count == 0L) {
                preferences.remove(countKey)
            } else {
                preferences[countKey] = count
            }
            null
        }
        // Calls a(null) on the captured a_2 and returns Unit whatever p1 is.
        6 -> {
            (target as a_2).a(null)
            Unit
        }
        // Argument order is reversed relative to the other arms: p1, an Int, goes first and the
        // captured list second.
        7 -> { calculateTextSize(p1 as Int, target as List<*>) }
        8 -> { applyHikeTrail(target as ActivityViewModel, p1 as Hike) }
        9 -> { DevicesConnectionFragment.handleUri(target as DevicesConnectionFragment, p1 as Uri) }
        10 -> {
            val serializer = target as SingletonSerializer
            val builder = p1 as SerialDescriptorBuilder
            // Replaces the builder's annotations with the serializer's and returns Unit; p1 must
            // be the builder being filled.
            builder.annotations = serializer.annotations
            Unit
        }
        11 -> {
            // Builds a label from an element index, for example index 0 whose element is named id
            // and whose descriptor name is Int gives "id: Int".
            val intValue = p1 as Int
            val descriptor = target as ElementDescriptor
            descriptor.elementName(intValue) + ": " + descriptor.elementDescriptor(intValue).name()
        }
        12 -> { MapStyleFragment.pushChildFragment(target as MapStyleFragment, p1 as Fragment) }
        13 -> { DisplayNameFragment.openFragment(target as DisplayNameFragment, p1 as Fragment) }
        14 -> { DownloadNearbyMapFragment.openFragment(target as DownloadNearbyMapFragment, p1 as Fragment) }
        15 -> { EmailVerificationSuccessFragment.openFragment(target as EmailVerificationSuccessFragment, p1 as Fragment) }
        16 -> { InterestedActivityTypesFragment.forwardToFragment(target as InterestedActivityTypesFragment, p1 as Fragment) }
        17 -> { IntroStoryCarouselFragment.forwardToFragment(target as IntroStoryCarouselFragment, p1 as Fragment) }
        18 -> { OnboardingPricingFragment.forwardToFragment(target as OnboardingPricingFragment, p1 as Fragment) }
        19 -> { PermissionFragment.forwardToFragment(target as PermissionFragment, p1 as Fragment) }
        20 -> { PrimaryNeedsFragment.onPushFragment(target as PrimaryNeedsFragment, p1 as Fragment) }
        21 -> { WelcomeFragment.onPushFragment(target as WelcomeFragment, p1 as Fragment) }
        22 -> { FollowsFragment.onPushFragment(target as FollowsFragment, p1 as Fragment) }
        23 -> { ProOnboarding3DFlyoverFragment.pushChildFragment(target as ProOnboarding3DFlyoverFragment, p1 as Fragment) }
        // Here p1 is a ProOnboardingTask rather than a Fragment.
        24 -> { ProOnboardingFinishFragment.finishOnboardingTask(target as ProOnboardingFinishFragment, p1 as ProOnboardingTask) }
        25 -> { ProOnboardingRoutePlannerFragment.pushNextFragment(target as ProOnboardingRoutePlannerFragment, p1 as Fragment) }
        else -> { ProOnboardingWelcomeFragment.pushNextFragment(target as ProOnboardingWelcomeFragment, p1 as Fragment) }
    }
}
