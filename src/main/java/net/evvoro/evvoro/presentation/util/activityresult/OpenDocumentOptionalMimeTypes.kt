/*
 * The system document picker, where giving no MIME types means any type of document.
 */
package net.evvoro.evvoro.presentation.util.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

class OpenDocumentOptionalMimeTypes : ActivityResultContracts.OpenDocument() {
    override fun createIntent(context: Context, input: Array<String>): Intent =
        super.createIntent(context, input.ifEmpty { arrayOf("*/*") })
}
