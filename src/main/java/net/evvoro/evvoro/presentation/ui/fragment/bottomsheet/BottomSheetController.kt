/*
 * Declares the open, close, peek-height and closed-check operations of a bottom sheet, plus a
 * slide callback.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

interface BottomSheetController {

  fun setPeekHeight(peekHeight: Int)

  fun open()

  fun close()

  fun isClosed(): Boolean

  interface SlideListener {

    fun onBottomSheetSlide(offset: Int)

  }
}
