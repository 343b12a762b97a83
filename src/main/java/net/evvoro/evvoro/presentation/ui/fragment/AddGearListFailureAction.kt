/*
 * Ends a failed gear list import on screen: the loading view is hidden first, and the error then
 * decides the follow-up. Only an error equal to the given limit error opens the pricing screen.
 * Every other error shows a warning dialog titled with the gear list name and the error's
 * user-friendly message.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.R

class AddGearListFailureAction(
    private val fragment: MainFragment,
    private val e: Throwable, private val exceedGearListLimitError: Error, private val gearList: GearList
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs before either branch, so the loading view is gone whether the pricing screen or the
        // dialog follows.
        fragment.hideLoadingView()
        // Hitting the gear list limit leads to the pricing page instead of an error dialog
        if (e == exceedGearListLimitError) {
            fragment.requireContext().startPricingActivity(PricingSource.UNLIMITED_GEAR_LISTS)
        } else {
            fragment.safeShowWarningDialog(fragment.safeGetString(R.string.alert_view_title_unable_to_add_this_gear_list, gearList.name), e.userFriendlyMessage)
        }
    }
}
