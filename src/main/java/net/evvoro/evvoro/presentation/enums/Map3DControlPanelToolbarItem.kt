/*
 * Lists the 3D map control panel toolbar buttons, each resolving its icon and label resource.
 */
package net.evvoro.evvoro.presentation.enums

import net.evvoro.evvoro.R

/**
 * Every getter's when is exhaustive, so a new item needs both an icon and a label branch.
 */
enum class Map3DControlPanelToolbarItem {
    ELEVATION_PROFILE,
    PITCH,
    MAP_STYLE
    ;

    val drawableID: Int
        get() = when (this) {
            ELEVATION_PROFILE -> R.drawable.ic_elevation_chart
            PITCH -> R.drawable.ic_orbit
            MAP_STYLE -> R.drawable.ic_map_layer
        }

    val stringID: Int
        get() = when (this) {
            ELEVATION_PROFILE -> R.string.general_elevation_profile
            PITCH -> R.string.map_3D_control_panel_view_button_perspective_control
            MAP_STYLE -> R.string.map_style_view_title_map_style
        }
}
