/*
 * Bundles many unrelated two-argument callbacks into one function class, with caseId picking which
 * body runs on the two captured values and the two call arguments. Each case casts captures and
 * arguments to the types it expects, then updates shared state, measures a layout, runs composable
 * content or forwards to a screen handler and returns that handler's result. A caseId paired with
 * the wrong captures fails with a ClassCastException at the first cast. Most composable cases
 * share one pattern: the Int argument holds change flags, and when composer.S returns false the
 * case calls V and emits nothing. Case 15 builds a case 16 instance, so those two cooperate during
 * one measure pass.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.tooling.PreviewActivity
import androidx.compose.ui.unit.LayoutDirection
import com.skydoves.balloon.Balloon
import java.util.Date
import kotlin.jvm.internal.Ref
import net.evvoro.evvoro.common.enums.ExportFormat
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.ui.activity.widget.WidgetConfigurationActivity
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityEditorViewKt
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivitySharingViewKt
import net.evvoro.evvoro.presentation.ui.compose.activity.PackWeightsEditorViewKt
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardMetricViewKt
import net.evvoro.evvoro.presentation.ui.compose.explore.FollowUsersViewKt
import net.evvoro.evvoro.presentation.ui.compose.explore.filter.ExploreFilterTabViewKt
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingViewKt
import net.evvoro.evvoro.presentation.ui.compose.pricing.OfferPricingViewKt
import net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.LogOutBottomSheetDialog
import net.evvoro.evvoro.presentation.viewmodel.GearListsViewModel
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel

/**
 * Shared two-argument lambda; [caseId] selects which body runs on the two captured values.
 */
class c_2(
    @JvmField val caseId: Int,
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the captures first and caseId last, and drops the third argument, so c_2(a, b, x, 3)
     * builds the same object as c_2(3, a, b).
     */
    constructor(capturedA: Any?, capturedB: Any?, ignored: Int, caseId: Int) : this(caseId, capturedA, capturedB)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once so that cases 2 and 10 can compare the composer's stored slot value against it
        // by identity and detect a slot that holds nothing yet.
        val SKIP: androidx.compose.runtime.g_2 = androidx.compose.runtime.l.a
        // Ids 0 to 28 have their own branches; any other id falls to the else branch, so an
        // out-of-range id reaches the log-out handler.
        when (caseId) {
            0 -> {
                val animatable = capturedA as l
                val lastValueRef = capturedB as Ref.FloatRef

                // Both floats go to animatable.a first, and only then is p1 stored in the FloatRef
                // shared with the creator, so the ref always holds the last value delivered.
                val newValue = p1 as Float
                animatable.a(newValue, p2 as Float)
                lastValueRef.element = newValue
                return Unit
            }

            1 -> {
                val state = capturedA as androidx.compose.foundation.lazy.grid.a_2
                val this_ = capturedB as l1.h_2
                val density = p1 as j3.c_2
                val constraints = p2 as j3.a_2
                // An unbounded width (Int.MAX_VALUE) is reported through k1.a_2.a, because the
                // width is divided into slots below and needs to be finite.
                if (j3.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    k1.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val gridWidth = j3.a_2.h(constraints.a)
                val arrangementSpacing = density.q0(this_.a())
                val slotsPerLine = state.a

                // Initialize the arrays for width measurements
                val totalGap = (slotsPerLine - 1) * arrangementSpacing
                val slotsSize = gridWidth - totalGap

                val elementsPerSlot = slotsSize / slotsPerLine
                val slotsRemainder = slotsSize % slotsPerLine

                val slotSizesList =
                    ArrayList<Int>(slotsPerLine).apply {
                        // The remainder is spread one pixel at a time over the leading slots, so
                        // the sizes sum to slotsSize exactly. Continuing the example, the sizes
                        // are [31, 31, 30].
                        for (i in 0 until slotsPerLine) {
                            add((if (i < slotsRemainder) 1 else 0) + elementsPerSlot)
                        }
                    }

                val slotSizes = slotSizesList.toIntArray()

                // A zeroed array with one entry per slot, passed to this_.c together with the
                // sizes and a fixed left-to-right direction.
                val slotPositions = IntArray(slotSizes.size)

                this_.c(
                    density,
                    gridWidth,
                    slotSizes,
                    LayoutDirection.Ltr,
                    slotPositions
                )

                // Wraps the same array objects handed to this_.c, so whatever c writes into
                // slotPositions appears in the returned value.
                return androidx.compose.foundation.text.input.internal.n_2(9, slotSizes, slotPositions)
            }

            2 -> {
                val list = capturedA as androidx.compose.foundation.lazy.layout.w_2
                val itemProvider = capturedB as androidx.compose.foundation.lazy.layout.v_2

                val content = p1 as androidx.compose.runtime.m_2

                val otherBits = p2 as Int
                // Change flags: the low two bits equal to 2 means the skip check is allowed, and
                // bit 0 is passed separately. S decides whether content must run.
                val shouldSkip = otherBits and 3 != 2
                val lowestBit = otherBits and 1
                val shouldShortCircuit = (content as androidx.compose.runtime.r_2).S(lowestBit, shouldSkip)
                if (!shouldShortCircuit) {
                    content.V()
                } else {
                    val LazyLayoutItemContentProvider =
                        list.b.invoke() as androidx.compose.foundation.lazy.layout.y_2

                    var itemIndex = itemProvider.c
                    val key = itemProvider.a
                    // The cached index is reused only while it is inside the current item count
                    // and still maps to the same key. Otherwise d(key) looks it up again and a
                    // found index is written back for the next call.
                    if (itemIndex >= LazyLayoutItemContentProvider.a() ||
                        LazyLayoutItemContentProvider.b(itemIndex) != key
                    ) {
                        itemIndex = LazyLayoutItemContentProvider.d(key)
                        if (itemIndex != -1) {
                            itemProvider.c = itemIndex
                        }
                    }

                    if (itemIndex != -1) {
                        content.c0(-1664741271)
                        androidx.compose.foundation.lazy.layout.j_2.g(
                            LazyLayoutItemContentProvider,
                            list.a,
                            itemIndex,
                            itemProvider.a,
                            content,
                            0
                        )
                    } else {
                        content.c0(-1668376610)
                    }
                    content.q(false)

                    // remembered per item provider
                    val key_ = content.h(itemProvider)

                    val value = content.P()

                    val composableLambdaImpl =
                        if (key_ || value === SKIP) {
                            val value2 = androidx.compose.foundation.lazy.layout.k(1, itemProvider)
                            content.n0(value2)
                            value2
                        } else {
                            value
                        }

                    // The remembered lambda is emitted under the item's key, so the content stays
                    // tied to the key rather than to the position.
                    androidx.compose.runtime.j_2.e(key, composableLambdaImpl as Function1<*, *>, content)
                }

                return Unit
            }

            3 -> {
                val list = capturedA as androidx.compose.foundation.lazy.layout.w_2
                val itemProviderLambdaOnChange = capturedB as androidx.compose.foundation.lazy.layout.c0_2
                val this_ = p1 as androidx.compose.ui.layout.g1_2
                val constraints = p2 as j3.a_2

                // Wraps the list and the measure scope in a d0_2 and passes it, with the raw
                // constraints value, to the captured callback. Its result is the measure result.
                return itemProviderLambdaOnChange.a(
                    androidx.compose.foundation.lazy.layout.d0_2(list, this_),
                    constraints.a
                )
            }

            4 -> {
                val state = capturedA as androidx.compose.runtime.internal.a_2
                val scope = capturedB as androidx.compose.foundation.lazy.layout.y0_2

                val content = p1 as androidx.compose.runtime.m_2
                val otherBits = p2 as Int
                val shouldSkip = otherBits and 3 != 2
                val lowestBit = otherBits and 1
                val shouldShortCircuit = (content as androidx.compose.runtime.r_2).S(lowestBit, shouldSkip)
                if (!shouldShortCircuit) {
                    content.V()
                } else {
                    // The captured composable runs with the captured scope and zero flags only
                    // after the skip check allows it.
                    state.invoke(scope, content, 0)
                }

                return Unit
            }

            5 -> {
                val state = capturedA as androidx.compose.material3.t_2
                val lastValueRef = capturedB as com.obvarex.alarmscheduler.storage.d_2

                // p2 is never read. The composer is forwarded with j_2.S(1) as the flags value, so
                // the callee always gets the same flags regardless of the caller's.
                state.a(
                    lastValueRef,
                    p1 as androidx.compose.runtime.m_2,
                    androidx.compose.runtime.j_2.S(1)
                )
                return Unit
            }

            6 -> {
                val state = capturedA as androidx.compose.material3.x_2
                val lastValueRef = capturedB as androidx.compose.material3.t1_2

                state.a(
                    lastValueRef,
                    p1 as androidx.compose.runtime.m_2,
                    androidx.compose.runtime.j_2.S(1)
                )
                return Unit
            }

            7 -> {
                val this_ = capturedA as c2.h_2
                val effect = capturedB as androidx.compose.runtime.g2_2

                val index = p1 as Int
                val instance = p2

                // The type checks run in order, so an instance matching several types takes only
                // the first branch. k instances are collected in this_.f, z1_2 instances are
                // ignored, and any other type does nothing.
                if (instance is androidx.compose.runtime.k) {
                    (this_.f as androidx.compose.runtime.collection.b_2).b(instance)
                } else if (instance is androidx.compose.runtime.z1_2) {
                    // left untouched
                } else if (instance is androidx.compose.runtime.w1_2) {
                    // j_2.M always runs with the effect and index before the type-specific
                    // follow-up: this_.e for w1_2, and instance.d for p1_2.
                    androidx.compose.runtime.j_2.M(effect, index, instance)
                    this_.e(instance)
                } else if (instance is androidx.compose.runtime.p1_2) {
                    androidx.compose.runtime.j_2.M(effect, index, instance)
                    instance.d()
                }
                return Unit
            }

            8 -> {
                val newBackStack = capturedA as List<*>
                val mappedNewBackStack = capturedB as Collection<*>

                val it = p1 as androidx.compose.runtime.m_2

                // The back stack lists are forwarded unchanged. The Int argument is ignored in
                // favour of flags from j_2.S(1).
                androidx.navigation.compose.m_2.e(
                    newBackStack,
                    mappedNewBackStack,
                    it,
                    androidx.compose.runtime.j_2.S(1)
                )
                return Unit
            }

            9 -> {
                val navHostController = capturedA as f2.c_2
                val function1 = capturedB as androidx.compose.runtime.internal.a_2

                val composer = p1 as androidx.compose.runtime.m_2

                androidx.navigation.compose.m_2.f(
                    navHostController,
                    function1,
                    composer,
                    androidx.compose.runtime.j_2.S(1)
                )
                return Unit
            }

            10 -> {
                val backClicked = capturedA as Function0<*>
                val content = capturedB as Function2<*, *, *>

                val composer = p1 as androidx.compose.runtime.m_2
                val otherBits = p2 as Int

                val evenBit = otherBits and 3 != 2
                val lowestBit = otherBits and 1
                val shouldShortCircuit = (composer as androidx.compose.runtime.r_2).S(lowestBit, evenBit)
                if (!shouldShortCircuit) {
                    composer.V()
                } else {
                    val modifier = com.joelkanyi.jcomposecountrycodepicker.component.a_2.e(
                        androidx.compose.ui.m_2.a,
                        "backIcon"
                    )
                    // A new k2_2 wrapping backClicked is built only when backClicked changed or
                    // nothing is stored yet. Recompositions otherwise pass the same click function
                    // object.
                    val changed = composer.f(backClicked)
                    var onClick = composer.P()
                    if (changed || onClick === SKIP) {
                        onClick = androidx.compose.material.k2_2(3, backClicked)
                        composer.n0(onClick)
                    }
                    // Receives the "backIcon"-tagged modifier, the remembered click handler and
                    // the captured content wrapped by c2.c_2.d.
                    androidx.compose.material3.h1_2.b(
                        1572864,
                        null,
                        composer,
                        c2.c_2.d(610410125, androidx.compose.material.d_2(content, 7, 0.toByte()), composer),
                        modifier,
                        null,
                        onClick as Function0<*>,
                        false
                    )
                }

                return Unit
            }

            11 -> {
                val new = capturedA as zq.c_2
                val old = capturedB as com.joelkanyi.jcomposecountrycodepicker.component.b_2

                val composer = p1 as androidx.compose.runtime.m_2
                val otherBits = p2 as Int

                val evenBit = otherBits and 3 != 2
                val lowestBit = otherBits and 1
                val shouldShortCircuit = (composer as androidx.compose.runtime.r_2).S(lowestBit, evenBit)
                if (!shouldShortCircuit) {
                    composer.V()
                } else {
                    // old is cast again to the picker's c_2 type, and its b() result is what gets
                    // rendered by the captured composable.
                    new.invoke(
                        (old as com.joelkanyi.jcomposecountrycodepicker.component.c_2).b(),
                        composer,
                        0
                    )
                }
                return Unit
            }

            12 -> {
                val this_ = capturedA as View
                val balloon = capturedB as Balloon
                val view = p1 as View
                // The touch event and both views go to Balloon.f, and its result is returned
                // unchanged to whoever dispatched the touch.
                return Balloon.f(this_, balloon, view, p2 as MotionEvent)
            }

            13 -> {
                val imageName = capturedA as String
                val imageToCompareName = capturedB as String
                val composable = p1 as androidx.compose.runtime.m_2
                val changedFlags = p2 as Int
                PreviewActivity.c
                val shouldSkip = changedFlags and 3 != 2
                val lowestBit = changedFlags and 1
                // Unlike the other cases, the branches here are written positively: when S returns
                // true the comparison content runs for both image names, otherwise V is called.
                if ((composable as androidx.compose.runtime.r_2).S(lowestBit, shouldSkip)) {
                    hj.o_2.o(imageName, imageToCompareName, composable)
                } else {
                    composable.V()
                }
                return Unit
            }

            14 -> {
                val items = capturedA as j1.f_2
                val navigateToEditor = capturedB as j1.c_2

                items.a(
                    navigateToEditor,
                    p1 as androidx.compose.runtime.m_2,
                    androidx.compose.runtime.j_2.S(1)
                )
                return Unit
            }

            15 -> {
                val columnScope = capturedA as androidx.compose.ui.layout.j0_2
                val container = capturedB as androidx.compose.runtime.internal.a_2

                val scope = p1 as androidx.compose.ui.layout.g1_2
                val constraints = p2 as j3.a_2

                // The measure scope and constraints form an l1.y_2 that becomes the scope captured
                // by the case 16 child lambda below.
                val width = l1.y_2(scope, constraints.a)
                val content = Unit
                // The children come from scope.r with a c_2 of case 16 wrapping the container.
                // When composed, that child invokes container with the y_2 built above.
                return columnScope.measure_3p2s80s(
                    scope,
                    scope.r(
                        content,
                        androidx.compose.runtime.internal.a_2(c_2(16, container, width), true, -431986394),
                    ),
                    constraints.a
                )
            }

            16 -> {
                val child = capturedA as androidx.compose.runtime.internal.a_2
                val scope = capturedB as l1.y_2

                val content = p1 as androidx.compose.runtime.m_2
                val otherBits = p2 as Int
                val shouldSkip = otherBits and 3 != 2
                val lowestBit = otherBits and 1
                val shouldShortCircuit = (content as androidx.compose.runtime.r_2).S(lowestBit, shouldSkip)
                if (!shouldShortCircuit) {
                    content.V()
                } else {
                    // Runs the child with the scope captured in case 15, after the skip check,
                    // with zero flags.
                    child.invoke(scope, content, 0)
                }
                return Unit
            }

            17 -> {
                val state = capturedA as b9.y_2
                val activity = capturedB as WidgetConfigurationActivity

                val composer = p1 as androidx.compose.runtime.m_2
                val appWidgetIdParamB = p2 as Int

                // The composer and the Int flags are forwarded as given, and the activity's result
                // is returned.
                return WidgetConfigurationActivity.configurationContent(state, activity, composer, appWidgetIdParamB)
            }

            18 -> {
                return ActivityEditorViewKt.editorFieldContent(
                    capturedA as androidx.compose.ui.platform.g2_2,
                    capturedB as Function1<*, *>,
                    p1 as androidx.compose.runtime.m_2,
                    p2 as Int
                )
            }

            19 -> {
                return ActivitySharingViewKt.exportFormatContent(
                    capturedA as ExportFormat,
                    capturedB as String,
                    p1 as androidx.compose.runtime.m_2,
                    p2 as Int
                )
            }

            20 -> {
                val viewModel = capturedA as GearListsViewModel
                val name = capturedB as androidx.compose.runtime.b1_2

                val it = p1 as DialogInterface
                val ignored = p2 as Int

                // The dialog and the clicked index arrive as the arguments, and the view model and
                // the name state are captured.
                return PackWeightsEditorViewKt.onEditDialogClick(viewModel, name, it, ignored)
            }

            21 -> {
                val date = capturedA as Date
                val gradient = capturedB as Pair<*, *>
                val categoryColors = p1 as kotlin.collections.List<*>
                val context = p2 as Context

                // Here the arguments are not a composer and flags but a list of colors and a
                // Context. Both are passed after the captured date and gradient.
                return DashboardMetricViewKt.metricValuesFor(date, gradient, categoryColors, context)
            }

            22 -> {
                val glm = capturedA as List<*>
                val viewModel = capturedB as androidx.compose.runtime.z0_2

                val innerPadding = (p1 as androidx.compose.runtime.m_2)
                val ignored = p2 as Int
                // The argument order differs from the capture order: the captured state holder
                // goes first and the list second.
                return FollowUsersViewKt.followUsersContent(viewModel, glm, innerPadding, ignored)
            }

            23 -> {
                val glm = capturedA as List<*>
                val pagerState = capturedB as androidx.compose.foundation.pager.c_2

                val innerPadding = (p1 as androidx.compose.runtime.m_2)
                val ignored = p2 as Int
                // The Int argument is passed first and the captured list last, the reverse of how
                // they are captured.
                return ExploreFilterTabViewKt.filterTabPage(ignored, pagerState, innerPadding, glm)
            }

            24 -> {
                val navigateUp = capturedA as Function1<*, *>
                val context = capturedB as Context
                val price = p1 as Boolean
                val productIsSelected = p2 as Boolean
                // Both call arguments are booleans here, passed after the captured callback and
                // Context.
                return OnboardingPricingViewKt.onPricingSelection(navigateUp, context, price, productIsSelected)
            }

            25 -> {
                val viewModel = capturedA as ProductViewModel
                val pricingSource = capturedB as PricingSource
                val composer = p1 as androidx.compose.runtime.m_2
                return OfferPricingViewKt.offerPricingContent(
                    viewModel,
                    pricingSource,
                    composer,
                    p2 as Int
                )
            }

            26 -> {
                val viewModel = capturedA as NetworkViewModel
                val context = capturedB as Context
                val composer = p1 as androidx.compose.runtime.m_2
                return EmailVerificationViewKt.emailVerificationContent(
                    viewModel,
                    context,
                    composer,
                    p2 as Int
                )
            }

            27 -> {
                val tab = capturedA as com.joelkanyi.jcomposecountrycodepicker.component.b_2
                val birthday = capturedB as androidx.compose.runtime.b1_2
                val composer = p1 as androidx.compose.runtime.m_2
                return PersonEditorViewKt.countryPickerContent(
                    tab,
                    birthday,
                    composer,
                    p2 as Int
                )
            }

            28 -> {
                val activityDetailsFragment = capturedA as ActivityDetailsFragment
                val deleteSelectedActivity = capturedB as Function0<*>

                val privacy = p1 as Privacy
                val deletePermanently = p2 as Boolean

                // A privacy choice and a delete-permanently flag are passed with the fragment and
                // the delete callback. The fragment's result is returned.
                return ActivityDetailsFragment.onPrivacySelected(
                    activityDetailsFragment,
                    deleteSelectedActivity,
                    privacy,
                    deletePermanently
                )
            }

            else -> {
                val activityDetailsFragment = capturedA as LogOutBottomSheetDialog
                val logOutUser = capturedB as Function0<*>

                val privacy = p1 as Privacy
                val deletePermanently = p2 as Boolean

                // Same argument shape as case 28, but with the log-out dialog and its log-out
                // callback as captures.
                return LogOutBottomSheetDialog.onPrivacySelected(
                    activityDetailsFragment,
                    logOutUser,
                    privacy,
                    deletePermanently
                )
            }
        }

    }
}
