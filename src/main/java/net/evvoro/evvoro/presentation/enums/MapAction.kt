/*
 * Actions available on an offline map: show, download, update, cancel, retry, delete.
 */
package net.evvoro.evvoro.presentation.enums

enum class MapAction {
    SHOW_ON_MAP,
    DOWNLOAD_BASIC_MAP,
    DOWNLOAD_PRO_MAP,
    UPDATE,
    CANCEL_DOWNLOAD,
    RETRY_DOWNLOAD,
    DELETE,
}
