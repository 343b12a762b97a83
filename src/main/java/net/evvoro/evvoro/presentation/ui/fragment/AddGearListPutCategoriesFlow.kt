/*
 * Adds the categories fetched from the server to the available list. For pro users it then uploads
 * the local categories the server lacks, tagged with the current user's ID. The gear step also
 * takes the available list and the ref as parameters. Non-pro users get one empty result instead
 * of a request.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import androidx.fragment.app.Fragment
import com.skydoves.sandwich.StatusCode
import http.RequestState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.sendFlow

internal suspend fun addGearListPutCategories(
    triple: Triple<StatusCode?, RequestState?, List<GearCategory>?>,
    availableGearCategories: MutableList<GearCategory>,
    upsertGearCategories: Ref.ObjectRef<List<GearCategory>>,
    gearCategories: MutableList<GearCategory>,
    fragment: Fragment
): Flow<Triple<StatusCode?, RequestState?, List<GearCategory>?>> {
    // A null category list ends with an error instead of a flow.
    return triple.third?.let {
        availableGearCategories.addAll(it)

        if (User.isPro) {
            // Upload only the categories whose localized name the server does not have yet
            val categoriesToPut: MutableList<GearCategory> = mutableListOf()
            // Categories are compared only by localized name, so a local category whose name
            // matches any fetched one is skipped even if its other fields differ.
            gearCategories.forEach { gearCategory ->
                if (!it.any { gearCategory.l10nName(fragment.requireContext()) == it.l10nName(fragment.requireContext()) }) {
                    categoriesToPut.add(gearCategory)
                }
            }
            // The ref holds exactly the uploaded list, which is empty when every name already
            // exists.
            upsertGearCategories.element = categoriesToPut.onEach {
                it.userID = PreferencesHelper.user?.id
            }
            RequestManager.router.putGearCategories(categoriesToPut).sendFlow()
        } else {
            flow<Triple<StatusCode, RequestState, List<GearCategory>>> { addGearListEmpty() }
        }
    } ?: throw Error("empty gear gearCategory")

}
