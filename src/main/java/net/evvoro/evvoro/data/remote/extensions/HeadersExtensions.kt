/*
 * Reads the total item count from the content-range value: the number after the slash.
 */
package net.evvoro.evvoro.data.remote.extensions

import okhttp3.Headers

/**
 * Get the total range from the response headers.
 * Example: 0-9/786 -> 786
 *
 * @return a [Int]? total count that response can be loaded.
 *         null if the header is missing or has no total part.
 */
internal fun Headers.getTotalRange(): Int? {
    /**
     * Server Response Example:
     *
     * Request Header:
     *   range: 0-9
     *
     * Response Header:
     *   content-range: 0-9/786
     */
    return this["content-range"]
        // e.g. "a/b" -> ["a", "b"]
        ?.split("/")
        // e.g. ["a", "b"] -> b
        ?.let { parts ->
            if (parts.size > 1) {
                // last() takes the final slash-separated piece, so "0-9/786" gives 786; toInt
                // throws if that piece is not an integer.
                parts.last().toInt()
            } else {
                // A value with no slash, such as "0-9", gives null.
                null
            }
        }
}
