/*
 * Packs many unrelated one-argument callbacks into one Function1 class: each instance stores a
 * case number, and invoke casts its single argument to the type that case expects, then hands it
 * to a helper elsewhere in the app or returns a computed value. Callers must pair a case number
 * with an argument of the matching type, since a mismatch fails at the cast. Only case 25 does its
 * work in place, filtering the activities that can process plain text.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo

import androidx.compose.animation.h_2

import com.github.mikephil.charting.data.Entry
import com.skydoves.balloon.Balloon

import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.ui.compose.account.createActivityTypeTransform
import net.evvoro.evvoro.presentation.ui.compose.account.identityInt
import net.evvoro.evvoro.presentation.ui.compose.component.applyEvvoroStyle
import net.evvoro.evvoro.presentation.ui.compose.component.popSlideForwardOffset
import net.evvoro.evvoro.presentation.ui.compose.component.popSlideReverseOffset
import net.evvoro.evvoro.presentation.ui.compose.component.pushSlideForwardOffset
import net.evvoro.evvoro.presentation.ui.compose.component.pushSlideReverseOffset
import net.evvoro.evvoro.presentation.ui.compose.dashboard.formatMetricEntryLabel
import net.evvoro.evvoro.presentation.ui.compose.mapbox.configureBearingAnimator
import net.evvoro.evvoro.presentation.ui.compose.mapbox.configureTerrain
import net.evvoro.evvoro.presentation.ui.compose.mapbox.formatMapEntryLabel
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.toolbarSlideOffset
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.verticalToolbarIndex
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ComposableSingletonsDownloadMapInfoViewKt
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.applyOffscreenLayer
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.personDisplayName
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.personName
import net.evvoro.evvoro.presentation.ui.compose.text.measureTextLayout
import net.evvoro.evvoro.presentation.ui.compose.text.onTextLayoutResult
import net.evvoro.evvoro.presentation.ui.compose.textfield.onTextLayout
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.MapFragment
import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel
import net.evvoro.evvoro.presentation.viewmodel.ElevationProfileViewModel
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel
import net.evvoro.evvoro.presentation.viewmodel.HikeViewModel

/**
 * caseIndex is fixed at construction, so one instance always runs the same branch. Any value
 * outside 0 to 28, negatives included, falls to the else branch.
 */
class SwitchFunction1(
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p0: Any?): Any? {
    // The result of the when is returned as is, so helpers that return Unit yield Unit and case 25
    // yields a list. A null or wrongly typed argument throws at the non-nullable cast before any
    // helper runs.
    return when (caseIndex) {
      0 -> ignoreRealtimeHike(p0 as RealtimeHike)
      1 -> ignoreSaveError(p0 as Error)
      2 -> identityInt(p0 as Int)
      3 -> createActivityTypeTransform(p0 as h_2)
      4 -> applyEvvoroStyle(p0 as Balloon.Builder)
      5 -> popSlideReverseOffset(p0 as Int)
      6 -> popSlideForwardOffset(p0 as Int)
      7 -> pushSlideForwardOffset(p0 as Int)
      8 -> pushSlideReverseOffset(p0 as Int)
      9 -> formatMetricEntryLabel(p0 as Entry)
      10 ->
          configureBearingAnimator(
              p0 as ValueAnimator
          )
      11 -> formatMapEntryLabel(p0 as Entry)
      12 -> configureTerrain(p0 as com.mapbox.maps.extension.compose.style.terrain.generated.a_2)
      13 -> verticalToolbarIndex(p0 as Int)
      14 -> toolbarSlideOffset(p0 as Int)
      15 ->
          ComposableSingletonsDownloadMapInfoViewKt.downloadMapInfoItems(
              p0 as androidx.compose.foundation.lazy.x_2
          )
      16 -> applyOffscreenLayer(p0 as androidx.compose.ui.graphics.f0_2)
      17 ->
          personName(p0 as Person)
      18 -> personDisplayName(p0 as Person)
      19 ->
          MapFragment.monitorGpsAccuracyCallback(
              p0 as Context
          )
      20 ->
          AccountViewModel.ignoreFacebookLoginResult(
              p0 as fd.f_2
          )
      21 ->
          ElevationProfileViewModel.formatEntryLabel(
              p0 as Entry
          )
      22 ->
          FollowViewModel.saveUser(
              p0 as User
          )
      23 ->
          HikeViewModel.ignoreRealtimeHike(
              p0 as RealtimeHike
          )
      24 ->
          HikeViewModel.ignoreSyncError(
              p0 as Error
          )
      25 -> {
        val context = p0 as Context
        // Asks the package manager for every activity that handles ACTION_PROCESS_TEXT on plain
        // text, with no extra query flags.
        val queryTextActivities: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(
                Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"),
                0,
            )
        // The list is sized to the query result, which is its upper bound because filtering only
        // removes entries. The original order is kept.
        val destination =
            ArrayList<ResolveInfo>(queryTextActivities.size)
        // Example: an unexported activity of this app, an exported external activity with no
        // permission, and an external activity whose permission is not held. The first two are
        // kept and the third is dropped, so the result has two entries.
        for (info in queryTextActivities) {
          // Activities of this app are kept without further checks
          if (context.packageName != info.activityInfo.packageName) {
            val activityInfo: ActivityInfo = info.activityInfo
            if (!activityInfo.exported) {
              // Hide activities that are not exported
              continue
            }
            val strPermission = activityInfo.permission
            // checkSelfPermission returns 0 for a granted permission, so any other result drops
            // the entry. An activity that declares no permission passes this check.
            if (strPermission != null && context.checkSelfPermission(strPermission) != 0) {
              // Hide activities a calling app does not have permission to start
              continue
            }
          }
          destination.add(info)
        }
        // The filtered list becomes the invoke result. It is empty when nothing matches.
        destination
      }
      26 ->
          measureTextLayout(
              p0 as y2.l0_2
          )
      27 ->
          onTextLayoutResult(
              p0 as y2.l0_2
          )
      28 ->
          onTextLayout(
              p0 as y2.l0_2
          )
      else -> {
        // Unknown cases only check that the argument is a tr.a_2 and return Unit, so any other
        // argument type still throws.
        p0 as tr.a_2
        Unit
      }
    }
  }
}
