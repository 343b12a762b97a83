package net.evvoro.evvoro.start

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Not a test (surefire's name patterns skip it): the body of [RunApp]. Builds MainActivity through
 * EvvoroApplication with the manifest's launcher intent, saves a screenshot and prints the visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSession {
    @Test
    fun run() {
        val context = AppHost.start()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                println("[app] screen: ${Screen.save(root, "start").absolutePath}")
                Screen.texts(root).forEach { println("[app] text: $it") }
            }
        }
    }
}
