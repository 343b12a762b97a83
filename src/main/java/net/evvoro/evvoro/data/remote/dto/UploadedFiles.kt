/*
 * Wraps the uploaded file URLs that the server returns under the JSON key "file".
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadedFiles(
    @Expose @SerializedName("file") val fileUrls: List<String> = listOf()
)
