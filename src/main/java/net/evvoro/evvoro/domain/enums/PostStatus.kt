/*
 * Maps post status text to constants, for Gson through SerializedName and for code through init.
 */
package net.evvoro.evvoro.domain.enums

import com.google.gson.annotations.SerializedName

enum class PostStatus(val status: String) {
    @SerializedName("draft") DRAFT("draft"),
    @SerializedName("published") PUBLISHED("published"),
    @SerializedName("hidden") HIDDEN("hidden");

    companion object {
        /**
         * Matching ignores case, so "PUBLISHED" finds PUBLISHED. Unknown or empty text falls back
         * to DRAFT.
         */
        fun init(status: String): PostStatus {
            values().forEach {
                if (it.status.equals(status, ignoreCase = true)) {
                    return it
                }
            }
            return DRAFT
        }
    }
}
