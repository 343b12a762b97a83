/*
 * Defines the occupation choices. Each choice is tied to the exact text written to and read from
 * JSON, and to a string resource for its label. One choice also carries an explanatory note.
 */
package net.evvoro.evvoro.domain.enums

import com.google.gson.annotations.SerializedName

import net.evvoro.evvoro.R

/**
 * Gson maps constants through the SerializedName text, and value repeats that same text. When
 * editing, keep the two identical, or Gson output and code that reads value will disagree.
 */
enum class Occupation(val value: String) {
    @SerializedName("self-employed") SELF_EMPLOYED("self-employed"),
    @SerializedName("executive or manager") EXECUTIVE_OR_MANAGER("executive or manager"),
    @SerializedName("doctor, lawyer, accountant, or architect") PROFESSIONAL("doctor, lawyer, accountant, or architect"),
    @SerializedName("military personnel, civil servants or teachers") CIVIL_SERVANT("military personnel, civil servants or teachers"),
    @SerializedName("office worker") OFFICE_WORKER("office worker"),
    @SerializedName("laborer") LABORER("laborer"),
    @SerializedName("student") STUDENT("student"),
    @SerializedName("retired or unemployed") RETIRED_OR_UNEMPLOYED("retired or unemployed"),
    @SerializedName("others") OTHERS("others");

    fun getStringID(): Int {
        return when (this) {
            SELF_EMPLOYED -> R.string.occupation_self_employed
            EXECUTIVE_OR_MANAGER -> R.string.occupation_executive_or_manager
            PROFESSIONAL -> R.string.occupation_professional
            CIVIL_SERVANT -> R.string.occupation_military_personnel_civil_servants_or_teachers
            OFFICE_WORKER -> R.string.occupation_office_worker
            LABORER -> R.string.occupation_laborer
            STUDENT -> R.string.occupation_student
            RETIRED_OR_UNEMPLOYED -> R.string.occupation_retired_or_unemployed
            // OTHERS reuses a general string instead of an occupation-specific one.
            OTHERS -> R.string.general_others
        }
    }

    /**
     * Only PROFESSIONAL has a note. Every other occupation yields null, so callers must handle a
     * missing note.
     */
    fun getNoteStringID(): Int? {
        return when (this) {
            PROFESSIONAL -> R.string.occupation_note_professional
            else -> null
        }
    }

}
