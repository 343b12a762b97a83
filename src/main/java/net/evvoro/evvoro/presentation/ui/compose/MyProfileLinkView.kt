/*
 * Composable pieces for a row of link actions (save, copy link, share link), plus a standalone
 * cancel icon. Each RowScope button hands CenterColumn a full-width modifier and
 * Arrangement.Center. Inside that lambda it calls its ColumnScope counterpart, which draws a
 * square icon above a centred label. So a button must sit in a Row, and a bare icon-and-label
 * function must sit in a column. All three pairs use the same sizing and colour resources, so they
 * look alike.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.common.extensions.copy
import net.evvoro.evvoro.common.extensions.generateQRCodeDrawable
import net.evvoro.evvoro.data.local.media.GalleryManager
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.profile.AvatarView
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.appendingQueryParameters
import net.evvoro.evvoro.presentation.util.extensions.shareText

/**
 * Unlike the other icons, this one carries the cancel string as its content description, because
 * no text label is drawn beside it.
 */
@Composable
fun drawCancelIcon() {
    return Image(
        painter = painterResource(R.drawable.ic_times_circle),
        contentDescription = stringResource(R.string.general_cancel)
    )
}

@Composable
fun ColumnScope.drawSaveLink() {
    // The same size_x_large dimension is used for width and height, so the icon is square. Its
    // description is null because the label below names the action, so the action is announced
    // once.
    Icon(
        painter = painterResource(R.drawable.ic_save),
        contentDescription = null,
        modifier = Modifier.width(dimensionResource(R.dimen.size_x_large)).height(
            dimensionResource(R.dimen.size_x_large)
        ),
        tint = colorResource(R.color.icon_primary)
    )

    // The label fills the column's width and is centred, so it sits under the icon whatever the
    // text length.
    Text(
        text = stringResource(R.string.general_save),
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.text_body),
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.drawSaveButton() {
    // The RowScope receiver limits this to a Row. The column it creates supplies the ColumnScope
    // that drawSaveLink needs.
    CenterColumn(
        Modifier.fillMaxWidth(),
        Arrangement.Center
    ) {
        drawSaveLink()
    }
}

@Composable
fun ColumnScope.drawShareLink() {
    // The share icon uses the same size and tint as the save and copy icons.
    Icon(
        painter = painterResource(R.drawable.ic_share_link),
        contentDescription = null,
        modifier = Modifier.width(dimensionResource(R.dimen.size_x_large)).height(
            dimensionResource(R.dimen.size_x_large)
        ),
        tint = colorResource(R.color.icon_primary)
    )

    Text(
        text = stringResource(R.string.general_share_link),
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.text_body),
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.drawCopyButton() {
    // Same wrapper as the save button, with the copy-link content inside.
    CenterColumn(
        Modifier.fillMaxWidth(),
        Arrangement.Center
    ) {
        drawCopyLink()
    }
}

@Composable
fun ColumnScope.drawCopyLink() {
    Icon(
        painter = painterResource(R.drawable.ic_link),
        contentDescription = null,
        modifier = Modifier.width(dimensionResource(R.dimen.size_x_large)).height(
            dimensionResource(R.dimen.size_x_large)
        ),
        tint = colorResource(R.color.icon_primary)
    )

    Text(
        text = stringResource(R.string.general_copy_link),
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.text_body),
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.drawShareButton() {
    // Same wrapper again, with the share-link content inside.
    CenterColumn(
        Modifier.fillMaxWidth(),
        Arrangement.Center
    ) {
        drawShareLink()
    }
}

/*
 * Shows the signed-in user's profile link as a card with avatar, name, a QR code of their page URL
 * and copy, share and save buttons, and reports a screen view to analytics. Composition runs top
 * down: MyProfileLinkView, then buildProfileHeader, then buildProfileContent, then
 * buildShareActionRow. The caller's close callback is passed down unchanged to the close icon.
 * There is no shared state object: each step reads PreferencesHelper.user again, and a missing
 * user hides or empties each part separately. The QR bitmap built in buildProfileContent is the
 * only value handed on to the save action.
 */
@Composable
fun MyProfileLinkView(hideBottomSheet:()->Unit) {
    CenterColumn(Modifier.fillMaxWidth(), Arrangement.Center) {
        buildProfileHeader(hideBottomSheet)
    }
    // Keyed on Unit, so the screen-view event is sent once when this view enters the composition,
    // not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        AnalyticsManager.logEvent(AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "MyProfileLinkView"))
    }
}

@Composable
private fun ColumnScope.buildProfileHeader(hideBottomSheet:()->Unit) {
    // The avatar is skipped entirely when no user is stored, while the card below still renders.
    PreferencesHelper.user?.let {
        val radius = dimensionResource(R.dimen.radius_10x_large)
        // The vertical padding is half the avatar radius, so a larger radius dimension also spaces
        // the avatar further from the card.
        AvatarView(userData = UserData(it),
            size = radius,
            borderWidth = dimensionResource(R.dimen.border_large),
            modifier = Modifier.padding(vertical = radius / 2))
    }
    // Modifier order matters here: clip comes before background so the fill takes the rounded
    // shape, and the paddings come last so they inset the content, not the fill.
    CenterColumn(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
            .background(colorResource(R.color.bg_system))
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
            .padding(
                top = dimensionResource(R.dimen.spacing_x_large),
                bottom = dimensionResource(R.dimen.spacing_4x_large)
            ),
        Arrangement.Center
    ) {
        buildProfileContent(hideBottomSheet)
    }
}


@Composable
private fun ColumnScope.buildProfileContent(hideBottomSheet:()->Unit) {
    // Wrapping the button in a Box aligned to End puts the close button on the right, while the
    // rest of the column stays centred.
    Box(modifier = Modifier.align(Alignment.End)) {
        MinimumInteractiveIconButton(modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
            onClick = hideBottomSheet) {
            drawCancelIcon()
        }
    }
    // Falls back to an empty string, so a missing user leaves a blank line rather than removing
    // the row.
    Text(
        text = PreferencesHelper.user?.displayName?:"",
        modifier = Modifier.fillMaxWidth(),
        fontSize = fontDimensionResource(R.dimen.body_medium),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
    val context = LocalContext.current
    // qrCodeUrl is null when there is no user or no page URL. Otherwise it is the page URL with
    // the query parameter ref set to the single value qr-code, so scans can be told apart from
    // plain link shares.
    val qrCodeUrl = PreferencesHelper.user?.pageUrl?.let { Uri.parse(it) }?.appendingQueryParameters(mapOf("ref" to listOf("qr-code")))
    // The bitmap is requested at 1024 and drawn at 200.dp with ContentScale.Fit, so it is scaled
    // down rather than upscaled on dense screens. The result is nullable and also goes to the save
    // button.
    val qrBitmap = qrCodeUrl?.toString()?.generateQRCodeDrawable(context, 1024)

    // When no bitmap is produced, the image is left out and the caption and buttons move up.
    qrBitmap?.let { bitmap ->
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "QR Code",
            modifier = Modifier
                .size(200.dp)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_medium)))
                .border(
                    width = 3.dp,
                    color = colorResource(R.color.text_body),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
                )
                .background(color = colorResource(R.color.white))
                .padding(dimensionResource(R.dimen.spacing_small)),
            contentScale = ContentScale.Fit
        )
    }

    Text(
        text = stringResource(R.string.my_profile_link_view_text_scan_my_qr_code_to_follow_me),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.spacing_x_large)),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center
    )

    // Copy, share and save actions
    CenterRow(Modifier
        .fillMaxWidth()
        .padding(top = dimensionResource(R.dimen.spacing_x_large)),
        Arrangement.Center) {
        buildShareActionRow(context, qrBitmap)
    }
}

@Composable
private fun RowScope.buildShareActionRow(
    context: Context,
    qrBitmap: Bitmap?
) {
    // remember keyed on context keeps the same onClick lambda across recompositions and rebuilds
    // it only when the context changes.
    val copyProfileUrl = remember(context) { { copyProfileUrl(context) } }
    Button(
        onClick = copyProfileUrl,
        modifier = Modifier.weight(1f),
        content = {
            drawCopyButton()
        }
    )
    val shareProfileUrl = remember(context) { { shareProfileText(context) } }
    Button(
        onClick = shareProfileUrl,
        modifier = Modifier.weight(1f),
        content = { drawShareButton() }
    )
    // rememberCoroutineScope gives a scope that is cancelled when this row leaves the composition.
    // That scope is what the save action receives.
    val scope = rememberCoroutineScope()
    // Keyed on qrBitmap as well as context and scope, because the lambda captures all three and
    // must not keep an older bitmap.
    val saveProfileUrl = remember(qrBitmap, context, scope) { { saveQrCodeImage(qrBitmap, context, scope) } }
    Button(
        onClick = saveProfileUrl,
        modifier = Modifier.weight(1f),
        content = {
            drawSaveButton()
        })
}

/**
 * Does nothing when no user is stored. Otherwise it passes the user's page URL and the localized
 * share message to the copy extension.
 */
private fun copyProfileUrl(context: Context) {
    PreferencesHelper.user?.let { user ->
        user.pageUrl.copy(
            context,
            context.getString(R.string.share_check_out_all_my_activities_recorded_using_evvoro_app),
            "copy profile url",
            user.pageUrl, "MyProfileLinkView", "")
    }
}
/**
 * Shares the same localized message and page URL that the copy action uses. With no stored user,
 * the tap is ignored.
 */
private fun shareProfileText(context: Context) {
    PreferencesHelper.user?.let { user ->
        context.shareText(
            context.getString(R.string.share_check_out_all_my_activities_recorded_using_evvoro_app),
            user.pageUrl)
    }

}

/**
 * A null bitmap, for example when QR generation returned nothing, makes the Save button a no-op.
 */
private fun saveQrCodeImage(qrBitmap: Bitmap?, context: Context, scope: CoroutineScope) {
    qrBitmap?.let {
        GalleryManager.saveImage(context, scope, it, "evvoro-user-qr-code")
    }
}
