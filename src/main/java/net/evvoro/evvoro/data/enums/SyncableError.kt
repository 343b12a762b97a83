/*
 * Lists the reasons an item cannot sync, each paired with the string resource that explains it to
 * the user.
 */
package net.evvoro.evvoro.data.enums

import androidx.annotation.StringRes
import net.evvoro.evvoro.R

enum class SyncableError(@StringRes val stringID: Int) {

    PERMISSION_DENIED(stringID = R.string.syncable_error_permission_denied),
    NOT_ON_EVVORO_CLOUD(stringID = R.string.syncable_error_activity_data_is_not_found_on_evvoro_cloud),
    NOT_FULLY_SYNCED(stringID = R.string.syncable_error_not_full_synced)
}
