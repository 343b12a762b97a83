// Stand-in for InsGallery (PictureSelector v2 Instagram style): the gallery screen, a grid of MediaStore media to pick from.
package com.luck.picture.lib.instagram

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/** Shows the session's media newest first; taps select (up to maxSelectNum), OK returns them, back or Cancel cancels. */
class PictureSelectorInstagramStyleActivity : Activity() {
    private var model: PictureSelectionModel? = null
    private val media = mutableListOf<LocalMedia>()
    private val selected = mutableListOf<LocalMedia>()
    private var delivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = PictureSelectionModel.current ?: return finish()
        this.model = model
        if (model.requestedOrientation != -1) requestedOrientation = model.requestedOrientation
        // The MediaStore is queried synchronously on the main thread here, whereas PictureSelector
        // loads media in the background.
        media += load(model.chooseMode)
        val grid = GridView(this)
        grid.numColumns = model.imageSpanCount
        grid.adapter = object : BaseAdapter() {
            override fun getCount() = media.size
            override fun getItem(position: Int) = media[position]
            override fun getItemId(position: Int) = media[position].id
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = convertView as? ImageView ?: ImageView(parent.context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    layoutParams = AbsListView.LayoutParams(-1, parent.width / model.imageSpanCount.coerceAtLeast(1))
                }
                val item = media[position]
                model.imageEngine?.loadImage(parent.context, item.path ?: "", view) ?: view.setImageURI(Uri.fromFile(File(item.path ?: "")))
                view.alpha = if (item in selected) 0.5f else 1f
                return view
            }
        }
        grid.setOnItemClickListener { _, view, position, _ ->
            toggle(model, media[position])
            (grid.adapter as BaseAdapter).notifyDataSetChanged()
        }
        val bar = LinearLayout(this)
        bar.addView(Button(this).apply { setText(android.R.string.cancel); setOnClickListener { finish() } })
        bar.addView(Button(this).apply { setText(android.R.string.ok); setOnClickListener { deliver(model) } })
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(grid, LinearLayout.LayoutParams(-1, 0, 1f))
        })
    }

    private fun load(chooseMode: Int): List<LocalMedia> {
        val uris = when (chooseMode) {
            PictureMimeType.ofImage() -> listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            PictureMimeType.ofVideo() -> listOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            else -> listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        }
        val columns = arrayOf(MediaColumns._ID, MediaColumns.DATA, MediaColumns.MIME_TYPE, MediaColumns.WIDTH, MediaColumns.HEIGHT, MediaColumns.DURATION, MediaColumns.DATE_MODIFIED)
        val rows = uris.flatMap { uri ->
            try {
                contentResolver.query(uri, columns, null, null, null)?.use { c ->
                    generateSequence {
                        if (!c.moveToNext()) null
                        else LocalMedia(c.getString(1), c.getLong(5), chooseMode, c.getString(2)).apply {
                            id = c.getLong(0); width = c.getInt(3); height = c.getInt(4); coverPath = c.getLong(6).toString()
                        }
                    }.toList()
                }
            } catch (e: SecurityException) {
                // Without storage permission the grid stays empty, whereas PictureSelector
                // requests the permission itself.
                null
            } ?: emptyList()
        }
        // newest first; the modification time rode in coverPath only for sorting
        return rows.sortedByDescending { it.coverPath?.toLongOrNull() }.onEach { it.coverPath = null }
    }

    private fun toggle(model: PictureSelectionModel, item: LocalMedia) {
        if (selected.remove(item)) return
        if (model.selectionMode == PictureConfig.SINGLE) selected.clear()
        // A tap past maxSelectNum, like an OK below minSelectNum, is ignored without any message
        // here, whereas PictureSelector shows a toast.
        if (selected.size >= model.maxSelectNum) return
        if (model.selectedListener?.onResult(selected) == false) return
        selected += item
    }

    private fun deliver(model: PictureSelectionModel) {
        if (selected.isEmpty() && !model.isReturnEmpty) return
        if (selected.isNotEmpty() && selected.size < model.minSelectNum) return
        if (model.filterListener?.onResult() == false) return
        delivered = true
        model.resultListener?.onResult(selected.toMutableList())
        finish()
    }

    override fun onDestroy() {
        model?.let {
            if (!delivered && isFinishing) it.resultListener?.onCancel()
            if (PictureSelectionModel.current === it) PictureSelectionModel.current = null
        }
        super.onDestroy()
    }
}
