/*
 * A pointer-input handler for the cover view that reacts only to long presses, then hands the
 * user's introduction to the project's copy extension along with the context, the label "copy
 * introduction", the username and the runtime class name of the pointer scope. The User is
 * captured at construction, so showing a different user needs a new handler.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import net.evvoro.evvoro.common.extensions.copy
import net.evvoro.evvoro.data.remote.dto.User

// Copies the user's introduction on long press.
private class CoverViewCopyIntroductionHandler(
    private val user: User,
    private val context: Context,
) : PointerInputEventHandler {
    /**
     * Runs as a suspending block; detectTapGestures keeps it suspended, handling gestures until
     * the pointer-input coroutine is cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        // Only onLongPress is supplied, so plain taps and double taps do nothing.
        detectTapGestures(
            onLongPress = {
                user.introduction.copy(
                    context,
                    "",
                    "copy introduction",
                    user.username,
                    this@invoke::class.java.simpleName
                )
            }
        )
    }
}
