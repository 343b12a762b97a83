/*
 * Sets up and opens the album picker library for choosing a photo. initialize wraps a MediaLoader
 * in an AlbumConfig and stores it once in Album.config. showPhotoGallery places the
 * caller's result and cancel callbacks in static fields of AlbumActivity, then starts that
 * activity with a widget and option extras.
 */
package net.evvoro.evvoro.data.local.media

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView

import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.AlbumLoader
import com.yanzhenjie.album.AlbumUtils
import com.yanzhenjie.album.api.widget.Widget
import com.yanzhenjie.album.app.album.AlbumActivity

import java.util.ArrayList
import java.util.Locale

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.loadUrl

object AlbumManager {
  /**
   * Both overloads end in the same loadUrl call, with the context given at construction: an
   * AlbumFile is loaded by its path.
   */
  class MediaLoader(private val context: Context) : AlbumLoader {
    override fun load(imageView: ImageView, albumFile: AlbumFile) =
      load(imageView, albumFile.path)

    override fun load(imageView: ImageView, url: String) =
      imageView.loadUrl(url, context, null, null)
  }

  fun initialize(context: Context) {
    val mediaLoader = MediaLoader(context)

    val config = AlbumConfig().apply {
      this.mediaLoader = mediaLoader
      locale = Locale.getDefault()
    }

    // Only the first call takes effect. A later call keeps the stored config and only logs a
    // warning, so its MediaLoader and context are dropped. The default locale is read once, when
    // the config is built.
    if (Album.config == null) {
      Album.config = config
    } else {
      Log.w("Album", IllegalStateException("Illegal operation, only allowed to configure once."))
    }
  }

  fun showPhotoGallery(context: Context, onResult: (ArrayList<AlbumFile>) -> Unit, onCancel: (String) -> Unit) {
    // This widget is built but not handed to the picker.
    val widgetBuilder = Widget.Builder(context, 2).apply {
      statusBarColor = context.getColor(2131099680)
      toolBarColor = context.getColor(2131099678)
      navigationBarColor = context.getColor(2131099679)
      title = context.getString(2131951787)
      mediaItemCheckSelector = AlbumUtils.getColorStateList(context.getColor(2131099687), context.getColor(2131099678))
      bucketItemCheckSelector = AlbumUtils.getColorStateList(context.getColor(2131099687), context.getColor(2131099678))
    }
    val buttonSelector = AlbumUtils.getColorStateList(context.getColor(2131099678), context.getColor(2131099680))
    val buttonStyle = Widget.ButtonStyle().apply {
      uiStyle = 2
      this.buttonSelector = buttonSelector
    }
    widgetBuilder.buttonStyle = buttonStyle
    widgetBuilder.build()

    val widget = Widget.Builder(context, 1).apply {
      title = context.getString(R.string.general_photos)
      toolBarColor = context.getColor(R.color.primary)
      statusBarColor = context.getColor(R.color.primary)
    }.build()

    // The callbacks are kept in static fields, so each call replaces the callbacks set by any
    // earlier call.
    AlbumActivity.sResult = Action<ArrayList<AlbumFile>> { onResult(it) }
    AlbumActivity.sCancel = Action<String> { onCancel(it) }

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
