/*
 * Models who may see an item. It gives Gson wire strings, icon and text resources for each choice,
 * and it uses NOT_SELECTED as the fallback for any unrecognized string.
 */
package net.evvoro.evvoro.domain.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.R

enum class Privacy(val privacy: String) {
    @SerializedName("public")
    PUBLIC(privacy = "public"),
    @SerializedName("link")
    LINK(privacy = "link"),
    @SerializedName("private")
    PRIVATE(privacy = "private"),
    @SerializedName("not selected")
    NOT_SELECTED(privacy = "not selected");

    /**
     * True for LINK and PRIVATE; PUBLIC and NOT_SELECTED are not pro-only.
     */
    val isProOnly: Boolean
        get() {
            return this == LINK || this == PRIVATE
        }

    @get:DrawableRes
    val drawableId: Int? get() {
        return when (this) {
            PUBLIC -> R.drawable.ic_globe
            LINK -> R.drawable.ic_link
            PRIVATE -> R.drawable.ic_lock
            NOT_SELECTED -> null
        }
    }

    @get:StringRes
    val stringId: Int get() {
        return when (this) {
            PUBLIC -> R.string.privacy_public
            LINK -> R.string.privacy_link
            PRIVATE -> R.string.privacy_private
            NOT_SELECTED -> R.string.general_not_selected
        }
    }

    @get:StringRes
    val detailId: Int? get() {
        return when (this) {
            PUBLIC -> R.string.privacy_description_public
            LINK -> R.string.privacy_description_link
            PRIVATE -> R.string.privacy_description_private
            NOT_SELECTED -> null
        }
    }

    /**
     * Returns the wire string, so LINK prints as link and NOT_SELECTED prints as not selected,
     * with a space.
     */
    override fun toString(): String {
        return privacy
    }

    companion object {
        /**
         * Matches on the wire string, not the constant name: init("private") gives PRIVATE, while
         * init("PRIVATE") finds no match and falls back to NOT_SELECTED.
         */
        fun init(value: String): Privacy {
            return Privacy.entries.find { it.privacy == value } ?: NOT_SELECTED
        }
    }
}
