/*
 * Wraps a Material BottomSheetBehavior behind the BottomSheetController interface so callers can
 * open, close, size and query a sheet view. Setup is a fluent chain: setGestureListener and
 * setMinViewPort return this, and build attaches the behavior to the given view, registers the
 * callback and wires an optional gesture detector. Every controller method and state property
 * reads the lateinit behavior, so build must run before any of them.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.content.Context
import android.view.GestureDetector
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BaseBottomSheetView() : BottomSheetController {

  private lateinit var bottomSheetView: View

  /**
   * Read only once, inside build, so it must be set before build; setting it afterwards attaches
   * no touch listener.
   */
  private var gestureListener: GestureDetector.OnGestureListener? = null

  private var minViewPort: Int = 0

  private lateinit var slideListener: BottomSheetController.SlideListener

  /**
   * Assigned only in build; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

  fun build(
    context: Context,
    view: View,
    slideListener: BottomSheetController.SlideListener,
    bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
  ): BaseBottomSheetView {
    bottomSheetView = view
    // from throws IllegalArgumentException when the view is not a CoordinatorLayout child or
    // carries no BottomSheetBehavior.
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
    bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    gestureListener?.let { gestureListener ->
      val gestureDetector = GestureDetector(context, gestureListener)
      // The listener returns the detector's result, so a touch counts as consumed only when the
      // detector handles it.
      bottomSheetView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }
    this.slideListener = slideListener
    return this
  }

  override fun setPeekHeight(peekHeight: Int) {
    bottomSheetBehavior.peekHeight = peekHeight
  }
  
  override fun close() {
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
  }

  override fun isClosed(): Boolean {
    // True only when N equals STATE_HIDDEN; a collapsed, dragging or settling sheet reports false.
    return bottomSheetBehavior.isHiddenState
  }

  override fun open() {
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  fun setGestureListener(gestureListener: GestureDetector.OnGestureListener): BaseBottomSheetView {
    this.gestureListener = gestureListener
    return this
  }

  fun setMinViewPort(minViewPort: Int): BaseBottomSheetView {
    this.minViewPort = minViewPort
    return this
  }

  /**
   * Each state property compares the behavior's N with one BottomSheetBehavior state constant.
   */
  val BottomSheetBehavior<View>.isCollapsedState: Boolean
    get() = this.state == BottomSheetBehavior.STATE_COLLAPSED

  val BottomSheetBehavior<View>.isDraggingState: Boolean
    get() = this.state == BottomSheetBehavior.STATE_DRAGGING

  val BottomSheetBehavior<View>.isExpandedState: Boolean
    get() = this.state == BottomSheetBehavior.STATE_EXPANDED

  val BottomSheetBehavior<View>.isHiddenState: Boolean
    get() = this.state == BottomSheetBehavior.STATE_HIDDEN

  val BottomSheetBehavior<View>.isSettlingState: Boolean
    get() = this.state == BottomSheetBehavior.STATE_SETTLING
}
