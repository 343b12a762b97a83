package net.evvoro.evvoro.start

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import localserver.LocalServer
import net.evvoro.evvoro.data.remote.api.RequestManager
import org.robolectric.Robolectric

/**
 * The app's host under Robolectric: the local server (one for the test JVM) and what Android does at
 * process start that Robolectric leaves out (the manifest's content providers, such as androidx.startup's).
 */
object AppHost {
    val server: LocalServer by lazy { LocalServer.start() }

    /** Starts the app's providers and points RequestManager at the local server; returns the app. */
    @Suppress("UNCHECKED_CAST")
    fun start(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.filter { it.name.startsWith("androidx.startup") || it.name.startsWith("com.facebook") }
            ?.forEach { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority) }
        RequestManager.baseUrl = server.baseUrl()
        RequestManager.initialize(app)
        return app
    }
}
