/*
 * Ends a successful gear list import on screen by hiding the loading view and showing a success
 * dialog whose title includes the imported list's name. AddGearListImportCollector runs it on the
 * main dispatcher.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowSuccessDialog

class AddGearListSuccessAction(private val fragment: MainFragment, private val gearList: GearList) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.hideLoadingView()
        fragment.safeShowSuccessDialog(fragment.safeGetString(R.string.alert_view_title_successfully_imported, gearList.name))
    }
}
