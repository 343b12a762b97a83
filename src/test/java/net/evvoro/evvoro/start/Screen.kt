/*
 * Reads what a window shows. texts walks the view tree depth first, taking each TextView's text
 * and, on a Compose root, the Text and EditableText of its unmerged semantics nodes, then drops
 * blank entries. save draws the view into a bitmap and writes it as a PNG under
 * target/screenshots.
 */
package net.evvoro.evvoro.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File

/** What a person sees: the visible texts of a window (views and Compose), and a PNG of it. */
object Screen {
    fun texts(view: View): List<String> {
        // isShown is false when this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown) return emptyList()
        val out = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewRootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out.filter { it.isNotBlank() }
    }

    fun save(view: View, name: String): File {
        // A view that has not been laid out has a width or height of 0, which createBitmap
        // rejects, so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
