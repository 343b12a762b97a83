package net.evvoro.evvoro.data

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference
import net.evvoro.evvoro.EvvoroApplication

/**
 * The app the data tests run in: a plain Application that is EvvoroApplication's context from the start
 * (what EvvoroApplication.onCreate sets first), since the manifest's widget receivers read the preferences
 * while the app is being created.
 */
class DataTestApp : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        EvvoroApplication::class.java.getDeclaredField("contextWeakReference").apply { isAccessible = true }.set(null, WeakReference(this))
    }
}
