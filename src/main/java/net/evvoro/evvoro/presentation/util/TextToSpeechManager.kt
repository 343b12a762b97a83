/*
 * Speaks short prompts in the app's language. A message given before the engine is ready is kept
 * and spoken once it is; a newer message replaces the one being spoken.
 */
package net.evvoro.evvoro.presentation.util

import android.content.Context
import android.speech.tts.TextToSpeech
import net.evvoro.evvoro.presentation.util.extensions.locale

class TextToSpeechManager(context: Context) : TextToSpeech.OnInitListener {
    private val locale = context.locale
    private val textToSpeech = TextToSpeech(context.applicationContext, this)
    private var isReady = false
    private var pendingMessage: String? = null

    override fun onInit(status: Int) {
        isReady = status == TextToSpeech.SUCCESS
        if (isReady) {
            textToSpeech.language = locale
            pendingMessage?.let { speak(it) }
        }
        pendingMessage = null
    }

    fun speak(message: String) {
        if (!isReady) {
            pendingMessage = message
            return
        }
        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, message.hashCode().toString())
    }

    fun stop() {
        pendingMessage = null
        if (isReady) textToSpeech.stop()
    }

    fun shutdown() {
        pendingMessage = null
        isReady = false
        textToSpeech.shutdown()
    }
}
