/*
 * Centers a circular Glide image inside a box that fills the available space, and shows
 * ProgressView while the image is loading. `request` is nullable and is passed straight through as
 * the image model, so any model type Glide accepts works here.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.isSpecified
import java.io.File

import com.skydoves.landscapist.glide.GlideImage

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ArrowPosition
import net.evvoro.evvoro.presentation.ui.compose.shape.BalloonShape

/**
 * Glide image that shows a progress view while it is loading.
 */
@Composable
fun LoadingOverlay(
    request: Any?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The image is fixed at size_xx_large and clipped to a circle, whatever the source image's
        // own dimensions are.
        GlideImage(
            imageModel = { request },
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_xx_large))
                .clip(CircleShape),
            loading = {
                ProgressView()
            }
        )
    }
}

/**
 * A text in a speech balloon whose arrow points out of the side named by arrowPosition; arrowSize
 * is the arrow's base width and its height.
 */
@Composable
fun BalloonView(
    text: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    maxSize: DpSize = DpSize.Unspecified,
    contentPadding: PaddingValues = PaddingValues(),
    cornerRadius: Dp = dimensionResource(R.dimen.radius_medium),
    arrowPosition: ArrowPosition = ArrowPosition.Bottom,
    arrowSize: DpSize = DpSize(dimensionResource(R.dimen.size_x_small), dimensionResource(R.dimen.size_3x_small))
) {
    Balloon(modifier, backgroundColor, maxSize, contentPadding, cornerRadius, arrowPosition, arrowSize) {
        Text(
            text = text,
            color = textColor,
            fontWeight = fontWeight,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}

/**
 * A balloon with an optional image file above a bold title and a description; empty texts are
 * left out.
 */
@Composable
fun BalloonView(
    file: File?,
    title: String,
    description: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    maxSize: DpSize = DpSize.Unspecified,
    contentPadding: PaddingValues = PaddingValues(),
    cornerRadius: Dp = dimensionResource(R.dimen.radius_medium),
    arrowPosition: ArrowPosition = ArrowPosition.Bottom,
    arrowSize: DpSize = DpSize(dimensionResource(R.dimen.size_x_small), dimensionResource(R.dimen.size_3x_small))
) {
    Balloon(modifier, backgroundColor, maxSize, contentPadding, cornerRadius, arrowPosition, arrowSize) {
        Column {
            if (file != null) {
                GlideImage(
                    imageModel = { file },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(cornerRadius))
                )
            }
            if (title.isNotEmpty()) Text(text = title, color = textColor, fontWeight = FontWeight.Bold)
            if (description.isNotEmpty()) Text(text = description, color = textColor)
        }
    }
}

@Composable
private fun Balloon(
    modifier: Modifier,
    backgroundColor: Color,
    maxSize: DpSize,
    contentPadding: PaddingValues,
    cornerRadius: Dp,
    arrowPosition: ArrowPosition,
    arrowSize: DpSize,
    content: @Composable () -> Unit
) {
    // BalloonShape carves the arrow out of the bounds, so the content keeps clear of that side.
    val arrowPadding = when (arrowPosition) {
        ArrowPosition.Bottom -> PaddingValues(bottom = arrowSize.height)
        ArrowPosition.Top -> PaddingValues(top = arrowSize.height)
        ArrowPosition.Left -> PaddingValues.Absolute(left = arrowSize.height)
        ArrowPosition.Right -> PaddingValues.Absolute(right = arrowSize.height)
    }
    Box(
        modifier
            .then(if (maxSize.isSpecified) Modifier.sizeIn(maxWidth = maxSize.width, maxHeight = maxSize.height) else Modifier)
            .background(backgroundColor, BalloonShape(arrowPosition, arrowSize.height, arrowSize.width, cornerRadius))
            .padding(arrowPadding)
            .padding(contentPadding)
    ) {
        content()
    }
}
