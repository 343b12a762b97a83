/*
 * Runs one of thirty behaviours for a single three-argument invoke, chosen by the integer a, with
 * c and d holding the two values each behaviour needs. Variants 0, 1 and 3 build Compose content
 * themselves. They keep values across recompositions through the composer's slot reads and writes.
 * Variant 2 resolves a typeface and sets it as a span on text. Every other variant casts its
 * captures and arguments and forwards them to a named function. The casts are the only check that
 * a, c and d agree, so a mismatch throws ClassCastException when invoke runs, not when the object
 * is built.
 */
package androidx.compose.foundation.text

import android.content.Context
import android.graphics.Typeface
import android.icu.util.TimeUnit
import android.text.Spannable
import androidx.compose.foundation.lazy.e_2
import androidx.compose.foundation.pager.d0_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.z0_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.quadetix.sdk.bookmarks.data.MapObject
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.sandwich.StatusCode
import java.text.SimpleDateFormat
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import l1.b2_2
import l1.c0_2
import l1.u_2
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ConnectionTarget
import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario
import net.evvoro.evvoro.presentation.enums.FeatureCardIdentity
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.ui.compose.account.composeLastUserLoginContent
import net.evvoro.evvoro.presentation.ui.compose.activity.buildEmptyOrErrorItem
import net.evvoro.evvoro.presentation.ui.compose.activity.renderMetadataContext
import net.evvoro.evvoro.presentation.ui.compose.activity.renderTipBalloon
import net.evvoro.evvoro.presentation.ui.compose.activity.renderDetailsList
import net.evvoro.evvoro.presentation.ui.compose.activity.nameItem
import net.evvoro.evvoro.presentation.ui.compose.activity.pageIndicatorItem
import net.evvoro.evvoro.presentation.ui.compose.activity.metricsRow
import net.evvoro.evvoro.presentation.ui.compose.activity.renderButtonLabel
import net.evvoro.evvoro.presentation.ui.compose.banner.autoScrollEffect
import net.evvoro.evvoro.presentation.ui.compose.dashboard.metricDateRow
import net.evvoro.evvoro.presentation.ui.compose.dashboard.renderAnalysisItem
import net.evvoro.evvoro.presentation.ui.compose.device.drawSyncPeriodOptions
import net.evvoro.evvoro.presentation.ui.compose.explore.onReportSent
import net.evvoro.evvoro.presentation.ui.compose.explore.followingsRecommendationItem
import net.evvoro.evvoro.presentation.ui.compose.mapbox.renderOptionalRowContent
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.drawMapObjectListItem
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.trackingReminderEffect
import net.evvoro.evvoro.presentation.ui.compose.onboarding.featureCardContent
import net.evvoro.evvoro.presentation.ui.compose.onboarding.primaryNeedsItem
import net.evvoro.evvoro.presentation.ui.compose.onboarding.renderStepDots
import net.evvoro.evvoro.presentation.ui.compose.onboarding.primaryNeedsSnackbarContent
import net.evvoro.evvoro.presentation.ui.compose.pricing.countdownUnitColumn
import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityCommentViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel
import net.evvoro.evvoro.presentation.viewmodel.Map3DFlyoverControlPanelViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

/**
 * Runs one of several three-argument lambdas, chosen by [a]; [c] and [d] hold its captured values.
 */
class t1_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : zq.c_2 {

    // Captures for variant 5 (user request error handling).
    constructor(d: Context, c: Function1<*, *>) : this(5, c, d)

    /**
     * What first, second and third mean depends on a. In the composable variants, second is the
     * composer and third an int of change bits. In the request variants, first is a StatusCode. In
     * variant 2, they are a span style, a start offset and an end offset.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (a) {
            0 -> {
                // Variant 0 returns a modifier instead of Unit. It stores three values in the
                // composer and rebuilds the last two only when their inputs change.
                val onPressedState = c as Function1<*, *>
                val interactionSource = d as androidx.compose.foundation.interaction.l
                first as androidx.compose.ui.p_2
                val composer = second as r_2
                third as Int
                // Opens a group with a fixed key. The matching composer.q(false) sits on the only
                // exit of this branch, so a return added in between would skip it.
                composer.c0(-102778667)
                var scopeValue = composer.P()
                val empty = androidx.compose.runtime.l.a
                // The same-object check against androidx.compose.runtime.l.a means the scope is
                // built only when the slot is empty, on the first pass; later passes reuse the
                // stored one.
                if (scopeValue === empty) {
                    scopeValue = androidx.compose.runtime.j_2.q(EmptyCoroutineContext, composer)
                    composer.n0(scopeValue)
                }
                val coroutineScope = scopeValue as kotlinx.coroutines.z_2
                var pressValue = composer.P()
                if (pressValue === empty) {
                    // This holder is created once with null. The same instance goes to both the
                    // dispose callback and the pointer handler below, so they share it.
                    pressValue = androidx.compose.runtime.j_2.G(null)
                    composer.n0(pressValue)
                }
                val pressInteraction = pressValue as b1_2
                // The handler receives onPressedUpdated, not onPressedState, and that is also the
                // value the change check below compares.
                val onPressedUpdated = androidx.compose.runtime.j_2.L(onPressedState, composer)
                val sourceChanged = composer.f(interactionSource)
                var disposeValue = composer.P()
                // The callback is rebuilt whenever composer.f reports that interactionSource
                // changed, so it always closes over the current source; otherwise the stored one
                // is reused.
                if (sourceChanged || disposeValue === empty) {
                    disposeValue = androidx.activity.compose.i_2(19, pressInteraction, interactionSource)
                    composer.n0(disposeValue)
                }
                androidx.compose.runtime.j_2.e(interactionSource, disposeValue as Function1<*, *>, composer)
                val scopeChanged = composer.h(coroutineScope)
                val sourceChangedAgain = composer.f(interactionSource)
                val onPressedChanged = composer.f(onPressedUpdated)
                var handler = composer.P()
                // Kotlin's infix or does not short-circuit, so composer.h and both composer.f
                // calls run on every pass even after one reports a change; only the empty check
                // after || is skipped.
                if (scopeChanged or sourceChangedAgain or onPressedChanged || handler === empty) {
                    handler = u1_2(coroutineScope, pressInteraction, interactionSource, onPressedUpdated)
                    composer.n0(handler)
                }
                // The chain starts from androidx.compose.ui.m_2.a with interactionSource and the
                // stored handler. The first argument of invoke is cast but not used in the result.
                val pointerModifier = androidx.compose.ui.input.pointer.f0_2.a(
                    androidx.compose.ui.m_2.a,
                    interactionSource,
                    handler as PointerInputEventHandler
                )
                composer.q(false)
                return pointerModifier
            }
            1 -> {
                val destroyCallback = c as b1_2
                val arg = d as Function2<*, *, *>
                first as b2_2
                val composer = second as r_2
                val changed = third as Int
                // Tests bits 0 and 4 of changed. For 17, 17 and 0x11 is 17, not 16, so the flag is
                // true. For 16 the flag is false, and composer.S, also given changed and 1, may
                // skip to V.
                val needsCompose = (changed and 0x11) != 16
                if (composer.S(changed and 1, needsCompose)) {
                    val iconModifier = com.joelkanyi.jcomposecountrycodepicker.component.a_2.e(androidx.compose.ui.m_2.a, "searchIcon")
                    var onClick = composer.P()
                    if (onClick === androidx.compose.runtime.l.a) {
                        // The click lambda is stored only on the first pass, so it keeps the
                        // destroyCallback it captured then, even if a different b1_2 arrives
                        // later.
                        onClick = androidx.compose.foundation.lazy.o_2(6, destroyCallback)
                        composer.n0(onClick)
                    }
                    // arg is wrapped again by material.d_2 and c2.c_2.d on every composing pass,
                    // and the icon modifier is built from the string "searchIcon".
                    androidx.compose.material3.h1_2.b(1572870, null, composer, c2.c_2.d(1623728960, androidx.compose.material.d_2(arg, 8, 0.toByte()), composer), iconModifier, null, onClick as Function0<*>, false)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val spannable = c as Spannable
                val glideImageState = d as com.skydoves.landscapist.glide.i_2
                val spanStyle = first as y2.g0_2
                val start = second as Int
                val end = third as Int
                val fontFamily = spanStyle.f
                // Missing style fields fall back: weight to t_2.m0, style to 0 and synthesis to
                // 65535, so a span style carrying only a font family still resolves.
                val weight = spanStyle.c ?: androidx.compose.ui.text.font.t_2.m0
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val resolverHolder = glideImageState.c as e3.c_2
                val result = (resolverHolder.i as androidx.compose.ui.text.font.k).b(fontFamily, weight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // An f0_2 result already holds its typeface in a. Any other result goes through
                // d3.a_2 together with the previous z. The returned object replaces z, so the next
                // span resolved through this holder starts from it.
                if (result !is androidx.compose.ui.text.font.f0_2) {
                    val tracker = d3.a_2(result, resolverHolder.z)
                    resolverHolder.z = tracker
                    typeface = tracker.e as Typeface
                } else {
                    typeface = result.a as Typeface
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed exactly at start or
                // end is not covered. The span covers start inclusive to end exclusive, so start 2
                // and end 5 style three characters.
                spannable.setSpan(b3.b_2(1, typeface), start, end, 33)
                return Unit
            }
            3 -> {
                val lambda = c as Function1<Any?, *>
                val newObjects = d as j1.c_2
                first as c0_2
                val composer = second as r_2
                val intValue = third as Int
                val needsCompose = (intValue and 0x11) != 16
                if (composer.S(intValue and 1, needsCompose)) {
                    // The j1.f_2 instance lives in a composer slot and is made only when the slot
                    // still holds the sentinel.
                    var obj = composer.P()
                    if (obj === androidx.compose.runtime.l.a) {
                        obj = j1.f_2()
                        composer.n0(obj)
                    }
                    val menu = obj as j1.f_2
                    // The list is emptied before lambda refills it. Without this, each
                    // recomposition would append another copy of every entry to the same stored
                    // instance.
                    menu.a.clear()
                    lambda.invoke(menu)
                    // newObjects comes from d, fixed at construction, while the entries come from
                    // lambda on each pass; the change bits passed on are always 0.
                    menu.a(newObjects, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            // Request variants return whatever the handler returns. c is the callback and d the
            // Hike, in the handler's own parameter order.
            4 -> return RequestManager.handleRealtimeHikeResponse(c as Function1<*, *>, d as Hike, first as StatusCode, second as at.z_2?, third as RealtimeHike?)
            // Here d goes before c, because the secondary constructor stores the Context in d and
            // the function in c.
            5 -> return RequestManager.handleGetUserError(d as Context, c as Function1<*, *>, first as StatusCode, second as at.z_2, third as Error)
            // The third argument must be Unit, or the cast throws before the handler is called.
            6 -> return RequestManager.removePersonFromContacts(c as Function0<*>, d as Person, first as StatusCode, second as at.z_2, third as Unit)
            // Composable forwarding variants pass second as m_2 and third as the change int
            // unchanged, so the callee makes its own skip decision.
            7 -> return composeLastUserLoginContent(c as AccountViewModel, d as User, first as c0_2, second as m_2, third as Int)
            8 -> return buildEmptyOrErrorItem(c as ActivityCommentViewModel, d as Hike, first as e_2, second as m_2, third as Int)
            9 -> return renderMetadataContext(c as ActivityViewModel, d as Context, first as b2_2, second as m_2, third as Int)
            10 -> return renderTipBalloon(c as TipElement, d as b1_2, first as BalloonWindow, second as m_2, third as Int)
            11 -> return renderDetailsList(c as ActivityViewModel, d as Function2<*, *, *>, first as e_2, second as m_2, third as Int)
            12 -> return nameItem(c as b1_2, d as String, first as e_2, second as m_2, third as Int)
            13 -> return pageIndicatorItem(c as sq.a_2, d as d0_2, first as e_2, second as m_2, third as Int)
            14 -> return metricsRow(c as ActivityViewModel, d as Ref.IntRef, first as b2_2, second as m_2, third as Int)
            15 -> return renderButtonLabel(c as ActivityPrivacyEditorScenario, d as b1_2, first as b2_2, second as m_2, third as Int)
            // first is a Long here, not a scope object; the same holds for variant 24.
            16 -> return autoScrollEffect(c as d0_2, d as AdvertisementViewModel, first as Long, second as m_2, third as Int)
            17 -> return metricDateRow(c as SimpleDateFormat, d as ActivitiesViewModel, first as b2_2, second as m_2, third as Int)
            18 -> return renderAnalysisItem(c as ActivitiesViewModel, d as b1_2, first as e_2, second as m_2, third as Int)
            19 -> return drawSyncPeriodOptions(c as ConnectionTarget, d as b1_2, first as c0_2, second as m_2, third as Int)
            // Like variant 6, this needs Unit as the third argument, with the Context in c and the
            // callback in d.
            20 -> return onReportSent(c as Context, d as Function0<*>, first as StatusCode, second as at.z_2, third as Unit)
            21 -> return followingsRecommendationItem(c as FollowViewModel, d as Function2<*, *, *>, first as e_2, second as m_2, third as Int)
            22 -> return renderOptionalRowContent(c as Function2<*, *, *>, d as Map3DFlyoverControlPanelViewModel, first as b2_2, second as m_2, third as Int)
            23 -> return drawMapObjectListItem(c as MapObject, d as Context, first as e_2, second as m_2, third as Int)
            24 -> return trackingReminderEffect(c as b1_2, d as PreferenceViewModel, first as Long, second as m_2, third as Int)
            25 -> return primaryNeedsItem(c as UserViewModel, d as b1_2, first as e_2, second as m_2, third as Int)
            26 -> return featureCardContent(c as FeatureCardIdentity, d as String, first as c0_2, second as m_2, third as Int)
            // c is a snapshot list and d a z0_2, both fixed at construction; only the b2_2 scope
            // comes per call.
            27 -> return renderStepDots(c as SnapshotStateList<*>, d as z0_2, first as b2_2, second as m_2, third as Int)
            // Both the Context and the snapshot list come from the captures, so each instance is
            // bound to one list.
            28 -> return primaryNeedsSnackbarContent(c as Context, d as SnapshotStateList<*>, first as u_2, second as m_2, third as Int)
            else -> return countdownUnitColumn(c as TimeUnit, d as b1_2, first as c0_2, second as m_2, third as Int)
        }
    }

}
