/*
 * Appends to a Compose Path an outline made of four closed subpaths of lines and cubic curves.
 * Every coordinate is a fixed fraction times size, so the figure fits a size-by-size box anchored
 * at the origin and scales uniformly. Nothing is reset first, so the caller supplies the Path and
 * draws it, and calling this twice on one Path adds the outline twice.
 */
package net.evvoro.evvoro.domain.logic.extension

import androidx.compose.ui.graphics.Path

fun Path.proShield(size: Float) {
    // Ponto de partida à esquerda
    this.moveTo(0.40477f * size, 0.40502f * size)

    // Curva suave ao centro
    this.cubicTo(
        0.45079f * size,
        0.40502f * size,
        0.4881f * size,
        0.44233f * size,
        0.4881f * size,
        0.48835f * size,
    )

    // Linha vertical até o fundo
    this.lineTo(0.4881f * size, 0.92616f * size)

    // Rounds the bottom tip of the lower left piece before the edge runs diagonally back up to the
    // starting height.
    this.cubicTo(
        0.4881f * size,
        0.9311f * size,
        0.48171f * size,
        0.93305f * size,
        0.47895f * size,
        0.92896f * size,
    )

    this.lineTo(0.13086f * size, 0.40502f * size)
    // Closing returns to the start along the top edge, which finishes the lower left piece as a
    // region.
    this.close()

    // Ponto de partida à direita
    this.moveTo(0.8681f * size, 0.40502f * size)

    // The lower right piece mirrors the left one, traced in the opposite direction, and its inner
    // edge at 0.5150 leaves a narrow vertical gap beside the left piece's 0.4881.
    this.lineTo(0.52415f * size, 0.92896f * size)
    this.cubicTo(
        0.52139f * size,
        0.93305f * size,
        0.5150f * size,
        0.9311f * size,
        0.5150f * size,
        0.92616f * size,
    )

    this.lineTo(0.5150f * size, 0.48835f * size)

    this.cubicTo(
        0.5150f * size,
        0.44233f * size,
        0.55231f * size,
        0.40502f * size,
        0.59833f * size,
        0.40502f * size,
    )

    this.lineTo(0.8681f * size, 0.40502f * size)
    this.close()

    // Ponto de partida

    this.moveTo(0.47981f * size, 0.07125f * size)

    // The upper left piece starts at its rounded top and turns down onto the same inner edge as
    // the piece below.
    this.cubicTo(
        0.48304f * size,
        0.06842f * size,
        0.4881f * size,
        0.07072f * size,
        0.4881f * size,
        0.07501f * size,
    )

    this.lineTo(0.4881f * size, 0.29785f * size)

    // Curva para a esquerda
    this.cubicTo(
        0.4881f * size,
        0.34387f * size,
        0.45079f * size,
        0.38118f * size,
        0.40477f * size,
        0.38118f * size,
    )

    // Runs along the base of the upper piece, then rounds a small corner before the diagonal back
    // to the top.
    this.lineTo(0.1389f * size, 0.38118f * size)

    this.cubicTo(
        0.13429f * size,
        0.38118f * size,
        0.13214f * size,
        0.37545f * size,
        0.13561f * size,
        0.37241f * size,
    )

    this.lineTo(0.4798f * size, 0.07125f * size)
    this.close()

    // Ponto de partida do lado direito
    this.moveTo(0.5150f * size, 0.07501f * size)

    // Curva de volta para o topo direito
    this.cubicTo(
        0.5150f * size,
        0.07072f * size,
        0.52006f * size,
        0.06842f * size,
        0.52329f * size,
        0.07125f * size,
    )

    // The upper right piece mirrors the upper left and keeps the same gap between the inner edges.
    this.lineTo(0.86748f * size, 0.37241f * size)
    this.cubicTo(
        0.87096f * size,
        0.37545f * size,
        0.86881f * size,
        0.38117f * size,
        0.86419f * size,
        0.38117f * size,
    )

    this.lineTo(0.59833f * size, 0.38117f * size)

    this.cubicTo(
        0.55231f * size,
        0.38117f * size,
        0.5150f * size,
        0.34387f * size,
        0.5150f * size,
        0.29784f * size,
    )

    this.lineTo(0.5150f * size, 0.07501f * size)
    this.close()
}
