package net.evvoro.evvoro.presentation.enums

enum class MapSnackbarType {
    TRACKING_TIP,
    PRO_MAP,
    NEW_MAP_AVAILABLE,
    MAP_DOWNLOADING,
    HIDDEN,
}
