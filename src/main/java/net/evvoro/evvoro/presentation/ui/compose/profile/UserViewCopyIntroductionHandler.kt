/*
 * A pointer-input handler for the user view that waits for tap gestures and, on a long press,
 * passes the user's introduction to the project's copy extension with the context, the label "copy
 * introduction", the username and the pointer scope's runtime class name. The User is fixed when
 * the handler is built.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import net.evvoro.evvoro.common.extensions.copy
import net.evvoro.evvoro.data.remote.dto.User

// Copies the user's introduction on long press.
private class UserViewCopyIntroductionHandler(
    private val user: User,
    private val context: Context,
) : PointerInputEventHandler {
    /**
     * Suspends inside detectTapGestures until the pointer-input coroutine is cancelled, handling
     * each gesture as it arrives.
     */
    override suspend fun PointerInputScope.invoke() {
        // With only onLongPress set, short taps and double taps are ignored.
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
