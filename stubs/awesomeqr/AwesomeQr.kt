// Stand-in for AwesomeQRCode (com.github.SumiMakito:AwesomeQRCode, JitPack only): renders a QR code with ZXing into a bitmap, with colors, border, dot scale and a centered logo.
package com.github.sumimakito.awesomeqr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

class RenderResult(val bitmap: Bitmap)

object AwesomeQrRenderer {
    fun render(renderOptions: RenderOption): RenderResult {
        val matrix = Encoder.encode(renderOptions.content, ErrorCorrectionLevel.H, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")).matrix
        val size = renderOptions.size
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val color = renderOptions.color
        canvas.drawColor(color.background)
        val module = (size - 2f * renderOptions.borderWidth) / matrix.width
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Every module, the finder patterns included, shrinks by patternScale in this stub, unlike
        // AwesomeQRCode, which draws the position patterns at full size.
        val inset = module * (1 - renderOptions.patternScale.coerceIn(0f, 1f)) / 2
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            val left = renderOptions.borderWidth + x * module
            val top = renderOptions.borderWidth + y * module
            paint.color = if (matrix.get(x, y).toInt() == 1) color.dark else color.light
            canvas.drawRect(left + inset, top + inset, left + module - inset, top + module - inset, paint)
        }
        renderOptions.logo?.bitmap?.let { logo ->
            val side = size * renderOptions.logo!!.scale
            canvas.drawBitmap(logo, null, RectF((size - side) / 2, (size - side) / 2, (size + side) / 2, (size + side) / 2), null)
        }
        return RenderResult(bitmap)
    }
}
