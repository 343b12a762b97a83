/*
 * File helpers for uploads and sharing: Base64 encoding, opening a stream through the content
 * resolver, MIME lookup by extension, wrapping as a multipart part, and building FileProvider
 * content URIs.
 */
package net.evvoro.evvoro.data.local.extensions

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale
import java.util.UUID

fun File.base64Encoding(): Result<String> {
    return try {
        if (path.isNullOrBlank()) throw Exception("Path of file is empty or blank")
        // The whole file is read into memory before encoding. Any failure, including a blank path,
        // comes back as a failure whose message starts with the function name.
        val data = File(this@base64Encoding.absolutePath).readBytes()
        val encoder = Base64.getEncoder()
        val encode = encoder.encodeToString(data)

        Result.success(encode)
    } catch (e: Exception) {
        Result.failure(Error("base64Encoding(): ${e.message ?: "Cannot encoding file to base64"}"))
    }
}

@Throws(FileNotFoundException::class)
fun File.toInputStream(context: Context): InputStream? {
    val uri = Uri.fromFile(this)
    return context.contentResolver.openInputStream(uri)
}

fun File.getMimeType(): String? {
    var url = ""
    try {
        // The name is URL-encoded before the extension lookup, and "+" is changed to %20. For
        // example, "My Trip.JPG" becomes "My%20Trip.JPG", whose extension "jpg" gives image/jpeg.
        url = URLEncoder.encode(this.name, StandardCharsets.UTF_8.toString())
        url = url.replace("+", "%20")
    } catch (e: UnsupportedEncodingException) {
        url = this.name
    }

    return MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url).lowercase(Locale.getDefault()))
}

/**
 * Wrap the file as a "file" form-data part with a random jpg file name
 *
 * @return the part or null if the file is empty
 */
fun File.getMultipartBody(): MultipartBody.Part? {
    val requestBody = this.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    if (length() <= 0L) return null

    // The part is always named "file", with a random UUID .jpg file name whatever the file's real
    // type.
    return MultipartBody.Part.createFormData("file", "${UUID.randomUUID()}.jpg", requestBody)
}

fun File.contentUri(context: Context): Uri {
    // This authority must match a FileProvider declared by the app, and the file must lie in one
    // of its configured paths, otherwise getUriForFile throws.
    return FileProvider.getUriForFile(
        context,
        "net.evvoro.evvoro.fileprovider",
        this
    )
}
