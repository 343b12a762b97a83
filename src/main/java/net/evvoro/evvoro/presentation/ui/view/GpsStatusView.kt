/*
 * Status widget that shows GPS accuracy as an icon, or a searching label. The three private fields
 * hold the state and updateView renders it. setGpsAccuracy is the only way to change that state,
 * and each call also marks permission as granted and searching as finished. updateView is never
 * run during construction, so until the first setGpsAccuracy call the view shows whatever the
 * inflated layout declares.
 */
package net.evvoro.evvoro.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import net.evvoro.evvoro.databinding.GpsStatusViewBinding
import net.evvoro.evvoro.domain.enums.GPSAccuracy

class GpsStatusView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, set, defStyle, defStyleRes) {

    private val binding: GpsStatusViewBinding = GpsStatusViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var guaranteeLocationPermission: Boolean = false
    private var isSearching: Boolean = true
    private var gpsAccuracy: GPSAccuracy = GPSAccuracy.NONE

    private fun updateView() {
        // Without permission the NONE icon is shown and the searching label hidden; textViewGps
        // keeps its current visibility in this branch.
        if (!guaranteeLocationPermission) {
            binding.imageViewGpsLv.setImageDrawable(context.getDrawable(GPSAccuracy.NONE.drawableID))
            binding.imageViewGpsLv.visibility = View.VISIBLE
            binding.textViewGpsSearching.visibility = View.GONE
            return
        }
        if (!isSearching) {
            binding.imageViewGpsLv.setImageDrawable(context.getDrawable(gpsAccuracy.drawableID))
        }
        binding.textViewGps.visibility = if (!isSearching) View.VISIBLE else View.GONE
        binding.imageViewGpsLv.visibility = if (!isSearching) View.VISIBLE else View.GONE
        binding.textViewGpsSearching.visibility = if (isSearching) View.VISIBLE else View.GONE
    }

    fun setGpsAccuracy(accuracy: GPSAccuracy) {
        this.gpsAccuracy = accuracy
        // Any accuracy value, NONE included, ends searching, so the searching label is hidden from
        // this call on.
        this.isSearching = false
        this.guaranteeLocationPermission = true
        updateView()
    }
}
