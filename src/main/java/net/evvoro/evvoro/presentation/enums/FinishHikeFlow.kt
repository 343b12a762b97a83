/*
 * Names the ways a finish-hike flow can go, including the safety-message variants; it is
 * Parcelable.
 */
package net.evvoro.evvoro.presentation.enums

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class FinishHikeFlow : Parcelable {
    NONE,
    FINISH,
    FINISH_WITH_SEND_SAFE_MESSAGE,
    FINISH_WITH_SAFETY_WATCH_OUT_OF_SYNC,
}
