/*
 * Renders a horizontally scrolling row of pill-shaped text buttons, one per string in tabs, and
 * reports the chosen index through tabDidSelect. The selection lives in the shared selectedIndex
 * state: a button click writes it, and the effect watches it and forwards the new value to the
 * caller. Reading that same state while drawing lets every button restyle itself when the
 * selection moves.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveTextButton
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyRow
import net.evvoro.evvoro.presentation.util.extensions.borders

///
/// A tab view component
///
@Composable
fun TabView(
    tabs: List<String>,
    modifier: Modifier = Modifier,
    selectedIndex: MutableIntState = remember { mutableIntStateOf(0) },
    tabDidSelect: (Int) -> Unit
) {
    // Report every change of the selected index to the caller
    LaunchedEffect(selectedIndex) {
        // snapshotFlow emits the current value as soon as collection starts, so tabDidSelect is
        // called once with the starting index (0 by default) on first composition. After that it
        // fires only when the value actually changes, so tapping the already selected tab does not
        // call it again. The effect restarts only if a different state object is passed.
        snapshotFlow { selectedIndex.intValue }
            .collect { index -> tabDidSelect(index) }
    }

    // The row spans the full width and gets a bottom separator line of medium border width. Large
    // horizontal and medium vertical padding surround the buttons, with small spacing between
    // them.
    CenterLazyRow(
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.spacing_large),
            vertical = dimensionResource(id = R.dimen.spacing_medium),
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_small)),
        modifier = modifier
            .fillMaxWidth()
            .borders(
                bottom = dimensionResource(id = R.dimen.border_medium),
                color = colorResource(id = R.color.separator)
            )
    ) {
        // Each button compares its own index with selectedIndex.intValue. The selected tab gets
        // the quaternary fill, main body text color and no outline. The others are transparent,
        // use secondary text color and have a separator-colored outline. RoundedCornerShape(50)
        // means 50 percent corners, which gives the pill shape.
        itemsIndexed(tabs) { index, tabName ->
            MinimumInteractiveTextButton(
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(id = R.dimen.spacing_large),
                    vertical = dimensionResource(id = R.dimen.spacing_medium),
                ),
                shape = RoundedCornerShape(50),
                onClick = {
                    selectedIndex.intValue = index
                },
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = colorResource(
                        id = if (selectedIndex.intValue == index) R.color.quaternary_system_fill
                        else R.color.transparent
                    ),
                    contentColor = colorResource(
                        id = if (selectedIndex.intValue == index) R.color.text_body
                        else R.color.text_body_secondary
                    ),
                ),
                border = if (selectedIndex.intValue == index) null
                else BorderStroke(
                    width = dimensionResource(id = R.dimen.border_medium),
                    color = colorResource(id = R.color.separator)
                )
            ) {
                // Font size and weight stay the same whether or not the tab is selected, so only
                // the colors set above mark the selection.
                Text(
                    text = tabName,
                    fontSize = fontDimensionResource(id = R.dimen.caption12),
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }
}
