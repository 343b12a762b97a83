/*
 * Routes a view click to one of 27 behaviours chosen by an integer kind, with a single target
 * object supplying everything the behaviour needs. Each branch first casts target to the type its
 * kind expects, so pairing a kind with the wrong target fails with a ClassCastException at click
 * time, not at construction. Most kinds forward the click to a static helper on the target's
 * class. A few adjust media player track parameters or control-view settings windows, toggle text
 * field state, or cancel a dialog. Every kind outside 0 to 25 resets the map compass bearing to
 * north, either directly or through a hand-built fly-to animation.
 */
package app.dispatch

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.compose.foundation.lazy.layout.f0_2
import androidx.media3.exoplayer.z_2

import app.quadetix.base.BaseMwmRecyclerFragment
import app.quadetix.car.screens.permissions.RequestPermissionsActivity
import app.quadetix.help.FaqFragment
import app.quadetix.widget.ToolbarController

import com.google.android.gms.internal.play_billing.n2_2
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter
import com.luck.picture.lib.dialog.PictureCustomDialog
import com.luck.picture.lib.instagram.InstagramCameraEmptyView
import com.luck.picture.lib.instagram.InstagramGallery
import com.luck.picture.lib.instagram.InstagramImageGridAdapter
import com.luck.picture.lib.widget.FolderPopWindow
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.plugin.animation.CameraAnimatorType
import com.mapbox.maps.util.CameraOptionsUtils

import compassbutton.CompassButtonView
import constants.MathConstants
import dialog.CancellableDialog
import ranges.RangeUtils
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.explore.SearchHistoryFragment
import net.evvoro.evvoro.presentation.util.extensions.onPopoverActionClick

/**
 * Holds no state beyond the two constructor values, which are exposed as plain Java fields; one
 * instance serves exactly one click behaviour for its whole life.
 */
class SwitchClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnClickListener {
    /**
     * The view argument is read only by kind 4 for its id and by the forwarding kinds, which pass
     * it on. Any kind below 0 or above 25, negatives included, falls through to the compass branch
     * at the end.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val nav = target as NavGraph
                // Passes the negation of the current flag, so each click toggles between expanded
                // and collapsed.
                nav.setExpandedState(!nav.expanded)
            }
            1 -> {
                val fragment = target as PostHikesListRunnable
                val controlView = fragment.controlView
                val player = controlView.player
                // Nothing happens unless a player is attached and the q(29) check on it passes; in
                // that case the settings window also stays open.
                if (player != null && (player as f0_2).q(29)) {
                    val parameters = (controlView.player as z_2).R() as TrackParameters
                    val builder = TrackParametersBuilder(parameters)
                    // Overrides for type 1 are cleared and that type is re-enabled on a builder
                    // seeded from the current parameters, and the built copy is then handed back
                    // through d0.
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    (controlView.player as z_2).d0(builder.build())
                    val string = controlView.resources.getString(2131952899)
                    (controlView.settingsAdapter.subTexts as Array<String>)[1] = string
                    // The window closes only after the new parameters and subtitle text are in
                    // place.
                    controlView.settingsWindow.dismiss()
                }
            }
            2 -> {
                val vh = target as SettingViewHolder
                val controlView = vh.controlView
                // bindingAdapterPosition is RecyclerView.NO_POSITION, which is -1, when the holder
                // is not bound, so a click on an unbound row lands in the dismiss branch.
                val position = vh.bindingAdapterPosition
                val settingsButton = controlView.settingsButton
                // Position 0 opens the speed list and position 1 the track list, both anchored to
                // the settings button; every other row just closes the window.
                if (position == 0) {
                    controlView.displaySettingsWindow(controlView.speedAdapter, settingsButton)
                } else if (position == 1) {
                    controlView.displaySettingsWindow(controlView.trackAdapter, settingsButton)
                } else {
                    controlView.settingsWindow.dismiss()
                }
            }
            3 -> {
                val fragment = target as PostHikesListRunnable
                val controlView = fragment.controlView
                val player = controlView.player
                if (player != null && (player as f0_2).q(29)) {
                    val parameters = (controlView.player as z_2).R() as TrackParameters
                    val builder = TrackParametersBuilder(parameters)
                    // Uses the same guard as kind 1, but here overrides of type 3 are cleared
                    // along with preferred text languages, role flags and selection flags before
                    // the rebuilt parameters go back through d0. Unlike kind 1, no subtitle text
                    // is updated.
                    builder.clearOverridesOfType(3)
                    builder.clearPreferredTextLanguages()
                    builder.clearPreferredTextRoleFlags()
                    builder.clearTextSelectionFlags()
                    (controlView.player as z_2).d0(builder.build())
                    controlView.settingsWindow.dismiss()
                }
            }
            4 -> {
                val zoomHandler = target as ControlsAnimator
                // All running animations are stopped first so the arrow animator that starts never
                // overlaps the other one. A view with any other id still has its animations
                // stopped, but nothing restarts.
                zoomHandler.stopAnimations()
                when (view.id) {
                    R.id.arrow_up -> zoomHandler.arrowUpAnimator.start()
                    R.id.arrow_down -> zoomHandler.arrowDownAnimator.start()
                }
            }
            // Kinds 5 through 24 only cast target and forward the click, with the view, to a
            // static handler on the matching class.
            5 -> FaqFragment.l(target as FaqFragment, view)
            6 -> ToolbarController.a(target as ToolbarController, view)
            7 -> {
                val helper = target as com.google.android.material.textfield.c_2
                // Skipped when i is null. Otherwise the text is cleared in place, a null text is
                // left alone, and p() runs only after the clear.
                helper.i?.let { editText ->
                    editText.text?.clear()
                    helper.p()
                }
            }
            8 -> {
                val field = target as com.google.android.material.textfield.j_2
                field.t()
            }
            9 -> {
                val helper = target as com.google.android.material.textfield.t_2
                helper.f?.let { editText ->
                    val selectionStart = editText.selectionEnd
                    val isPasswordVisible =
                        editText.transformationMethod is PasswordTransformationMethod
                    // The flag is true while a PasswordTransformationMethod is installed, that is
                    // while characters are masked. That case removes the method and the other case
                    // installs the shared instance, so each click toggles masking.
                    if (isPasswordVisible) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    if (selectionStart >= 0) {
                        editText.setSelection(selectionStart)
                    }
                    helper.p()
                }
            }
            10 -> PictureExternalPreviewActivity.SimpleFragmentAdapter.c(
                target as PictureExternalPreviewActivity.SimpleFragmentAdapter,
                view,
            )
            11 -> PictureImageGridAdapter.d(target as PictureImageGridAdapter, view)
            // Calls through PictureImageGridAdapter, but the target here must be a
            // PictureCustomDialog.
            12 -> PictureImageGridAdapter.a(target as PictureCustomDialog, view)
            13 -> PictureSimpleFragmentAdapter.b(target as PictureSimpleFragmentAdapter, view)
            14 -> InstagramCameraEmptyView.a(target as InstagramCameraEmptyView, view)
            15 -> InstagramGallery.a(target as InstagramGallery, view)
            16 -> InstagramImageGridAdapter.b(target as InstagramImageGridAdapter, view)
            17 -> FolderPopWindow.a(target as FolderPopWindow, view)
            18 -> BaseMwmRecyclerFragment.l(target as BaseMwmRecyclerFragment, view)
            // Any Context is accepted as the target for this kind.
            19 -> LocationHelper.openLocationSettings(target as Context, view)
            20 -> NavigationBottomSheetDialogFragment.onCloseClick(
                target as NavigationBottomSheetDialogFragment,
                view,
            )
            21 -> SearchHistoryFragment.onClearHistoryClick(target as SearchHistoryFragment, view)
            // The argument order is reversed here: the view comes first and the target, a String,
            // second.
            22 -> SearchHistoryFragment.onHistoryItemClick(view, target as String)
            // onPopoverActionClick is a top-level function taking a Pair of any element types.
            23 -> onPopoverActionClick(target as Pair<*, *>, view)
            24 -> RequestPermissionsActivity.k(target as RequestPermissionsActivity, view)
            25 -> {
                val dialog = target as CancellableDialog
                dialog.cancel()
            }
            else -> {
                // The whole compass branch does nothing when compassPlugin is null or when its x.X
                // flag is false.
                val controller = target as CompassButtonView
                val compass = controller.compassPlugin
                if (compass != null) {
                    if (compass.x.X) {
                        val animation = compass.v
                        if (animation != null) {
                            // Only bearing is set, to 0.0, so every other target value read below
                            // falls back to the current camera state.
                            val options = CameraOptions.Builder()
                                .bearing(0.0)
                                .build()
                            // The tag string and 300L are passed unchanged to m_2, and the result
                            // goes to m at the end together with the animators.
                            val animationOptions = com.mapbox.maps.plugin.animation.m_2(
                                "Maps-Compass",
                                300L,
                                null,
                                null,
                            )
                            val animationPlugin = animation as com.mapbox.maps.plugin.animation.g_2
                            // Options with no values set are only logged as a warning, and no
                            // animator is built.
                            if (CameraOptionsUtils.isEmpty(options)) {
                                MapboxLogger.logW(
                                    "Mbgl-CameraManager",
                                    "No-op flyTo camera high-level animation as CameraOptions.isEmpty == true.",
                                )
                            } else {
                                // Fly-to animation back to the reset bearing
                                val factory = animationPlugin.u0
                                    ?: throw UninitializedPropertyAccessException(
                                        "lateinit property cameraAnimationsFactory has not been initialized"
                                    )
                                // Fields a, b and c are each read once. Below, the first supplies
                                // size and pixel ratio, the second projects centers, and the third
                                // gives camera state and zoom bounds.
                                val mapTransform = factory.a
                                val mapProjection = factory.b
                                val cameraManager = factory.c
                                val cameraState = cameraManager.cameraState
                                val currentPadding = cameraState.padding
                                // Each target takes the option's value when it is set and the
                                // current state value otherwise, so only bearing can differ from
                                // the current camera here.
                                val targetPadding = options.padding ?: currentPadding
                                val requestedCenter = options.center ?: cameraState.center
                                val targetCenter =
                                    com.mapbox.maps.plugin.animation.a_2.i(requestedCenter)
                                val requestedZoom = options.zoom ?: cameraState.zoom
                                val targetBearing = options.bearing ?: cameraState.bearing
                                val currentPitch = cameraState.pitch
                                val targetPitch = options.pitch ?: currentPitch
                                val currentBearing = cameraState.bearing
                                // zoomScale is 2 raised to the current zoom, and startZoom is its
                                // logarithm divided by LN_2. For zoom 3 the scale is 8 and, with
                                // LN_2 as ln 2, startZoom comes back as 3.
                                val zoomScale = Math.pow(2.0, cameraState.zoom)
                                val startZoom = Math.log(zoomScale) / MathConstants.LN_2
                                // The requested zoom is clamped into the camera bounds, so a value
                                // above maxZoom animates only up to maxZoom.
                                val targetZoom = RangeUtils.clamp(
                                    requestedZoom,
                                    cameraManager.bounds.minZoom,
                                    cameraManager.bounds.maxZoom,
                                )
                                val startCenter = com.mapbox.maps.plugin.animation.a_2.g(
                                    com.mapbox.maps.plugin.animation.a_2.i(cameraState.center),
                                    targetCenter,
                                )
                                // Both centers are projected at the starting zoom scale, so the
                                // distance below is measured in that scale's units.
                                val startCoordinate = mapProjection.project(startCenter, zoomScale)
                                val endCoordinate = mapProjection.project(targetCenter, zoomScale)
                                val size = mapTransform.size
                                val pixelRatio = mapTransform.mapOptions.pixelRatio.toDouble()
                                val width = size.width.toDouble()
                                val height = size.height.toDouble()
                                // The padded size is used only when neither dimension is fully
                                // taken up by its padding; otherwise the raw size is used. For
                                // 1080 by 1920 with zero padding and pixel ratio 2, the result is
                                // max(540, 960) = 960.
                                val viewportSize =
                                    if (width != targetPadding.left + targetPadding.right &&
                                        height != targetPadding.top + targetPadding.bottom
                                    ) {
                                        Math.max(
                                            (width - targetPadding.left - targetPadding.right) / pixelRatio,
                                            (height - targetPadding.top - targetPadding.bottom) / pixelRatio,
                                        )
                                    } else {
                                        Math.max(width / pixelRatio, height / pixelRatio)
                                    }
                                // Divides the viewport by 2 raised to the zoom change. Zooming in
                                // one level from 960 gives 480, zooming out one level gives 1920,
                                // and no change keeps 960.
                                val targetViewportSize =
                                    viewportSize / Math.pow(2.0, targetZoom - startZoom)
                                // Straight-line distance between the projected end and start
                                // points; the difference is computed twice, once for each axis.
                                val distance = Math.hypot(
                                    com.mapbox.maps.plugin.animation.a_2.d(endCoordinate, startCoordinate).x,
                                    com.mapbox.maps.plugin.animation.a_2.d(endCoordinate, startCoordinate).y,
                                )
                                // Both radii stay infinite when the centers coincide, which forces
                                // the zoom-only path below. Otherwise k.a computes them, with 0
                                // for the start radius and 1 for the end radius.
                                var endRadius = Double.POSITIVE_INFINITY
                                val startRadius = if (distance == 0.0) {
                                    Double.POSITIVE_INFINITY
                                } else {
                                    com.mapbox.maps.plugin.animation.k.a(
                                        targetViewportSize,
                                        0,
                                        viewportSize,
                                        distance,
                                    )
                                }
                                if (distance != 0.0) {
                                    endRadius = com.mapbox.maps.plugin.animation.k.a(
                                        targetViewportSize,
                                        1,
                                        viewportSize,
                                        distance,
                                    )
                                }
                                // zoomOnly is chosen when the centers are closer than 1e-06 or
                                // when either radius came out infinite.
                                val zoomOnly = Math.abs(distance) < 1e-06 ||
                                    startRadius.isInfinite() ||
                                    endRadius.isInfinite()
                                val pathLength = if (zoomOnly) {
                                    // In zoom-only mode, pathLength is the absolute log of the
                                    // viewport ratio divided by 1.42. From 960 to 480 that is
                                    // 0.693 / 1.42, about 0.488; with no zoom change it is 0.
                                    Math.abs(Math.log(targetViewportSize / viewportSize)) / 1.42
                                } else {
                                    (endRadius - startRadius) / 1.42
                                }
                                // The center and zoom evaluators are built from the same factory,
                                // pathLength, zoomOnly flag, viewport sizes and startRadius, so
                                // changing any of these values affects both animators.
                                val centerEvaluator = com.mapbox.maps.plugin.animation.i_2(
                                    factory,
                                    pathLength,
                                    startCoordinate,
                                    endCoordinate,
                                    zoomScale,
                                    zoomOnly,
                                    viewportSize,
                                    startRadius,
                                    distance,
                                )
                                val centerOptions = com.mapbox.maps.plugin.animation.h_2(
                                    arrayOf(targetCenter),
                                    startCenter,
                                    null,
                                )
                                // Listener lists are looked up in k.e by animator type, one entry
                                // per animator.
                                val defaultListeners = com.mapbox.maps.plugin.animation.k.e
                                val centerAnimator = com.mapbox.maps.plugin.animation.animator.d_2(
                                    centerEvaluator,
                                    centerOptions,
                                    defaultListeners[CameraAnimatorType.CENTER],
                                )
                                val zoomEvaluator = com.mapbox.maps.plugin.animation.j_2(
                                    factory,
                                    pathLength,
                                    startZoom,
                                    zoomOnly,
                                    targetViewportSize,
                                    viewportSize,
                                    startRadius,
                                )
                                val zoomOptions = com.mapbox.maps.plugin.animation.h_2(
                                    arrayOf(targetZoom),
                                    startZoom,
                                    null,
                                )
                                // Center and zoom animators are always included; the others are
                                // appended only when their target differs from the current value.
                                val animators =
                                    arrayListOf<com.mapbox.maps.plugin.animation.animator.b_2<*>>(
                                        centerAnimator,
                                        com.mapbox.maps.plugin.animation.animator.g_2(
                                            zoomEvaluator,
                                            zoomOptions,
                                            defaultListeners[CameraAnimatorType.ZOOM],
                                        ),
                                    )
                                // A bearing animator is added only when the bearing is not already
                                // 0.0, so clicking the compass on a north-facing map adds no
                                // bearing animator.
                                if (targetBearing != currentBearing) {
                                    val bearingOptions = com.mapbox.maps.plugin.animation.h_2(
                                        arrayOf(targetBearing),
                                        currentBearing,
                                        null,
                                    )
                                    animators.add(
                                        com.mapbox.maps.plugin.animation.animator.c_2(
                                            bearingOptions,
                                            defaultListeners[CameraAnimatorType.BEARING],
                                        )
                                    )
                                }
                                if (targetPitch != currentPitch) {
                                    val pitchOptions = com.mapbox.maps.plugin.animation.h_2(
                                        arrayOf(targetPitch),
                                        currentPitch,
                                        null,
                                    )
                                    animators.add(
                                        com.mapbox.maps.plugin.animation.animator.f_2(
                                            pitchOptions,
                                            defaultListeners[CameraAnimatorType.PITCH],
                                        )
                                    )
                                }
                                // Padding is compared with !=, which for Kotlin objects calls
                                // equals.
                                if (targetPadding != currentPadding) {
                                    val paddingOptions = com.mapbox.maps.plugin.animation.h_2(
                                        arrayOf(targetPadding),
                                        currentPadding,
                                        null,
                                    )
                                    animators.add(
                                        com.mapbox.maps.plugin.animation.animator.e_2(
                                            paddingOptions,
                                            defaultListeners[CameraAnimatorType.PADDING],
                                        )
                                    )
                                }
                                // The list is converted to an array and passed on with the
                                // animation options built above.
                                animationPlugin.m(animators.toTypedArray(), animationOptions, null)
                            }
                        } else {
                            // Without v, the bearing is set at once through e, with no animation;
                            // a null e throws the same kind of exception as a missing factory.
                            val cameraManager = compass.e
                                ?: throw UninitializedPropertyAccessException(
                                    "lateinit property mapCameraManager has not been initialized"
                                )
                            cameraManager.setCamera(
                                CameraOptions.Builder()
                                    .bearing(0.0)
                                    .build(),
                            )
                        }
                        val iterator = compass.y.iterator()
                        if (iterator.hasNext()) {
                            throw n2_2.e(iterator)
                        }
                    }
                }
            }
        }
    }
}
