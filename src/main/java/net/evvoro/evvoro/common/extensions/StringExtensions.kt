/*
 * Extends String with helpers for files, the clipboard, QR images, formatting and parsing. The
 * helpers are independent of each other. copy logs an analytics event before it writes the
 * clipboard and shows a toast. generateQRCodeDrawable builds render options and then renders them.
 * The decoding and parsing helpers return failures in a Result or as null instead of throwing.
 */
package net.evvoro.evvoro.common.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.util.Patterns

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.github.sumimakito.awesomeqr.option.color.Color
import com.github.sumimakito.awesomeqr.option.logo.Logo

import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.util.ToastManager


/**
 * Decodes with the standard Base64 alphabet, not the URL-safe one, and overwrites destFile. Any
 * exception, such as invalid Base64 or an I/O error, becomes a failure whose message starts with
 * the function name.
 */
fun String.base64Decoding(destFile: File): Result<File> {
  return try {
    val temp = File(destFile.absolutePath)
    val decodedBytes: ByteArray = Base64.getDecoder().decode(this)
    FileOutputStream(temp).use { it.write(decodedBytes) }

    return Result.success(destFile)
  } catch (e: Exception) {
    Result.failure(
      Error(
        "base64Decoding(): ${
          e.message
        }"
      )
    )
  }
}

fun String.copy(
  context: Context,
  shareText: String,
  contentType: String,
  itemID: String,
  screenClass: String,
  url: String = UrlString.APP_DOWNLOAD.url
) {
  AnalyticsManager.logEvent(
    AnalyticsEvent.TEXT_COPY,
    mapOf(
      AnalyticsEventParameter.CONTENT_TYPE.value to contentType,
      AnalyticsEventParameter.ITEM_ID.value to itemID,
      AnalyticsEventParameter.SCREEN_CLASS.value to screenClass
    )
  )
  // The text is the receiver, then a blank line and shareText, then a newline and url. Each part
  // is added only when it is not blank.
  var text = this
  if (shareText.isNotBlank()) {
    text = "$text\n\n$shareText"
  }
  if (url.isNotBlank()) {
    text = "$text\n$url"
  }
  val clipboardManager = context.getSystemService(
    Context.CLIPBOARD_SERVICE
  ) as ClipboardManager
  // The package name is used as the clip label.
  val clipData = ClipData.newPlainText(context.packageName, text)
  clipboardManager.setPrimaryClip(clipData)

  val toastText = context.getString(R.string.general_copied)
  ToastManager.show(context, toastText)
}

fun String.generateQRCodeDrawable(
  context: Context,
  size: Int
): Bitmap? {
  val options = RenderOption().apply {
    content = "Makes QR Codes Great Again."
    this.size = 600
    borderWidth = 30
    patternScale = 0.4f
    color = Color()
    // Later assignments in this block replace the earlier ones, so the receiver, the size
    // argument, border 8 and dot scale 1f are what get rendered.
    content = this@generateQRCodeDrawable
    this.size = size
    borderWidth = 8
    patternScale = 1f
    val logoBitmap =
      BitmapFactory.decodeResource(
        context.resources,
        R.drawable.ic_evvoro_with_text
      )

    logo =
      Logo().apply {
        bitmap = logoBitmap
      }
    color =
      Color(
        context.getColor(R.color.white),
        context.getColor(R.color.white),
        context.getColor(R.color.bg_black)
      )
  }

  // Any exception during rendering gives null instead of a bitmap.
  return try {
    AwesomeQrRenderer.render(options).bitmap
  } catch (e: Exception) {
    null
  }
}

val String.capitalized: String
  get() {
    return this.replaceFirstChar {
      if (it.isLowerCase()) it.titlecase(
        Locale.getDefault()
      ) else it.toString()
    }
  }

@Suppress("MagicNumber")
val String.countryFlag: String
  get() {
    // Each letter maps to its regional indicator symbol
    val codePoints = this.uppercase(Locale.US).map {
      // Shifts A to Z onto the regional indicator range. For example, 'T' is 0x54, and 0x54 - 0x41
      // + 0x1F1E6 = 0x1F1F9.
      Character.codePointAt(it.toString(), 0) - 0x41 + 0x1F1E6
    }
    return codePoints.map { Character.toChars(it) }.joinToString("") { String(it) }
  }

/**
 * Matching is case-sensitive and runs in the order TWD97, TWD67, WGS84. The first match wins, and
 * null means none was found.
 */
fun String.getDatum(): String? =
  if (this.contains(
      "TWD97",
      false
    )
  ) {
    "TWD97"
  } else {
    if (this.contains(
        "TWD67",
        false
      )
    ) {
      "TWD67"
    } else {
      if (this.contains(
          "WGS84",
          false
        )
      ) {
        "WGS84"
      } else {
        null
      }
    }
  }

fun String.getDecodedID(): UUID? =
  try {
    // Applies the reverse of getEncodedID's substitutions, then decodes as URL-safe Base64. Any
    // failure is logged and gives null.
    this
      .replace(Regex("9[019]")) {
        when (it.value) {
          "99" -> "9"
          "90" -> "-"
          else -> "_"
        }
      }
      .let {
        Base64.getUrlDecoder().decode(it)
      }.toUUID()
  } catch (e: Exception) {
    Log.e("String.decodedID", e.toString())
    null
  }

val String.maskEmail: String
  get() = replace("(?<=.{3}).(?=.*@)".toRegex(), "*")

@Composable
fun String.getToHighlightEvvoroProAnnotatedString(): AnnotatedString {
  val builder = StringBuilder()
  val spans = mutableListOf<AnnotatedString.Range<SpanStyle>>()
  builder.append(this)

  // Only the first case-sensitive occurrence is styled, from its start index through the 14
  // characters of the phrase.
  if (this.indexOf(string = "Evvoro Pro", ignoreCase = false) >= 0) {
    spans.add(
      AnnotatedString.Range(
        item =
          SpanStyle(
            color = colorResource(R.color.pro_blue)
          ),
        start = this.indexOf(string = "Evvoro Pro", ignoreCase = false),
        end =
          this.indexOf(string = "Evvoro Pro", ignoreCase = false) +
            "Evvoro Pro".length
      )
    )
  }

  return AnnotatedString(
    builder.toString(),
    spans
  )
}

/**
 * The whole string must match Android's email pattern; a match on part of it is not enough.
 */
fun String.isEmailValid(): Boolean =
  Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.toParseOr(dateFormat: SimpleDateFormat): Result<Date> {
  return try {
    val date = dateFormat.parse(this)
    // A null parse result returns a failure early. A ParseException also becomes a failure, while
    // other exceptions propagate.
    Result.success(date ?: return Result.failure(Error("date is null")))
  } catch (e: ParseException) {
    Result.failure(Error("parse: $e"))
  }
}

@JvmName("countryFlagOf")
fun String.getCountryFlag(): String = countryFlag

@get:JvmName("decodedIDOf")
val String.decodedID: UUID? get() = getDecodedID()

@get:JvmName("toHighlightEvvoroProAnnotatedStringOf")
val String.toHighlightEvvoroProAnnotatedString: AnnotatedString
  @Composable get() = getToHighlightEvvoroProAnnotatedString()
