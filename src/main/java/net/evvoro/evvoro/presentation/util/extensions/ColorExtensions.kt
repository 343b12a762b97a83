/*
 * Derives a tint or shade of an ARGB color on a 1 to 10 scale, where 6 returns the color itself.
 * Lower levels raise brightness and cut saturation, higher levels do the reverse, and the hue
 * turns a few degrees per step. In dark mode the level is remapped and alpha comes from a table.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.content.Context
import android.graphics.Color as AndroidColor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import net.evvoro.evvoro.EvvoroApplication

/**
 * Ant Design 팔레트 색상 생성 유틸리티
 */
fun Int.antDesignColor(
    level: UInt,
    context: Context = EvvoroApplication.appContext(),
): Int {
    if (level == 6u) return this

    val hsv = FloatArray(3)
    AndroidColor.colorToHSV(this, hsv)
    val h = hsv[0]
    var s = hsv[1]
    val v = hsv[2]
    var a = AndroidColor.alpha(this) / 255f

    var i = level
    if (i > 10u) i = 10u
    if (1u >= i) i = 1u

    if (context.isDarkMode) { // dark
        val darkLevels = listOf(7u, 6u, 5u, 5u, 5u, 5u, 4u, 3u, 2u, 1u)
        a = listOf(0.15f, 0.25f, 0.3f, 0.45f, 0.65f, 0.85f, 0.9f, 0.95f, 0.97f, 0.98f)[(i - 1u).toInt()]
        i = darkLevels[(i - 1u).toInt()]
    }

    // 1~5: 밝은 색, 7~10: 어두운 색
    val isLight = i <= 5u
    // i becomes the distance from 6. For hue 200, s 0.8 and v 0.6 at level 3, i is 3, giving hue
    // 194, s 0.32 and brightness 0.75. At level 8, i is 2, giving hue 204, s 0.9 and brightness
    // 0.3.
    i = if (isLight) 6u - i else i - 6u

    val hueStep = (i * 2u).toFloat()
    // Hues from 60 to 240 shift the opposite way from other hues, and the result is then wrapped
    // back into 0 to 360.
    var hue = if (h in 60.0..240.0) {
        if (isLight) h - hueStep else h + hueStep
    } else {
        if (isLight) h + hueStep else h - hueStep
    }

    if (hue < 0f) hue += 360
    else if (hue >= 360f) hue -= 360

    if (hue > 0f || s > 0f) {
        val saturationStep = Pair(0.16f, 0.05f)
        s = minOf(
            1f,
            if (isLight) {
                // 채도 줄이기 (밝게 값 만들기)
                s - saturationStep.first * i.toFloat()
            } else {
                // 채도 높이기 (어둡게 값 만들기)
                (if (i == 10u) saturationStep.first else saturationStep.second * i.toFloat()) + s
            },
        )

        // The lightest level caps saturation at 0.1, and every adjusted color keeps at least 0.06.
        if (isLight && i == 5u && s > 0.1) s = 0.1f
        if (s < 0.06) s = 0.06f
    }

    val brightnessStep = Pair(0.05f, 0.15f)
    val brightness = (
        if (isLight) {
            // 밝기값 늘리기 (밝게 값 만들기)
            brightnessStep.first * i.toFloat() + v
        } else {
            // 밝기값 낮추기 (어둡게 값 만들기)
            v - brightnessStep.second * i.toFloat()
        }
    ).coerceIn(0f, 1f)

    return Color.hsv(hue = hue, saturation = s, value = brightness, alpha = a).toArgb()
}

fun Color.antDesignColor(level: UInt): Color = Color(toArgb().antDesignColor(level))

fun Color.disabled(): Color = copy(alpha = 0.5f)
