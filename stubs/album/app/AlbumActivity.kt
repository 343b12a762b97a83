// Stand-in for the Album picker library: its picker screen, which asks the system picker for one image and hands back a copy in the cache.
package com.yanzhenjie.album.app.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.AlbumFile
import java.io.File

class AlbumActivity : Activity() {

    companion object {
        @JvmField var sResult: Action<ArrayList<AlbumFile>>? = null
        @JvmField var sCancel: Action<String>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (resultCode == RESULT_OK && uri != null) {
            val file = File.createTempFile("album", null, cacheDir)
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            sResult?.onAction(arrayListOf(AlbumFile(file.path)))
        } else {
            sCancel?.onAction("cancelled")
        }
        finish()
    }
}
