/*
 * Bridges a WebView blob download into a local file. jsCodeToDownloadFileFromBlobURL builds
 * JavaScript that fetches the blob, reads it as a Base64 data URL and passes it back through
 * parseBase64Data. parseBase64Data then decodes the data and writes it into the app's external
 * Downloads folder. The instance must be registered on the WebView under NAME, because the
 * generated script calls that global name. The mime type and the listener are mutable state read
 * both when the script is built and when data arrives, so set them before injecting the script.
 */
package net.evvoro.evvoro.presentation.ui.webview

import android.content.Context
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import java.io.FileOutputStream
import java.io.IOException
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.fail
import net.evvoro.evvoro.presentation.util.DateUtils

/**
 * Used to add the JS code to webview, once the parseBase64Data(data: String?) is
 * executed, it will transform the Base64 String to Array of Bytes and create a gpx file in the
 * Environment.DIRECTORY_DOWNLOADS folder returned by context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
 * with name represented by the String in fileName and downloadBlobGpxSuccessListener will be executed
 * with the following detail of the file or the error if exists.
 *
 * @property context host for some environmental variables
 */
class DownloadBlobJSInterface(
    val context: Context
) {
    // Mime type used for the request header and the data URL prefix
    // By default "application/gpx+xml" for evvoro
    private var mimeType = "application/gpx+xml"

    /**
     * Computed once per instance from epoch milliseconds, so every download through the same
     * instance writes to the same name, e.g. evvoro-1700000000000.gpx.
     */
    private var fileName = "evvoro-${DateUtils.now()}.gpx"

    // Interface that has callbacks for DownloadBlobGpxSuccessListener
    interface DownloadBlobGpxSuccessListener {
        fun onSuccess(path: String)
        fun onFailed(error: Error)
    }

    /**
     * Optional; while null, neither success nor failure is reported to anyone.
     */
    private var downloadBlobGpxSuccessListener: DownloadBlobGpxSuccessListener? = null

    /**
     * Transform the Base64String retrieved from webview to Array of Bytes and create a file locally.
     *
     * @param data String Base64 encoding
     */
    private fun parseBase64DataToGPX(data: String) {
        try {
            val directPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?: fail(TAG, "Cannot get the Environment.DIRECTORY_DOWNLOADS folder")
            val decoded: ByteArray
            // remove 'data:' + mimeType + ';base64'
            val truePartData = data.replace("data:${mimeType};base64,", "")
            // Only an exact "data:<mimeType>;base64," prefix is stripped before decoding, so the
            // mime type must match the type FileReader reports; e.g.
            // "data:application/gpx+xml;base64,PGd..." leaves "PGd...".
            decoded = Base64.decode(truePartData, Base64.DEFAULT)
            // The same path string built here is what onSuccess receives.
            val filePath = "${directPath}/${fileName}"
            FileOutputStream(filePath).use { file ->
                file.write(decoded)
                file.flush()
            }
            // Return the filePath
            downloadBlobGpxSuccessListener?.onSuccess(filePath)
        } catch (error: IOException) {
            // I/O failures are logged and wrapped in an Error for the listener instead of being
            // rethrown.
            Log.e(TAG, "convertBase64StringToGPX(): ${error.message}")
            downloadBlobGpxSuccessListener?.onFailed(Error(error))
        }
    }

    /**
     * Given the blobUrl in string, generate a JS String
     * for injecting into Webview to initialize a XMLHttpRequest
     *
     * @param blobUrl String with the blob URL
     * @return String JS code
     */
    fun jsCodeToDownloadFileFromBlobURL(blobUrl: String): String {
        // Any URL containing "blob" anywhere qualifies, while any other URL gets a script that
        // only logs. The mime type is fixed into the request header at this point, but prefix
        // stripping reads it later, so changing it in between makes the two disagree.
        return if (blobUrl.contains("blob")) {
            "javascript: var xhr = new XMLHttpRequest();" +
                "xhr.open('GET', '${blobUrl}', true);" +
                "xhr.setRequestHeader('Content-type','${mimeType}');" +
                "xhr.responseType = 'blob';" +
                "xhr.onload = function(e) {" +
                "    if (this.status == 200) {" +
                "        var blobPdf = this.response;" +
                "        var reader = new FileReader();" +
                "        reader.readAsDataURL(blobPdf);" +
                "        reader.onloadend = function() {" +
                "            base64data = reader.result;" +
                "            ${NAME}.parseBase64Data(base64data);" +
                "        }" +
                "    }" +
                "};" +
                "xhr.send();"
        } else {
            "javascript: console.log('It is not a Blob URL');"
        }
    }

    /**
     * Function to make accessible in JS. JS can call this function and use the String output
     * for further conversion
     *
     * @param data String Base64 encoding and accessible in JS, if null, it won't do anything
     */
    @Suppress("unused")
    @JavascriptInterface
    fun parseBase64Data(data: String?) {
        // WebView calls this on its own background thread, so listener callbacks run there rather
        // than on the main thread; a null payload is ignored and no callback fires.
        if (data != null)
            parseBase64DataToGPX(data)
    }

    /**
     * Returns this so setup can be chained, e.g.
     * DownloadBlobJSInterface(ctx).setMimeType(...).setDownloadBlobGpxSuccessListener(...).
     */
    fun setDownloadBlobGpxSuccessListener(downloadBlobGpxSuccessListener: DownloadBlobGpxSuccessListener): DownloadBlobJSInterface {
        this.downloadBlobGpxSuccessListener = downloadBlobGpxSuccessListener
        return this
    }

    fun setMimeType(mimeType: String): DownloadBlobJSInterface {
        this.mimeType = mimeType
        return this
    }

    companion object {
        /**
         * Global object name the generated script calls; it must equal the name passed to
         * addJavascriptInterface.
         */
        const val NAME = "DownloadBlobJSInterface"
    }
}
