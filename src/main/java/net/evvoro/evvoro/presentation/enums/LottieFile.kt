/*
 * Names the bundled Lottie animations under the lottie-files asset folder, each with an optional
 * dark-theme variant, and turns them into composition specs for Compose.
 */
package net.evvoro.evvoro.presentation.enums

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieCompositionSpec

enum class LottieFile(
    private val filename: String,
    private val filenameForDarkMode: String? = null,
) {
    MAP_DEFAULT("MapDefault.json"),
    MAP_DOWNLOADING("MapDownloading.json", "MapDownloadingDarkMode.json"),
    SUCCESS("Success.json");

    // The dark-mode asset is used only when one exists and the system theme is dark.
    val spec: LottieCompositionSpec @Composable get() {
        return if (filenameForDarkMode != null && isSystemInDarkTheme()) {
            LottieCompositionSpec.Asset("lottie-files/${filenameForDarkMode}")
        } else {
            LottieCompositionSpec.Asset("lottie-files/${filename}")
        }
    }
}
