/*
 * Holds the content provider authority strings for the Android external storage, downloads and
 * media document providers and for the Google Photos provider.
 */
package net.evvoro.evvoro.data.enums

enum class UriAuthority(val authority: String) {

    EXTERNAL_STORAGE_DOCUMENT(authority = "com.android.externalstorage.documents"),
    DOWNLOAD_DOCUMENT(authority = "com.android.providers.downloads.documents"),
    MEDIA_DOCUMENT(authority = "com.android.providers.media.documents"),
    GOOGLE_PHOTOS(authority = "com.google.android.apps.photos.content")
}
