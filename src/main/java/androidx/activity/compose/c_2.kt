/*
 * Holds up to five captured values and an integer kind in one function object, and invoke casts
 * the stored slots back to the types the chosen body expects. The constructors differ only in
 * which argument lands in which of the c, d, e, i and v slots. So each body works only when it was
 * built through the constructor whose mapping its casts assume, and otherwise a ClassCastException
 * follows. Kinds 0 to 5 carry their own logic, from result registration and cursor drawing to
 * launching a billing flow. The rest forward to helper functions with invoke's argument last.
 */
package androidx.activity.compose

import android.app.Activity
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import activityresult.ResultRegistry

import androidx.compose.foundation.gestures.b2_2
import androidx.compose.foundation.gestures.i1_2
import androidx.compose.foundation.gestures.j1_2
import androidx.compose.foundation.gestures.k1_2
import androidx.compose.foundation.gestures.u_2
import androidx.compose.foundation.lazy.x_2
import androidx.compose.foundation.text.e1_2
import androidx.compose.foundation.text.o1_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.x0_2
import androidx.compose.ui.node.e0_2
import androidx.compose.ui.platform.d1_2
import androidx.compose.ui.platform.q2_2
import androidx.compose.ui.text.input.z_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.j0_2

import com.google.android.gms.internal.play_billing.zzco
import com.mapbox.maps.MapView

import drawing.LineDrawer

import geometry.Rect

import holder.ParamsHolder

import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

import navigation.Entry
import navigation.NavigationController
import navigation.NavigationGraphBuilder

import navigator.EntryHandler

import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.onActivityTypeSelected
import net.evvoro.evvoro.presentation.ui.compose.teamMemberGridItems
import net.evvoro.evvoro.presentation.ui.compose.dashboard.dashboardMetricListItems
import net.evvoro.evvoro.presentation.ui.compose.device.deviceConnectionGridItems
import net.evvoro.evvoro.presentation.ui.compose.device.deviceConnectionListItems
import net.evvoro.evvoro.presentation.ui.compose.mapbox.map3DControlPanelEffect
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.offlineMapControlPanelListItems
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.startActivityPanelEffect
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.peopleListItems
import net.evvoro.evvoro.presentation.ui.compose.widget.dashboardWidgetConfigurationGraph
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.util.extensions.buildAlertDialog
import net.evvoro.evvoro.presentation.util.extensions.onRequestResult
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.ConnectionViewModel
import net.evvoro.evvoro.presentation.viewmodel.DashboardWidgetViewModel
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

import params.UpdateParams

import resultcontract.ResultContract

// Shared Function1 implementation; `a` selects which body runs on the captured values
class c_2 : Function1<Any?, Any?> {

    /**
     * Selects the branch of invoke, and any value outside 0 to 16 falls to the last branch.
     */
    @JvmField
    val a: Int

    /**
     * The five slots c, d, v, e and i hold untyped captured values, and their meaning depends
     * entirely on a and on which constructor filled them.
     */
    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    @JvmField
    val v: Any?

    @JvmField
    val e: Any?

    @JvmField
    val i: Any?

    constructor(captured1: Any?, captured2: Any?, captured3: b1_2<*>?, captured4: Any?, captured5: Any?, kind: Int) {
        // The third argument goes to v, the fourth to e and the fifth to i.
        a = kind
        c = captured1
        d = captured2
        v = captured3
        e = captured4
        i = captured5
    }

    constructor(captured1: Any?, captured2: Any?, captured3: Any?, captured4: b1_2<*>?, captured5: b1_2<*>?, kind: Int) {
        // Uses the same slots as the first constructor, except that the third argument goes to e
        // and the fourth to v.
        a = kind
        c = captured1
        d = captured2
        e = captured3
        v = captured4
        i = captured5
    }

    constructor(captured1: Any?, captured2: Any?, captured3: Any?, captured4: Any?, captured5: Any?, kind: Int) {
        // Here the fourth argument goes to i and the fifth to v, unlike the other two, where the
        // fifth goes to i.
        a = kind
        c = captured1
        d = captured2
        e = captured3
        i = captured4
        v = captured5
    }

    constructor(
        upgradeSkuProductId: String?,
        baseSkuProductId: String?,
        billingProcessor: com.limurse.iap.c_2?,
        activity: Activity?,
        selectedOfferToken: String?
    ) {
        // Fixes the kind to 4 and places each argument in the slot that branch 4 reads: the
        // upgrade id in e, the base id in c, the processor in d, the activity in i and the offer
        // token in v.
        a = 4
        e = upgradeSkuProductId
        c = baseSkuProductId
        d = billingProcessor
        i = activity
        v = selectedOfferToken
    }

    /**
     * Returns whatever the chosen branch yields: the e_2 object for kind 0, a Boolean for kind 1,
     * Unit for kinds 2 to 5, and the callee's result from kind 6 on.
     */
    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                val thiz = c as a_2
                val p = d as ResultRegistry
                val name = e as String
                val getter = i as ResultContract
                val texture = v as b1_2<*>
                // Registers contract i under the key held in e, with the v value wrapped in d_2 as
                // the third argument. The returned handle is kept in thiz.a before thiz, wrapped
                // in e_2, is handed back.
                thiz.a = p.register(name, getter, d_2(0, texture))
                return e_2(0, thiz)
            }

            1 -> {
                val e = c as k1_2
                val previousGesturesInProgress = d as Ref.ObjectRef<j1_2>
                val targetValueState = this.e as Ref.FloatRef
                val decayAnimationSpec = i as b2_2
                val isRunning = v as Ref.BooleanRef
                // Kind 1 treats the argument as a Float and shares its results through Ref cells,
                // whose element writes are seen by the code that created them.
                val velocity = p1 as Float

                val old = k1_2.e(e.e)
                // When k1_2.e yields null, nothing else runs and the branch returns false, leaving
                // every Ref unchanged.
                old?.let {
                    e.f(it)

                    previousGesturesInProgress.element = previousGesturesInProgress.element.a(it)
                    val target = decayAnimationSpec.e(previousGesturesInProgress.element.a)
                    targetValueState.element = decayAnimationSpec.i(target)
                    // isRunning becomes the negation of i1_2.a applied to the gap between the new
                    // target and the incoming float.
                    isRunning.element = !i1_2.a((targetValueState.element - velocity))
                }

                return old != null
            }

            2 -> {
                val previousSelectionLayout = c as androidx.compose.foundation.text.input.internal.j_2
                val buffer = d as androidx.compose.ui.text.input.s_2
                val cursorShape = e as z_2
                val selectionLayout = i as e1_2
                val selectionPaint = v as x0_2
                val drawScope = p1 as e0_2 // DrawScope

                // drawScope.a() runs before the alpha check, so it happens on every call even when
                // no cursor is drawn.
                drawScope.a()

                val cursorAlpha = (previousSelectionLayout.c as k2_2).h()

                // An alpha of exactly zero skips all drawing, and the branch still returns Unit.
                if (cursorAlpha != 0.0f) {
                    val selection = cursorShape.b
                    // The upper 32 bits of the packed selection value give the offset that is
                    // mapped through buffer.w.
                    val cursorOffset = buffer.w((selection shr 32).toInt())
                    val layoutResult = selectionLayout.d()
                    val textLayout = layoutResult?.a
                    val roundedCursorRect = if (textLayout != null) {
                        textLayout.getCursorRect(cursorOffset)
                    } else {
                        // Without a layout the rectangle is all zeros, so the line has zero height
                        // and sits at the lower clamp bound.
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val top_origin = roundedCursorRect.top
                    val bottom_origin = roundedCursorRect.bottom

                    val originalCursorWidth = drawScope.f0(o1_2.a)
                    // The width is floored and kept at least 1, so 2.7 becomes 2 and 0.4 becomes
                    // 1.
                    var adjustedCursorWidth = floor(originalCursorWidth).coerceAtLeast(1f)

                    var left_origin = roundedCursorRect.left
                    // x moves from the rectangle's left edge by half the width. It is then clamped
                    // between half the width and the upper-32-bit float of drawScope.a.g() minus
                    // half the width.
                    left_origin += adjustedCursorWidth / 2f
                    left_origin =
                        left_origin.coerceAtMost(
                            Float.fromBits((drawScope.a.g() shr 32).toInt()) - adjustedCursorWidth / 2f
                        )
                    // The lower bound is applied last, so when the upper limit falls below half
                    // the width, half the width wins; for example, width 2 and limit 0.5 give x =
                    // 1.
                    left_origin =
                        if (left_origin < adjustedCursorWidth / 2f) adjustedCursorWidth / 2f else left_origin

                    // Odd widths centre on a half pixel and even widths on a whole one, so the
                    // stroke edges land on pixel boundaries: at x 10.3, width 1 gives 10.5 and
                    // width 2 gives 10.0.
                    val cursorRight = if (adjustedCursorWidth.toInt() % 2 == 1) {
                        floor(left_origin) + 0.5f
                    } else {
                        round(left_origin)
                    }

                    // Both end points hold the same x in their upper 32 bits and the top or bottom
                    // y in their lower 32 bits, stored as raw float bits.
                    LineDrawer.drawLine(
                        drawScope,
                        selectionPaint,
                        (cursorRight.toRawBits().toLong() shl 32) or (top_origin.toRawBits().toLong() and 0xffffffffL),
                        (cursorRight.toRawBits().toLong() shl 32) or (bottom_origin.toRawBits().toLong() and 0xffffffffL),
                        adjustedCursorWidth,
                        cursorAlpha,
                        432
                    )
                }
                return Unit
            }

            3 -> {
                val proxyObserver = c as z_2
                val compound = d as androidx.compose.foundation.text.input.internal.b_2
                val immutableImageVector = e as androidx.compose.ui.text.input.l
                val anchorHandle = i as u_2
                val nativeWriteListenerFactory = v as Function1<*, *>
                // Kind 3 only copies captured values into fields of the argument object and
                // returns Unit.
                val incompleteStreamChecker = p1 as androidx.compose.foundation.text.input.internal.u_2

                val nativeIncompleteChecker = compound.a

                incompleteStreamChecker.h = proxyObserver
                incompleteStreamChecker.i = immutableImageVector
                incompleteStreamChecker.c = anchorHandle
                incompleteStreamChecker.d = nativeWriteListenerFactory
                // When compound.a is null, e, f and g on the argument are all set to null;
                // otherwise each is read from it as a p_2.
                incompleteStreamChecker.e = nativeIncompleteChecker?.let {
                    (it as androidx.compose.foundation.text.input.internal.p_2).o0
                }
                incompleteStreamChecker.f = nativeIncompleteChecker?.let {
                    (it as androidx.compose.foundation.text.input.internal.p_2).p0
                }
                incompleteStreamChecker.g = nativeIncompleteChecker?.let {
                    androidx.compose.ui.node.k.h(
                        it as androidx.compose.foundation.text.input.internal.p_2,
                        d1_2.s
                    ) as q2_2
                }
                return Unit
            }

            4 -> {
                // Kind 4 does nothing and returns Unit when its argument is null.
                val upgradeSkuProductId = e as String?
                val baseSkuProductId = c as String?
                val billingProcessor = d as com.limurse.iap.c_2?
                val activity = i as Activity?
                val selectedOfferToken = v as String?
                val details = p1 as com.android.billingclient.api.i_2?

                if (details != null) {
                    val offerList = details.i
                    val productDetailsParamsList = ArrayList<com.android.billingclient.api.d_2>()

                    // The holder starts with the details and, if present, the one-time offer token
                    // from details.a(); a selected offer's token replaces it below.
                    val productDetailsParams = ParamsHolder(10, false)
                    productDetailsParams.details = details
                    if (details.a() != null) {
                        val oneTimeOfferToken = details.a()!!.d
                        if (oneTimeOfferToken != null) {
                            productDetailsParams.token = oneTimeOfferToken
                        }
                    }

                    // Gives the index of the offer whose a matches selectedOfferToken, or 0 when
                    // none matches or the list is null. For example, tokens [x, y] with y selected
                    // give 1, and with z selected give 0.
                    val offerId = offerList?.indexOfFirst { selectedOfferToken == it.a }.takeIf { it != -1 } ?: 0

                    offerList?.let { offerList ->
                        val pricingList = offerList.getOrNull(offerId)
                        if (pricingList != null) {
                            val offerToken = pricingList.b

                            // An empty offer token fails require with IllegalArgumentException
                            // before it can overwrite the earlier token.
                            require(!TextUtils.isEmpty(offerToken)) {
                                "offerToken can not be empty"
                            }
                            productDetailsParams.token = offerToken
                        }
                    }

                    val productDetailsParamsFinal = productDetailsParams.details as com.android.billingclient.api.i_2?
                        ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                    // Throws when the offer list is non-null but no token was set, for instance
                    // when that list is empty so getOrNull finds nothing and no one-time token
                    // existed.
                    if ((productDetailsParamsFinal.i != null) && (productDetailsParams.token == null)) {
                        throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                    }

                    val params = com.android.billingclient.api.d_2(productDetailsParams)

                    productDetailsParamsList.add(params)

                    // The builder receives a fresh copy of the one-element list plus the optional
                    // upgrade and base ids; a null id leaves its field untouched.
                    val bpBuilder = com.amplitude.core.d_2()
                    bpBuilder.c = ArrayList(productDetailsParamsList)
                    upgradeSkuProductId?.let { upgradeSkuProductId ->
                        bpBuilder.a = upgradeSkuProductId
                    }
                    baseSkuProductId?.let { baseSkuProductId ->
                        bpBuilder.b = baseSkuProductId
                    }
                    val productDetailsParamsList2 = bpBuilder.c

                    val doBillingActivity =
                        (productDetailsParamsList2 != null && productDetailsParamsList2.isNotEmpty())

                    // The list always holds the single entry added above, so this require passes
                    // here.
                    require(doBillingActivity) {
                        "Details of the products must be provided."
                    }

                    bpBuilder.c.forEach(com.android.billingclient.api.z_2())

                    val flowParams = androidx.compose.foundation.pager.z_2()
                    // True only when the first entry's packageName string is non-empty.
                    flowParams.a =
                        doBillingActivity && !(bpBuilder.c[0] as com.android.billingclient.api.d_2).a.b.optString(
                            "packageName"
                        ).isEmpty()
                    flowParams.c = bpBuilder.a
                    flowParams.d = bpBuilder.b

                    // TextUtils.isEmpty(null) is true, so doChangeSkusWithId is false and this
                    // exception is not thrown on this path.
                    val doChangeSkusWithId =
                        !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                    val noExternalTransactionId = TextUtils.isEmpty(null)
                    if (doChangeSkusWithId && !noExternalTransactionId) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }

                    flowParams.e = UpdateParams(12)
                    flowParams.v = ArrayList<Any?>()
                    val productDetailsParamsList3 = bpBuilder.c
                    // A null list takes zzco.K() instead of converting the list with zzco.J.
                    flowParams.i = if (productDetailsParamsList3 != null) {
                        zzco.J(productDetailsParamsList3)
                    } else {
                        zzco.K()
                    }

                    // A null processor throws NullPointerException, and a null h throws
                    // UninitializedPropertyAccessException, both before e is called.
                    val buyResult = billingProcessor!!.h
                        ?: throw UninitializedPropertyAccessException("lateinit property mBillingClient has not been initialized")

                    // Hands the activity and the assembled parameters to e on the processor's h
                    // object.
                    buyResult.e(activity, flowParams)
                }
                return Unit
            }

            5 -> {
                val firstVisibleItemFound = c as Ref.BooleanRef
                val visibleItems = d as ArrayList<Entry>
                val currentIndex = e as Ref.IntRef
                val adapterDelegate = i as EntryHandler
                val payload = v as Bundle
                val item = p1 as Entry

                // The flag is set to true for every entry passed in, whether or not that entry is
                // in visibleItems.
                firstVisibleItemFound.element = true

                val firstVisibleIndex = visibleItems.indexOf(item).takeIf { it != -1 }
                val retained: List<Entry> = if (firstVisibleIndex != null) {
                    val start = currentIndex.element
                    val endExclusive = firstVisibleIndex + 1
                    // Takes the entries from the shared index up to and including the item, then
                    // advances the index past it. For example, index 1 with the item at 3 yields
                    // entries 1 to 3 and leaves the index at 4. The index must not exceed the
                    // item's position plus one, or subList throws. The slice is a view backed by
                    // visibleItems.
                    val result = visibleItems.subList(start, endExclusive)
                    currentIndex.element = endExclusive
                    result
                } else {
                    // An item absent from visibleItems gets an empty list and leaves the index
                    // unchanged.
                    emptyList()
                }
                // The handler receives the item's destination, the captured Bundle, the item and
                // the retained slice.
                adapterDelegate.handle(item.destination, payload, item, retained)
                return Unit
            }

            6 -> {
                // From kind 6 on, each branch forwards the slots in its own order rather than c,
                // d, e, i, v. Here v comes before e, matching the constructor that stored them,
                // and invoke's argument is always the last parameter.
                return onActivityTypeSelected(
                    c as kotlinx.coroutines.z_2,
                    d as ActivityViewModel,
                    v as b1_2<Boolean>,
                    e as Function2<Any?, Any?, Unit>,
                    i as Context,
                    p1 as ActivityType,
                )
            }

            7 -> {
                return teamMemberGridItems(
                    c as ArrayList<Any?>,
                    d as FollowViewModel,
                    e as SnapshotStateList<String>,
                    i as androidx.compose.ui.p_2,
                    v as Context,
                    p1 as androidx.compose.foundation.lazy.grid.t_2,
                )
            }

            8 -> {
                // As in kind 6, v is passed before e, so the Float slot in v and the nullable
                // Float slot in e must not be swapped.
                return dashboardMetricListItems(
                    c as DashboardMetric,
                    d as ActivitiesViewModel,
                    v as b1_2<Float>,
                    e as b1_2<Float?>,
                    i as Function2<ActivitiesViewModel, DashboardMetric, Float>,
                    p1 as x_2,
                )
            }

            9 -> {
                return deviceConnectionListItems(
                    c as ConnectionViewModel,
                    d as NetworkViewModel,
                    v as b1_2<String>,
                    e as b1_2<Boolean>,
                    i as Function1<String, Unit>,
                    p1 as x_2,
                )
            }

            10 -> {
                // Here e comes before v, unlike kinds 8 and 9.
                return deviceConnectionGridItems(
                    c as List<String>,
                    d as ConnectionViewModel,
                    e as NetworkViewModel,
                    v as b1_2<String>,
                    i as b1_2<Any?>,
                    p1 as androidx.compose.foundation.lazy.grid.t_2,
                )
            }

            11 -> {
                // The two runtime x0_2 arguments come from d and then e, and the two Boolean slots
                // from v and then i.
                return map3DControlPanelEffect(
                    c as MapView,
                    d as androidx.compose.runtime.x0_2,
                    e as androidx.compose.runtime.x0_2,
                    v as b1_2<Boolean>,
                    i as b1_2<Boolean>,
                    p1 as h0_2,
                )
            }

            12 -> {
                return offlineMapControlPanelListItems(
                    c as OfflineMapControlPanelViewModel,
                    d as Context,
                    v as b1_2<Boolean>,
                    e as Function2<Int, Int, Unit>,
                    i as BaseFragment.FragmentNavigation,
                    p1 as x_2,
                )
            }

            13 -> {
                // Two PreferenceViewModel values are read from c and d; the casts alone cannot
                // tell them apart, so their order follows the constructor call.
                return startActivityPanelEffect(
                    c as PreferenceViewModel,
                    d as PreferenceViewModel,
                    e as EventBusViewModel,
                    i as kotlinx.coroutines.z_2,
                    v as OfflineMapControlPanelViewModel,
                    p1 as h0_2,
                )
            }

            14 -> {
                return peopleListItems(
                    c as Context,
                    d as r_2,
                    e as Function2<String, Bundle, Unit>,
                    i as PeopleViewModel,
                    v as b1_2<Boolean>,
                    p1 as x_2,
                )
            }

            15 -> {
                // The AppWidgetProviderInfo is read from v, the last slot before the graph builder
                // argument.
                return dashboardWidgetConfigurationGraph(
                    c as Context,
                    d as NavigationController,
                    e as DashboardWidgetViewModel,
                    i as Function0<Unit>,
                    v as AppWidgetProviderInfo,
                    p1 as NavigationGraphBuilder,
                )
            }

            16 -> {
                // The four Function0 slots are passed in the order d, e, i, v, and invoke's
                // argument is cast to a list of strings.
                return onRequestResult(
                    c as j0_2,
                    d as Function0<Unit>,
                    e as Function0<Unit>,
                    i as Function0<Unit>,
                    v as Function0<Unit>,
                    p1 as List<String>,
                )
            }

            else -> {
                // Every kind outside 0 to 16, such as 17 or -1, lands here. It builds an alert
                // dialog from the fragment, two texts and two actions, with invoke's argument as
                // the Context.
                return buildAlertDialog(
                    c as Fragment,
                    d as CharSequence,
                    e as CharSequence,
                    i as AlertDialogAction,
                    v as AlertDialogAction,
                    p1 as Context,
                )
            }
        }
    }
}
