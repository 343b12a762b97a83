/*
 * Remaps each gear to a category available on the server and then uploads the gears. Categories
 * that were just uploaded go into the ref and the available list first, so gears can match them
 * too. Each gear's category is looked up among the local categories and then matched against the
 * available ones in a fixed order of rules.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import androidx.fragment.app.Fragment
import com.skydoves.sandwich.StatusCode
import http.RequestState
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Gear
import net.evvoro.evvoro.data.remote.dto.GearCategory
import net.evvoro.evvoro.data.remote.extensions.sendFlow
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

internal suspend fun addGearListGears(
    triple: Triple<StatusCode?, RequestState?, List<GearCategory>?>,
    gears: List<Gear>,
    upsertGearCategories: Ref.ObjectRef<List<GearCategory>>,
    availableGearCategories: MutableList<GearCategory>,
    gearCategories: MutableList<GearCategory>,
    fragment: Fragment
): Flow<*> {

    // A null list leaves both the ref and the available list untouched, and an empty one adds
    // nothing.
    triple.third?.let {
        upsertGearCategories.element = it
        availableGearCategories.addAll(it)
    }

    // Map each gear's category onto an available one: same data, same localized name,
    // same attribute, same image, the "others" category, and finally the first available one
    gears.forEach { gear ->
        gearCategories.firstOrNull { it.id == gear.categoryID }?.also { gearCategory ->
            availableGearCategories.firstOrNull { it.hasSameData(gearCategory) }?.let {
                gear.categoryID = it.id
                // Returning from forEach moves on to the next gear, so the first rule that matches
                // wins and the fallback below does not override it.
                return@forEach
            }
            availableGearCategories.firstOrNull { it.l10nName(fragment.requireContext()) == gearCategory.l10nName(fragment.requireContext()) }
                ?.let {
                    gear.categoryID = it.id
                    return@forEach
                }
            availableGearCategories.firstOrNull { it.attribute == gearCategory.attribute }?.let {
                gear.categoryID = it.id
                return@forEach
            }
            availableGearCategories.firstOrNull { it.imageURL == gearCategory.imageURL }?.let {
                gear.categoryID = it.id
                return@forEach
            }
            availableGearCategories.firstOrNull { it.l10nName(fragment.requireContext()) == fragment.safeGetString(
                R.string.general_others
            ) }?.let {
                gear.categoryID = it.id
                return@forEach
            }
        }
        // This is reached when the gear's category is not a local one or when no rule matched; if
        // no categories are available, the ID stays as it was.
        availableGearCategories.firstOrNull()?.let { availableGearCategory ->
            gear.categoryID = availableGearCategory.id
        }
    }

    // Gears are changed in place, so the caller's list holds the new IDs after this call.
    return RequestManager.router.putGears(gears).sendFlow()
}
