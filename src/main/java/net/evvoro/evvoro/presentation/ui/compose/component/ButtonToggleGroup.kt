/*
 * Draws a segmented control: a horizontal or vertical group of `kind` outlined buttons where
 * exactly one can be marked selected. Each group function keeps the selected index in saveable
 * state. For every position it works out a shape that rounds only the group's outer corners, picks
 * active or inactive colours and font weight, and passes these to ToggleButton. ToggleButton wraps
 * OutlinedButton and delegates to ButtonContent, which looks at the whole `contents` and `icons`
 * arrays to choose text, icon, or icon-plus-text rendering. A click first updates the stored
 * selection and then reports the index to the caller.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import net.evvoro.evvoro.R

/**
 * Shared marker for "no icon". ButtonContent compares icons against this value with `==`/`!=` to
 * decide whether the group has icons, so callers without icons should leave these entries as this
 * painter.
 */
private val emptyPainter = ColorPainter(Color.Transparent)

/**
 * Lays out `kind` buttons side by side, each given equal width through `weight(1f)`. `contents`
 * and `icons` are indexed by button position, so each needs at least `kind` entries. An `index` of
 * -1 (or any value outside 0 until kind) starts with no button selected. `onButtonClick` receives
 * the tapped position after the internal selection has already moved there.
 */
@Composable
fun RowToggleButtonGroup(
    modifier: Modifier = Modifier,
    kind: Int,
    index: Int = -1,
    activeBackgroundColor: Color = colorResource(R.color.segmented_control_selected_background),
    inactiveBackgroundColor: Color = colorResource(R.color.system_gray5),
    activeContentColor: Color = colorResource(R.color.text_body),
    inactiveContentColor: Color = colorResource(R.color.text_body),
    activeIconColor: Color = activeContentColor,
    inactiveIconColor: Color = inactiveContentColor,
    dividerColor: Color = activeBackgroundColor,
    contents: Array<String> = Array(kind) { "" },
    icons: Array<Painter> = Array(kind) { ColorPainter(Color.Transparent) },
    shape: CornerBasedShape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
    borderStrokeWidth: Dp = 0.dp,
    borderStroke: BorderStroke = BorderStroke(borderStrokeWidth, dividerColor),
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    enabled: Boolean = true,
    minHeight: Dp = dimensionResource(R.dimen.size_semi_4x_large),
    iconPosition: IconPosition = IconPosition.Start,
    onButtonClick: (Int) -> Unit
) {
    Row(modifier = modifier) {
        val zeroCorner = CornerSize(0.dp)
        // The initializer runs only when nothing is saved yet, so later changes to the `index`
        // argument do not move the selection; only clicks change it, and it survives configuration
        // changes.
        var selectedIndex by rememberSaveable { mutableIntStateOf(index) }

        // With `kind` of 0 nothing is drawn. With `kind` of 1 the single button takes the first
        // branch, so its end corners are square.
        for (i in 0 until kind) {
            // 그룹의 바깥쪽 모서리만 둥글게 유지
            val buttonShape = if (i == 0) {
                shape.copy(topEnd = zeroCorner, bottomEnd = zeroCorner)
            } else if (i == kind - 1) {
                shape.copy(topStart = zeroCorner, bottomStart = zeroCorner)
            } else {
                shape.copy(all = zeroCorner)
            }

            // This single comparison drives background, content colour, icon colour and bold
            // weight, so at most one button looks active.
            val isSelected = selectedIndex == i

            val backgroundColor = if (isSelected) activeBackgroundColor else inactiveBackgroundColor
            val contentColor = if (isSelected) activeContentColor else inactiveContentColor
            val iconColor = if (isSelected) activeIconColor else inactiveIconColor
            val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal

            // 이웃한 버튼의 테두리가 겹치도록 테두리 두께만큼 이동
            val buttonOffset = -i * borderStrokeWidth

            // Worked example: with `borderStrokeWidth` 1.dp, the button at i = 2 is shifted by
            // -2.dp, so its start border draws on top of the previous button's end border. Offset
            // does not change measured size, so (kind - 1) × width of space stays uncovered at the
            // row's end.
            ToggleButton(
                modifier = Modifier
                    .weight(1f)
                    .defaultMinSize(minHeight = minHeight)
                    .offset(x = buttonOffset),
                contents = contents,
                icons = icons,
                index = i,
                fontWeight = fontWeight,
                contentColor = contentColor,
                iconColor = iconColor,
                iconPosition = iconPosition,
                onClick = {
                    selectedIndex = i
                    onButtonClick(i)
                },
                backgroundColor = backgroundColor,
                shape = buttonShape,
                border = borderStroke, // 버튼 테두리 색상 및 두께
                elevation = elevation, // 그림자 설정
                enabled = enabled // 버튼 활성화 여부
            )
        }
    }
}

/**
 * Vertical counterpart of RowToggleButtonGroup. It applies the same selection, colour and callback
 * rules, but buttons fill the column's width and are stacked, overlapping along y. Its default
 * shape comes from `MaterialTheme.shapes.small`, and its default icons are the shared
 * `emptyPainter`.
 */
@Composable
fun ColumnToggleButtonGroup(
    modifier: Modifier = Modifier,
    kind: Int,
    index: Int = -1,
    activeBackgroundColor: Color = colorResource(R.color.segmented_control_selected_background),
    inactiveBackgroundColor: Color = colorResource(R.color.system_gray5),
    activeContentColor: Color = colorResource(R.color.text_body),
    inactiveContentColor: Color = colorResource(R.color.text_body),
    activeIconColor: Color = activeContentColor,
    inactiveIconColor: Color = inactiveContentColor,
    dividerColor: Color = activeBackgroundColor,
    contents: Array<String> = Array(kind) { "" },
    icons: Array<Painter> = Array(kind) { emptyPainter },
    shape: CornerBasedShape = MaterialTheme.shapes.small,
    borderStrokeWidth: Dp = 0.dp,
    borderStroke: BorderStroke = BorderStroke(borderStrokeWidth, dividerColor),
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    enabled: Boolean = true,
    minHeight: Dp = dimensionResource(R.dimen.size_semi_4x_large),
    iconPosition: IconPosition = IconPosition.Start,
    onButtonClick: (Int) -> Unit
) {

    Column(modifier = modifier) {
        val zeroCorner = CornerSize(0.dp)
        var selectedIndex by rememberSaveable { mutableIntStateOf(index) }

        for (i in 0 until kind) {
            // 그룹의 바깥쪽 모서리만 둥글게 유지
            val buttonShape = if (i == 0) {
                // The first button keeps only its top corners rounded and the last keeps only its
                // bottom corners, so the stack reads as one rounded block.
                shape.copy(bottomEnd = zeroCorner, bottomStart = zeroCorner)
            } else if (i == kind - 1) {
                shape.copy(topStart = zeroCorner, topEnd = zeroCorner)
            } else {
                shape.copy(all = zeroCorner)
            }

            // 현재 버튼이 선택되었는지 확인
            val isSelected = selectedIndex == i

            // 선택된 상태에 따라 색상 및 폰트 굵기 설정
            val backgroundColor = if (isSelected) activeBackgroundColor else inactiveBackgroundColor
            val currentContentColor = if (isSelected) activeContentColor else inactiveContentColor
            val iconColor = if (isSelected) activeIconColor else inactiveIconColor
            val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal

            // 이웃한 버튼의 테두리가 겹치도록 테두리 두께만큼 이동
            val buttonOffset = -i * borderStrokeWidth

            // The same overlap arithmetic as the row version, applied downward: button i moves up
            // by i × `borderStrokeWidth`.
            ToggleButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = minHeight)
                    .offset(y = buttonOffset),
                contents = contents,
                icons = icons,
                index = i,
                fontWeight = fontWeight,
                contentColor = currentContentColor,
                iconColor = iconColor,
                iconPosition = iconPosition,
                onClick = {
                    selectedIndex = i
                    onButtonClick(i)
                },
                backgroundColor = backgroundColor,
                shape = buttonShape,
                border = borderStroke, // 버튼 테두리 색상 및 두께
                elevation = elevation, // 그림자 설정
                enabled = enabled // 버튼 활성화 여부
            )
        }
    }
}

/**
 * Only the background colour is set through `outlinedButtonColors`. Text and icon colours are
 * applied directly inside the content, which is why they are passed down separately. Zero content
 * padding lets the text and icon use the full button area. The content lambda runs in a RowScope,
 * which is why ButtonContent is declared as a RowScope extension.
 */
@Composable
private fun ToggleButton(
    modifier: Modifier,
    shape: CornerBasedShape,
    border: BorderStroke,
    backgroundColor: Color,
    elevation: ButtonElevation,
    enabled: Boolean,
    contents: Array<String>,
    icons: Array<Painter>,
    index: Int,
    fontWeight: FontWeight,
    contentColor: Color,
    iconColor: Color,
    iconPosition: IconPosition,
    onClick: () -> Unit
) {
    // OutlinedButton 사용
    OutlinedButton(
        onClick = onClick, // 클릭 시 동작 정의
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor // 배경 색상 설정
        ),
        shape = shape, // 버튼 모양 설정
        border = border, // 버튼 테두리 색상 및 두께
        elevation = elevation, // 그림자 설정
        enabled = enabled, // 버튼 활성화 여부
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp) // 내부 여백 설정
    ) {
        // 버튼 텍스트 또는 아이콘 설정
        ButtonContent(contents, icons, index, fontWeight, contentColor, iconColor, iconPosition)
    }
}

/**
 * The mode is chosen from every entry in both arrays, not just the entry at `index`, so all
 * buttons in a group render the same way. If the arrays are only partly filled, no branch matches
 * and every button is left empty. For example, contents `["Map", ""]` with all icons empty fails
 * both the all-non-empty and all-empty text checks.
 */
@Composable
private fun RowScope.ButtonContent(
    contents: Array<String>,
    icons: Array<Painter>,
    index: Int,
    fontWeight: FontWeight,
    contentColor: Color,
    iconColor: Color,
    iconPosition: IconPosition = IconPosition.Start
) {
    // ToggleButtonGroup의 내용이 텍스트인 경우 텍스트 표시
    // 아이콘인 경우 아이콘 표시
    // 텍스트와 아이콘이 섞여있는 경우 섞여있는 것 처럼 표시
    if (contents.all { it != "" } && icons.all { it != emptyPainter }) {
        // 아이콘과 텍스트 함께 표시
        ButtonWithIconAndText(iconColor, icons, contents, index, fontWeight, contentColor, iconPosition)
    } else if (contents.all { it != "" } && icons.all { it == emptyPainter }) {
        // 모든 버튼에 텍스트만 있음 -> Text 표시
        TextContent(Modifier.align(Alignment.CenterVertically), contents, index, fontWeight, contentColor)
    } else if (contents.all { it == "" } && icons.all { it != emptyPainter }) {
        // 모든 버튼에 아이콘만 있음 -> Icon 표시
        IconContent(Modifier.align(Alignment.CenterVertically), iconColor, icons, index)
    }
}

/**
 * Top and Bottom stack the icon and text in a nested Column, centred horizontally. Start and End
 * place them directly in the button's row, centred vertically, with the text's 8.dp horizontal
 * padding separating them.
 */
@Composable
private fun RowScope.ButtonWithIconAndText(
    iconColor: Color,
    icons: Array<Painter>,
    contents: Array<String>,
    index: Int,
    fontWeight: FontWeight,
    contentColor: Color,
    position: IconPosition
) {
    // This `when` is exhaustive over the four IconPosition values used here. Adding a value to
    // IconPosition would require a new branch.
    when(position) {
        IconPosition.Top -> {
            Column {
                // 아이콘 표시
                IconContent(Modifier.align(Alignment.CenterHorizontally), iconColor, icons, index)
                // 텍스트 표시
                TextContent(Modifier.align(Alignment.CenterHorizontally), contents, index, fontWeight, contentColor)
            }

        }
        IconPosition.Bottom -> {
            Column {
                // 텍스트 표시
                TextContent(Modifier.align(Alignment.CenterHorizontally), contents, index, fontWeight, contentColor)
                // 아이콘 표시
                IconContent(Modifier.align(Alignment.CenterHorizontally), iconColor, icons, index)
            }
        }
        IconPosition.Start -> {
            // 아이콘 표시
            IconContent(Modifier.align(Alignment.CenterVertically), iconColor, icons, index)
            // 텍스트 표시
            TextContent(Modifier.align(Alignment.CenterVertically), contents, index, fontWeight, contentColor)

        }
        IconPosition.End -> {
            // 텍스트 표시
            TextContent(Modifier.align(Alignment.CenterVertically), contents, index, fontWeight, contentColor)
            // 아이콘 표시
            IconContent(Modifier.align(Alignment.CenterVertically), iconColor, icons, index)
        }
    }
}

@Composable
private fun TextContent(modifier: Modifier, contents: Array<String>, index: Int, fontWeight: FontWeight, contentColor: Color) {
    // `index` must be within `contents`. Long labels are cut to a single line with an ellipsis
    // rather than growing the button's height.
    Text(
        text = contents[index], // 텍스트 내용 설정
        modifier = modifier.padding(horizontal = 8.dp),
        color = contentColor, // 텍스트 색상 설정
        fontWeight = fontWeight, // 폰트 굵기 설정
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun IconContent(modifier: Modifier, iconColor: Color, icons: Array<Painter>, index: Int) {
    // Every icon is drawn at a fixed 24.dp square regardless of the painter's intrinsic size.
    val buttonModifier = modifier.size(24.dp)
    // Tinting is skipped for Transparent or Unspecified. For example, passing `Color.Unspecified`
    // as `inactiveIconColor` shows unselected multicolour icons in their own colours while the
    // selected one is tinted.
    if (iconColor != Color.Transparent && iconColor != Color.Unspecified) {
        Image(
            painter = icons[index], // 아이콘 설정
            contentDescription = null, // 접근성 설명 없음
            modifier = buttonModifier, // 크기 설정
            colorFilter = ColorFilter.tint(iconColor)
        )
    } else {
        Image(
            painter = icons[index], // 아이콘 설정
            contentDescription = null, // 접근성 설명 없음
            modifier = buttonModifier // 크기 설정
        )
    }
}
