/*
 * Draws one curation card. A modifier chain built from dimension and color resources wraps a
 * column. The column holds an image fed from the curation's imageURL, with a box holding the title
 * below it. Each modifier step takes the previous step's result as its first argument, so the
 * order of these lines sets the order in which the steps apply. Tapping through the final modifier
 * calls show with the curation URI.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.google.android.gms.internal.play_billing.n2_2
import l1.e2_2
import l1.e_2
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.ExploreCuration
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

@Composable
fun CurationView(curation: ExploreCuration, show:  (uri: android.net.Uri, options: WebViewOptions) -> Unit) {

    val baseModifier = Modifier
    // The radius_medium dimension feeds this step, the border step and the background step, so
    // changing it changes all three together.
    val clippedModifier = androidx.compose.ui.draw.f_2.b(
        e2_2.k(
            baseModifier, 102, 125
        ),
        o1.i_2.b(
            androidx.work.e0_2.b(
                R.dimen.radius_medium
            )
        )
    )
    val borderedModifier = androidx.compose.foundation.i_2.g(
        clippedModifier,
        androidx.work.e0_2.b(
            R.dimen.border_medium
        ), a.a_2.O(
            R.color.separator
        ),
        o1.i_2.b(
            androidx.work.e0_2.b(
                R.dimen.radius_medium
            )
        )
    )
    val backgroundColor = a.a_2.O(
        R.color.bg_system
    )
    // Here the raw radius_medium id is passed together with currentComposer, whereas the steps
    // above first wrap it in androidx.work.e0_2.b.
    val backgroundModifier = n2_2.d(
        R.dimen.radius_medium,
        currentComposer,
        borderedModifier,
        backgroundColor
    )
    // The lambda calls show with curationUri and a new default WebViewOptions each time it runs.
    val clickableModifier = androidx.compose.foundation.i_2.l(backgroundModifier, true, null) {
        show(curation.curationUri, WebViewOptions())
    }
    CenterColumn(clickableModifier, l1.k.g(androidx.work.e0_2.b(R.dimen.spacing_large))) {
        val baseModifier1 = Modifier
        // baseModifier1 starts a fresh chain, so the card's clipping, border and background steps
        // never reach the image or the title box.
        val aspectRatio = 1.5f
        // The image URL is handed over as a lambda. The other arguments are left null, apart from
        // one empty lambda.
        com.skydoves.landscapist.glide.a_2.a({ curation.imageURL }, e_2.i(
            e2_2.c(
                baseModifier1, 1f
            ), aspectRatio
        ), null, null, null, null, null, null, null, { }, null)

        // The title box also starts from baseModifier1. It uses spacing_medium twice: once in this
        // step and once as the last argument of the next step.
        val paddedModifier = e_2.A(
            l1.c0_2.a(this, e2_2.c(baseModifier1, 1f), 1f),
            androidx.work.e0_2.b(
                R.dimen.spacing_medium
            ),
            0f
        )
        val boxModifier = e_2.B(paddedModifier, 0f, 0f, 0f, androidx.work.e0_2.b(
            R.dimen.spacing_medium
        ))
        Box(modifier = boxModifier, contentAlignment = androidx.compose.ui.c_2.w) {

            // Titles longer than two lines are cut off with an ellipsis. The font size comes from
            // the caption12 dimension through fontDimensionResource.
            Text(
                text = curation.title,
                fontSize = fontDimensionResource(R.dimen.caption12),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }

}
