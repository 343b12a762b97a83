/*
 * Base content Uri of the public downloads provider, kept as a plain string.
 */
package net.evvoro.evvoro.data.enums

enum class UriPath(val path: String) {

    PUBLIC_DOWNLOAD(path = "content://downloads/public_downloads")
}
