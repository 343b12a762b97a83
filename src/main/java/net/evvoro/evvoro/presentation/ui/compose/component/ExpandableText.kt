/*
 * Shows text clipped to maxLines; once layout reports overflow, it swaps in a shortened copy
 * ending in an ellipsis and an expand label, and tapping toggles to the full text with a collapse
 * label. onTextLayout records the overflow and the cut point, and the next recomposition uses them
 * to build the string.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import net.evvoro.evvoro.R

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontStyle: FontStyle? = null,
    text: String,
    maxLines: Int = 2,
    expandText: String = "Show More",
    expandStyle: SpanStyle = SpanStyle(
        color = colorResource(R.color.brand_red_primary),
    ),
    collapseText: String = "Show Less",
    collapseStyle: SpanStyle = expandStyle,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    // Kept across recompositions; only onTextLayout sets hasVisualOverflow and lastCharIndex, so
    // the first frame always shows the plain text.
    var isExpended by remember { mutableStateOf(false) }
    var hasVisualOverflow by remember { mutableStateOf(false) }
    var lastCharIndex by remember { mutableIntStateOf(0) }
    val interactionSource = remember { MutableInteractionSource() }
    val finalText = buildAnnotatedString {
        if (hasVisualOverflow) {
            if (isExpended) {
                append("$text ")
                withStyle(collapseStyle) {
                    append(collapseText)
                }
            } else {
                // The cut drops the label length plus four, only when at least twice that fits:
                // with "Show More" (9 chars) that is 13 below 26, so a cut at 80 keeps 67 before
                // trailing spaces and full stops are trimmed.
                var adjustedText = text.take(lastCharIndex)
                // Leave room for the ellipsis and the expand label
                if (lastCharIndex >= (expandText.length + 4) * 2) adjustedText =
                    adjustedText.dropLast(expandText.length + 4).trimEnd {
                        it.isWhitespace() || it == '.' || it == '\u3002'
                    }
                append("$adjustedText... ")
                withStyle(expandStyle) {
                    append(expandText)
                }
            }
        } else {
            append(text)
        }
    }
    // The clickable comes before the caller's modifier, so the whole box is the tap target; it is
    // enabled only after overflow is seen and shows no ripple.
    Box(
        modifier = Modifier
            .clickable(interactionSource, indication = null, enabled = hasVisualOverflow) {
                isExpended = !isExpended
            }
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = textModifier.fillMaxWidth().animateContentSize(),
            text = finalText,
            fontSize = fontSize,
            fontStyle = fontStyle,
            textAlign = textAlign,
            maxLines = if (isExpended) Int.MAX_VALUE else maxLines,
            onTextLayout = { textLayoutResult ->
                if (!isExpended && textLayoutResult.didOverflowHeight) {
                    // Runs only while collapsed; getLineEnd of line maxLines - 1 is the offset
                    // past the last fitting line, which assumes maxLines is at least 1.
                    hasVisualOverflow = true
                    lastCharIndex = textLayoutResult.multiParagraph.getLineEnd(maxLines - 1, false)
                }
            },
            style = style
        )
    }
}
