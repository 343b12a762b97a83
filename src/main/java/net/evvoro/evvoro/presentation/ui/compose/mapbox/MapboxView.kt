/*
 * Provides small composables for the map screen: an end-point marker, contents for the imported
 * ornament receivers, a close icon and two network snackbar entry points. Each ornament extension
 * passes padding built from dimension resources to its receiver's ornament call. The attribution call
 * also passes an alignment and a color.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import net.evvoro.evvoro.R

/* ----------------------- MapboxView ContentView Section -------------------------*/

@Composable
fun invokeEndPointIconContent() {
    // The content description is null, so accessibility services treat this image as decorative.
    Image(
        painter = painterResource(id = R.drawable.ic_end_point),
        contentDescription = null)
}

/**
 * The body emits nothing, so this scope draws no compass content.
 */
@Composable
fun MapCompassScope.invokeCompassContent() {
    // No compass content
}

@Composable
fun MapAttributionScope.invokeAttributionContent() {
    // The color comes from the brand red resource.
    Attribution(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_x_large),
            vertical = dimensionResource(R.dimen.spacing_x_small)),
        alignment = Alignment.BottomEnd,
        iconColor = colorResource(R.color.brand_red_primary)
    )
}

@Composable
fun MapLogoScope.invokeLogoContent() {
    Logo(modifier = Modifier.padding(
        horizontal = dimensionResource(R.dimen.spacing_x_large),
        vertical = dimensionResource(R.dimen.spacing_x_small)))
}

@Composable
fun MapScaleBarScope.invokeScaleBarContent() {
    // The vertical padding uses spacing_2x_large, which differs from the spacing_x_small used by
    // the logo and attribution.
    ScaleBar(Modifier.padding(
        horizontal = dimensionResource(R.dimen.spacing_x_large),
        vertical = dimensionResource(R.dimen.spacing_2x_large)))
}

@Composable
fun invokeCloseIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_times),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_x_large))
    )
}

/**
 * Both snackbar variants render the same NetworkSnackbarView with no arguments.
 */
@Composable
fun invokeNetworkSnackbarContentA() {
    NetworkSnackbarView()
}

@Composable
fun invokeNetworkSnackbarContentB() {
    NetworkSnackbarView()
}
