/*
 * Renders the labels and cover visuals for an activity item. Four b2_2-scoped composables each
 * show one localized action label: share, delete, upload or export. Two u_2-scoped composables
 * draw the same ic_hike_cover drawable inside a Box whose modifier comes from the receiver's
 * a(Modifier). The e_2 variant also overlays a ProgressView, while the d_2 variant draws the image
 * alone.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.skydoves.landscapist.glide.d_2
import com.skydoves.landscapist.glide.e_2
import l1.b2_2
import l1.e2_2
import l1.u_2
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView

@Composable
internal fun b2_2.renderShareAction() {
    Text(
        text = stringResource(R.string.general_share)
    )
}

@Composable
internal fun b2_2.renderDeleteAction() {
    Text(
        text = stringResource(R.string.general_delete)
    )
}

@Composable
internal fun b2_2.renderUploadAction() {
    Text(
        text = stringResource(R.string.general_upload)
    )
}

@Composable
internal fun b2_2.renderExportAction() {
    Text(
        text = stringResource(R.string.general_export)
    )
}

@Composable
internal fun u_2.renderCoverImageWithProgress(it: e_2) {
    // Neither cover function reads its it parameter, so the drawable shown never depends on it.
    Box(modifier = a(Modifier), contentAlignment = androidx.compose.ui.c_2.i) {
        Image(
            painter = painterResource(R.drawable.ic_hike_cover),
            modifier = e2_2.c,
            contentDescription = "cover",
            contentScale = androidx.compose.ui.layout.f_2.a,
        )
        // ProgressView is declared after the Image, so Box draws the progress indicator on top of
        // the cover image.
        ProgressView()
    }
}

@Composable
internal fun u_2.renderCoverImage(it: d_2) {
    Box(modifier = a(Modifier), contentAlignment = androidx.compose.ui.c_2.a) {
        Image(
            painter = painterResource(R.drawable.ic_hike_cover),
            modifier = e2_2.c,
            contentDescription = "cover",
            contentScale = androidx.compose.ui.layout.f_2.a,
        )
    }
}
