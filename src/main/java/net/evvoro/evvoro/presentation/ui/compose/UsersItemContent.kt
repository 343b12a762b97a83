/*
 * Draws one LazyColumn row as a horizontal UserDataView for the view model at the given index,
 * passing show through so the row can open links. It folds whether the scope and index changed
 * into dirty and skips the row when the composer allows.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import net.evvoro.evvoro.presentation.enums.UserDataViewLayout
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.explore.UserDataView
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel

class UsersItemContent(
    private val items: List<UserDataViewModel>,
    private val show: (url: Uri, options: WebViewOptions) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed

        // The composer is asked only when the caller left bits 2 and 4 clear: a changed scope adds
        // 4 and an unchanged one adds 2.
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Likewise for the index: 32 if it changed, 16 if not, checked only when the caller left
        // bits 16 and 32 clear.
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Runs the row unless neither the scope nor the index changed
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            val userDataViewModel: UserDataViewModel = items[index]
            composer.startReplaceGroup(392087592)
            // Every row uses the HORIZONTAL layout with false as the third argument, whatever the
            // item.
            UserDataView(
                userDataViewModel,
                UserDataViewLayout.HORIZONTAL,
                false,
                show,
                composer,
                432
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
