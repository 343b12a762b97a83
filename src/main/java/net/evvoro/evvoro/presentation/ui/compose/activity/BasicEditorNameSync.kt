/*
 * Suspending block that copies the plain text of the name field into the Hike held in
 * mutableActivity. It replaces the whole Hike with a copy, so readers of that state see the new
 * name.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.data.local.room.entity.Hike

class BasicEditorNameSync(
    private val mutableActivity: MutableState<Hike>,
    private val name: MutableState<TextFieldValue>
) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mutableActivity.value = mutableActivity.value.copy(name = name.value.annotatedString.text)
    }
}
