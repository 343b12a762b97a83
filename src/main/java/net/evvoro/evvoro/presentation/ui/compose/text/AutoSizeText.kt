/*
 * Text that shrinks its font size, between minFontSize and maxFontSize, until it fits its bounds.
 */
package net.evvoro.evvoro.presentation.ui.compose.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The color falls back in order: the color argument, then the style's own color, then
 * LocalContentColor, so an unspecified color never reaches BasicText. A null fontWeight leaves the
 * style's weight unchanged in the merge.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    minFontSize: TextUnit,
    maxFontSize: TextUnit,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) {
    // BasicText's step-based auto-size tries font sizes from minFontSize up to maxFontSize and
    // keeps the largest one that fits the layout bounds under maxLines. The overflow argument
    // governs the case where even minFontSize does not fit.
    BasicText(
        text = text,
        modifier = modifier,
        style = style.merge(
            color = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current } },
            fontWeight = fontWeight
        ),
        overflow = overflow,
        maxLines = maxLines,
        autoSize = TextAutoSize.StepBased(minFontSize = minFontSize, maxFontSize = maxFontSize)
    )
}

/**
 * Wraps the plain string in an AnnotatedString with no spans and forwards every argument in the
 * same order, so both overloads size and draw text the same way.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    minFontSize: TextUnit,
    maxFontSize: TextUnit,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) = AutoSizeText(AnnotatedString(text), modifier, color, style, minFontSize, maxFontSize, fontWeight, overflow, maxLines)
