/*
 * Two ways to get a pack weight, entered by hand or taken from the gear list. Each has a short
 * label resource and a longer description resource.
 */
package net.evvoro.evvoro.domain.enums

import net.evvoro.evvoro.R

enum class PackWeightSource {
    MANUAL, GEAR_LIST;

    val stringID: Int get() {
        return when (this) {
            MANUAL -> R.string.pack_weight_source_manual
            GEAR_LIST -> R.string.pack_weight_source_gear_list
        }
    }

    val detailID: Int get() {
        return when (this) {
            MANUAL -> R.string.pack_weight_source_description_manual
            GEAR_LIST -> R.string.pack_weight_source_description_gear_list
        }
    }
}
