/*
 * Shows ProgressView as the placeholder while Glide loads a curation image, whatever the given
 * loading state holds. CurationPostView draws a curation as a feed card: its cover, title,
 * description and a call-to-action bar, all opening the curation's page through show.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.ExploreCuration
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

@Composable
internal fun BoxScope.curationImage(it: GlideImageState.Loading) {
    ProgressView()
}

@Composable
fun CurationPostView(curation: ExploreCuration, show: (Uri, WebViewOptions) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.secondary_system_grouped_background))
            .clickable { show(curation.curationUri, WebViewOptions(curation.title)) }
    ) {
        GlideImage(
            imageModel = { curation.imageURL },
            modifier = Modifier.fillMaxWidth().aspectRatio(1.5f),
            loading = { curationImage(it) },
        )
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
        ) {
            if (curation.title.isNotBlank()) {
                Text(text = curation.title, fontWeight = FontWeight.Bold)
            }
            if (curation.description.isNotBlank()) {
                Text(
                    text = curation.description,
                    fontSize = fontDimensionResource(R.dimen.body_small),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            if (curation.ctaTitle.isNotBlank()) {
                Text(text = curation.ctaTitle, color = colorResource(R.color.text_info), fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
