/*
 * Rotates the pro map feature labels shown by the map downloader on every tick. The current
 * position is kept in the fragment's proMapsIndex, which the fragment shares.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import android.content.Context
import android.os.CountDownTimer
import app.quadetix.downloader.OnmapDownloader
import net.evvoro.evvoro.R

class MapFragmentProMapsCountDownTimer(
    private val onmapDownloader: OnmapDownloader,
    private val proMapFeatures: List<String>,
    private val fragment: MapFragment,
    private val context: Context,
    countDownInterval: Long
) : CountDownTimer(Long.MAX_VALUE, countDownInterval) {
    override fun onFinish() {}
    override fun onTick(millisUntilFinished: Long) {
        onmapDownloader.updateNumMapLimit(
            true,
            proMapFeatures.getOrNull(fragment.proMapsIndex),
            context.getColor(R.color.text_body_tertiary)
        )
        // With three features, the index cycles 0, 1, 2, 0, and so on.
        fragment.proMapsIndex = (fragment.proMapsIndex + 1) % proMapFeatures.size
    }
}
