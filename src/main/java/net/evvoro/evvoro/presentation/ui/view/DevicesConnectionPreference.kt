/*
 * Settings entry that behaves as a standard Preference but is rendered with the
 * preference_devices_connection layout.
 */
package net.evvoro.evvoro.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import net.evvoro.evvoro.R

class DevicesConnectionPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Set in init so every constructor overload gets this layout before the preference is
        // bound.
        setLayoutResource(R.layout.preference_devices_connection)
    }
}
