/*
 * The app settings page over R.xml.preferences. backUp copies the database files and the hike
 * folder into the first external files directory, where AppDatabase.restoreBackups finds them.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.os.Bundle
import android.util.Log
import java.io.File
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.AppDatabase
import net.evvoro.evvoro.presentation.util.ToastManager

class SettingFragment : BasePreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)
    }

    /** Copies the backup candidates; a toast tells how it went. */
    fun backUp() {
        val context = context ?: return
        val backupDir = context.getExternalFilesDirs(null).firstOrNull()
        val done = backupDir != null && try {
            val files = AppDatabase.databaseList(context) + File(context.filesDir, "hikes")
            files.filter { isBackupCandidate(it) }.forEach { it.copyRecursively(File(backupDir, it.name), overwrite = true) }
            true
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            false
        }
        if (done) ToastManager.show(context, getString(R.string.general_done))
    }

    companion object {
        fun newInstance() = SettingFragment()

        /** A listed database file or hike folder that exists. */
        @JvmStatic
        fun isBackupCandidate(file: File) = file.exists()
    }
}
