/*
 * Draws one tab of a lazy list as a pill-shaped outlined button. It finds the tab by its index in
 * items and highlights it when it equals the shared currentTab state. A click writes that tab into
 * currentTab. Because currentTab is a MutableState, every item that reads it recomposes, and the
 * highlight moves to the clicked tab.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

class TabItemContent(
    private val items: List<ActivityEditorTab>,
    private val currentTab: MutableState<ActivityEditorTab>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val currentItem = items[index]
        // Equality with the shared state decides all the styling below, so a tab listed twice in
        // items would be highlighted in both places.
        val isSelected = currentTab.value == currentItem
        val bgColor = colorResource(
            if (isSelected) {
                R.color.system_gray5
            } else {
                R.color.transparent
            }
        )
        val textColor = colorResource(
            if (isSelected) {
                R.color.text_body
            } else {
                R.color.text_body_secondary
            }
        )
        OutlinedButton(
            onClick = { currentTab.value = currentItem },
            shape = RoundedCornerShape(percent = 50),
            border = BorderStroke(
                dimensionResource(id = R.dimen.border_medium),
                colorResource(R.color.text_body_tertiary)
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = bgColor,
                contentColor = textColor
            )
        ) {
            // The label comes from the tab's string resource, and its size and weight stay the
            // same whether or not the tab is selected.
            Text(
                text = stringResource(currentItem.stringID),
                fontSize = fontDimensionResource(id = R.dimen.body_small),
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
