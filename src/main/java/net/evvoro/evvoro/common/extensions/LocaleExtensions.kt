package net.evvoro.evvoro.common.extensions

import java.util.Locale

/**
 * Get the lowercase language code and the uppercase country code joined by an underscore, ex en_US
 * @return The language and country string
 */
fun Locale.getLocaleString() =
    "${language.lowercase(Locale.ROOT)}_${country.uppercase(Locale.ROOT)}"

@get:JvmName("localeStringOf")
val Locale.localeString: String get() = getLocaleString()
