/*
 * Languages a safety contact can be written to. fullName is the language's own name, which is what
 * a Person stores in its locale field; init maps such a stored name back, falling back to
 * TRADITIONAL_CHINESE.
 */
package net.evvoro.evvoro.common.enums

import android.content.Context
import java.util.Locale

enum class Language(val locale: Locale) {
    TRADITIONAL_CHINESE(Locale("zh", "TW")),
    TRADITIONAL_CHINESE_HONG_KONG(Locale("zh", "HK"));

    /** The context is taken for the callers' sake; the name is the language's own. */
    @Suppress("UNUSED_PARAMETER")
    fun fullName(context: Context): String = locale.getDisplayName(locale)

    companion object {
        fun init(fullName: String, context: Context): Language =
            entries.find { it.fullName(context) == fullName } ?: TRADITIONAL_CHINESE
    }
}
