/*
 * Sets up and opens the album picker library for choosing a photo. initialize wraps a MediaLoader
 * in a LocaleConfig and stores it once in SharedLookup.config. showPhotoGallery places the
 * caller's result and cancel callbacks in static fields of AlbumActivity, then starts that
 * activity with a widget and option extras.
 */
package net.evvoro.evvoro.data.local.media

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView

import app.SharedLookup

import com.yanzhenjie.album.Action
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget
import com.yanzhenjie.album.api.widget.a_2
import com.yanzhenjie.album.app.album.AlbumActivity

import java.util.ArrayList
import java.util.Locale

import locale.LocaleConfig

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.loadUrl

import settings.Defaults

import util.AppContextHolder

object AlbumManager {
  /**
   * Both overloads end in the same loadUrl call, with the context given at construction: an
   * AlbumFile is loaded by its path.
   */
  class MediaLoader(private val context: Context) : Defaults {
    override fun load(imageView: ImageView, albumFile: AlbumFile) =
      load(imageView, albumFile.path)

    override fun load(imageView: ImageView, url: String) =
      imageView.loadUrl(url, context, null, null)
  }

  fun initialize(context: Context) {
    val mediaLoader = MediaLoader(context)

    val config = LocaleConfig(0).apply {
      this.mediaLoader = mediaLoader
      locale = Locale.getDefault()
    }

    // Only the first call takes effect. A later call keeps the stored config and only logs a
    // warning, so its MediaLoader and context are dropped. The default locale is read once, when
    // the config is built.
    if (SharedLookup.config == null) {
      SharedLookup.config = config
    } else {
      Log.w("Album", IllegalStateException("Illegal operation, only allowed to configure once."))
    }
  }

  fun showPhotoGallery(context: Context, onResult: (ArrayList<AlbumFile>) -> Unit, onCancel: (String) -> Unit) {
    // This widget is built but not handed to the picker.
    val widgetBuilder = a_2(context, 2).apply {
      c = context.getColor(2131099680)
      d = context.getColor(2131099678)
      e = context.getColor(2131099679)
      f = context.getString(2131951787)
      g = AppContextHolder.createColorStateList(context.getColor(2131099687), context.getColor(2131099678))
      h = AppContextHolder.createColorStateList(context.getColor(2131099687), context.getColor(2131099678))
    }
    val buttonSelector = AppContextHolder.createColorStateList(context.getColor(2131099678), context.getColor(2131099680))
    val buttonStyle = Widget.ButtonStyle().apply {
      a = 2
      c = buttonSelector
    }
    widgetBuilder.i = buttonStyle
    widgetBuilder.a()

    val widget = a_2(context, 1).apply {
      f = context.getString(R.string.general_photos)
      d = context.getColor(R.color.primary)
      c = context.getColor(R.color.primary)
    }.a()

    // The callbacks are kept in static fields, so each call replaces the callbacks set by any
    // earlier call.
    AlbumActivity.w0 = Action<ArrayList<AlbumFile>> { onResult(it) }
    AlbumActivity.x0 = Action<String> { onCancel(it) }

    // The widget built from the second builder is the one sent as KEY_INPUT_WIDGET. Calling
    // startActivity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK can throw on
    // Android.
    val intent = Intent(context, AlbumActivity::class.java)
    intent.putExtra("KEY_INPUT_WIDGET", widget)
    intent.putExtra("KEY_INPUT_FUNCTION", 0)
    intent.putExtra("KEY_INPUT_CHOICE_MODE", 2)
    intent.putExtra("KEY_INPUT_COLUMN_COUNT", 2)
    intent.putExtra("KEY_INPUT_ALLOW_CAMERA", true)
    intent.putExtra("KEY_INPUT_LIMIT_COUNT", 1)
    intent.putExtra("KEY_INPUT_FILTER_VISIBILITY", true)
    context.startActivity(intent)
  }
}
