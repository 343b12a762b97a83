/*
 * Supplies private composable bodies for the offer pricing screen. Two of them fill their parent
 * box with a solid pro_blue rectangle, and the third renders the shared terms and privacy view.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource

import com.skydoves.landscapist.glide.GlideImageState

import net.evvoro.evvoro.R

@Composable
private fun blueGlideImageContent(
    boxScope: BoxScope,
    it: GlideImageState.Failure,
) {
    Box(
        modifier = with(boxScope) {
            // matchParentSize only exists inside a BoxScope, so the passed scope is entered to
            // build the modifier. The blue box then matches the parent's size without changing how
            // the parent measures itself.
            Modifier.matchParentSize()
        }.background(
            color = colorResource(id = R.color.pro_blue),
            shape = RectangleShape,
        ),
    )
}

/**
 * Same blue fill as blueGlideImageContent, for a callback that receives a loading state rather than a failure.
 */
@Composable
private fun blueGlideImageItemContent(
    boxScope: BoxScope,
    it: GlideImageState.Loading,
) {
    Box(
        modifier = with(boxScope) {
            Modifier.matchParentSize()
        }.background(
            color = colorResource(id = R.color.pro_blue),
            shape = RectangleShape,
        ),
    )
}

@Composable
private fun offerTermsAndPrivacyItemContent(
    lazyItemScope: LazyItemScope,
) {
    TermsAndPrivacyPolicyView()
}
