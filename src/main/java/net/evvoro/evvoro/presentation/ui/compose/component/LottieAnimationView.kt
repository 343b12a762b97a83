/*
 * Loads a Lottie composition from the spec and plays it; a load failure is logged, and the loader
 * then suspends on the retry signal before trying again.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieRetrySignal
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieRetrySignal

@Composable
fun LottieAnimationView(
    spec: LottieCompositionSpec,
    iterations: Int = Int.MAX_VALUE,
) {
    val retrySignal = rememberLottieRetrySignal()
    val composition by rememberLottieComposition(
        spec
    ) { retryCount, throwable ->
        Log.e("LottieAnimationView", "Retry #$retryCount with exception $throwable")
        // Returning true after the signal resumes makes the loader retry the spec.
        retrySignal.awaitRetry()
        true
    }
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = iterations.coerceAtLeast(1)
    )
    LottieAnimation(
        composition = composition,
        progress = {
            progress
        },
        enableMergePaths = true,
    )
}
