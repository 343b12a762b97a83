/*
 * Draws a vertical free-trial timeline for one product, with one row per FreeTrialTimelineNode
 * entry in declaration order. Each row has a graphic column on the left and a text column on the
 * right. The graphic is a downward arrow for SUBSCRIPTION_START, a ringed circle for TRIAL_START
 * and a plain circle for every other node, all drawn through CircleIcon. Connector lines between
 * rows take the colour of the node below, so each segment leads into the next node. Trial length
 * and end date come from product.selectedOffer; when either is null, the text that needs it is
 * left empty.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.ProductModel
import net.evvoro.evvoro.presentation.billing.extensions.freeTrialDays
import net.evvoro.evvoro.presentation.billing.extensions.freeTrialEndDate
import net.evvoro.evvoro.presentation.enums.FreeTrialTimelineNode
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import java.text.DateFormat

/**
 * Fills a circle of the given diameter and colour, then centres the node's drawable in it at
 * size_medium, tinted white. When drawableID is null the circle stays empty.
 */
@Composable
internal fun CircleIcon(node: FreeTrialTimelineNode, diameter: Dp, color: Color) {

    Box(
        modifier = Modifier
            .size(diameter)
            .background(color, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        val drawableID = node.drawableID

        drawableID?.let {

            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium)),
                tint = colorResource(id = R.color.white)
            )
        }
    }
}

/**
 * The text beside each node is resolved per node: day counts and the end date come from
 * product.selectedOffer, and every other string comes straight from resources.
 */
@Composable
fun FreeTrialTimelineView(product: ProductModel) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Despite their names, columnCircleLineWidth is used as the circle diameter and arrow
        // width, and columnCircleLineHeight as the line and stroke thickness. The graphic box is
        // their sum so the TRIAL_START ring fits without clipping.
        val columnCircleLineWidth = dimensionResource(id = R.dimen.size_x_large)
        val columnCircleLineHeight = dimensionResource(id = R.dimen.size_3x_small)

        FreeTrialTimelineNode.entries.forEachIndexed { index, node ->

            val nodeColor = colorResource(id = node.colorID)

            // Every row except the last gets a fixed 116.dp height, which gives the fillMaxHeight
            // connector below it a bounded height to fill. With N entries, rows 0 to N-2 are fixed
            // and the last row wraps its content, because no connector follows it.
            Row(
                modifier = if (index < FreeTrialTimelineNode.entries.count() - 1) Modifier.height(116.dp) else Modifier,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A Box stacks its children in order, top-centred: the short segment first, then
                // the connector, then the circle. Because the circle is drawn last, it paints over
                // the upper ends of both lines.
                Box(
                    modifier = Modifier
                        .width(columnCircleLineWidth + columnCircleLineHeight),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // SUBSCRIPTION_START gets only the arrow and no connector below it, so the
                    // line chain starts at the next node.
                    when (node) {
                        FreeTrialTimelineNode.SUBSCRIPTION_START -> {
                            Canvas(
                                modifier = Modifier
                                    .width(columnCircleLineWidth)
                                    .height(dimensionResource(id = R.dimen.size_medium))
                            ) {
                                // y is where the arrowhead arms begin, half the canvas width above
                                // the bottom. Each arm falls width/2 over width/2 horizontally,
                                // which gives a right-angled chevron whose tip sits at
                                // bottom-centre. For example, with width 32 and height 24, y is 8
                                // and the path runs from (0,8) to (16,24) to (32,8).
                                val y = size.height - size.width / 2
                                // toPx converts the thickness with the DrawScope's density, so the
                                // arrow stroke matches the dp thickness of the connector boxes.
                                val strokeWidth = columnCircleLineHeight.toPx()
                                // Round caps and joins soften the chevron's ends and tip. The
                                // shaft is drawn with drawLine, which gets no such cap here.
                                val stroke = Stroke(
                                    width = strokeWidth,
                                    cap = StrokeCap.Round,
                                    join = StrokeJoin.Round
                                )
                                // Vertical shaft of the arrow
                                drawLine(
                                    color = nodeColor,
                                    start = Offset(size.width / 2, 0f),
                                    end = Offset(size.width / 2, size.height),
                                    strokeWidth = strokeWidth
                                )
                                // Define the path
                                val path = Path().apply {
                                    moveTo(0f, y) // Starting point
                                    lineTo(size.width / 2, size.height) // Middle point
                                    lineTo(size.width, y) // Ending point
                                }

                                // Draw the path
                                drawPath(
                                    path = path,
                                    color = nodeColor,
                                    style = stroke
                                )
                            }
                        }
                        else -> {
                            // Line segment above the circle
                            Box(
                                modifier = Modifier
                                    .width(columnCircleLineHeight)
                                    .padding(vertical = 1.dp)
                                    .height(columnCircleLineWidth / 2)
                                    .background(nodeColor, RectangleShape)
                            )

                            // Line segment down to the next node, in the next node's color
                            FreeTrialTimelineNode.entries.getOrNull(index + 1)?.let { nextNode ->
                                Box(
                                    modifier = Modifier
                                        .padding(vertical = columnCircleLineWidth / 2)
                                        .width(columnCircleLineHeight)
                                        .fillMaxHeight()
                                        .background(colorResource(id = nextNode.colorID), RectangleShape)
                                )
                            }

                            // TRIAL_START sits inside an outer Box whose border is drawn within
                            // its bounds at 60% alpha. The centred circle covers the inner part of
                            // that border, leaving a translucent halo around the node.
                            if (node == FreeTrialTimelineNode.TRIAL_START) {
                                Box(
                                    modifier = Modifier
                                        .size(columnCircleLineWidth + columnCircleLineHeight)
                                        .border(
                                            columnCircleLineHeight,
                                            nodeColor.copy(alpha = 0.6f),
                                            CircleShape
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircleIcon(
                                        node = node,
                                        diameter = columnCircleLineWidth,
                                        color = nodeColor
                                    )
                                }
                            } else {
                                CircleIcon(
                                    node = node,
                                    diameter = columnCircleLineWidth,
                                    color = nodeColor
                                )
                            }
                        }
                    }
                }

                // The text column is laid out with spacedBy, which puts the gap between title and
                // description even when the description text resolves to an empty string.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // TRIAL_ENDING_REMIND shows the reminder day as the trial length minus 2, so a
                    // 7-day trial gives 5. TRIAL_END shows the full length. If freeTrialDays is
                    // null, either title becomes an empty string instead of calling the formatted
                    // resource.
                    val title: String = when (node) {
                        FreeTrialTimelineNode.TRIAL_ENDING_REMIND -> {
                            product.selectedOffer.freeTrialDays?.let {
                                stringResource(node.titleStringID, it.toInt() - 2)
                            } ?: ""
                        }
                        FreeTrialTimelineNode.TRIAL_END -> {
                            product.selectedOffer.freeTrialDays?.let {
                                stringResource(node.titleStringID, it.toInt())
                            } ?: ""
                        }
                        else -> {
                            stringResource(node.titleStringID)
                        }
                    }
                    // Each node can strike through or otherwise decorate its own title through its
                    // textDecoration.
                    Text(
                        text = title,
                        fontWeight = FontWeight.Bold,
                        textDecoration = node.textDecoration
                    )

                    // A description is shown only for nodes that have a descriptionStringID. For
                    // TRIAL_END it is filled with the end date, and for all other nodes the plain
                    // string is used.
                    node.descriptionStringID?.let { idNotNull ->
                        val description: String
                        when (node) {
                            FreeTrialTimelineNode.TRIAL_END -> {
                                // The end date is formatted with the default locale's SHORT date
                                // style. If freeTrialEndDate is null, the description falls back
                                // to an empty string, but the Text is still emitted.
                                description = product.selectedOffer
                                    .freeTrialEndDate?.let { endDate ->
                                    stringResource(
                                        idNotNull,
                                        DateFormat.getDateInstance(DateFormat.SHORT).format(endDate)
                                    )
                                } ?: ""
                            }
                            else -> {
                                description = stringResource(idNotNull)
                            }
                        }
                        Text(
                            text = description,
                            color = colorResource(id = R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.body_small)
                        )
                    }
                }
            }
        }
    }
}
