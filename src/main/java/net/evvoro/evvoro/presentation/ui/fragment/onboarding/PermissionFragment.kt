/*
 * Shows the onboarding request for one Permission as a Compose view, with the permission and a
 * free-trial flag passed in through fragment arguments. newInstance writes both values into a
 * Bundle, onCreate reads them back into fields, and Composable passes those fields to
 * PermissionView along with push and pop callbacks.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.compose.runtime.Composable
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.Permission
import net.evvoro.evvoro.presentation.ui.compose.onboarding.PermissionView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

open class PermissionFragment : ComposableBaseFragment() {
    companion object {
        /**
         * Kept in the companion, so a single list is shared by every instance and is not part of
         * the arguments Bundle.
         */
        var permissionsToAskInOnboarding: List<Permission> = emptyList()

        fun newInstance(
            permission: Permission,
            isFreeTrialPro: Boolean,
        ) = PermissionFragment().also {
            it.arguments = Bundle().apply {
                safePutParcelable(BundleKey.PERMISSION, permission)
                putBoolean(BundleKey.IS_FREE_TRIAL_PRO.key, isFreeTrialPro)
            }
        }
    }

    /**
     * These defaults stay in place until onCreate overwrites them, and they remain when no
     * arguments were set.
     */
    private var permission: Permission = Permission.LOCATION
    private var isFreeTrialPro: Boolean = false

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        PermissionView(
            permission = permission,
            isFirstStep = isFreeTrialPro,
            modifier = Modifier.padding(contentPadding),
            pushFragment = { fragmentNavigation?.pushFragment(it) },
            popFragment = { fragmentNavigation?.popFragment() }
        )
    }

    override fun isActionBarVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { bundle ->
            // Falls back to location permission when the argument is missing or unreadable
            permission = try {
                // API 33 and up use the typed lookup. Older levels use the untyped call and a safe
                // cast, which yields null for a value of another type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        BundleKey.PERMISSION.key,
                        Permission::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>(BundleKey.PERMISSION.key) as? Permission
                }
            } catch (e: Exception) {
                Log.e(bundle.TAG, e.toString())
                null
            } ?: Permission.LOCATION

            // Reads false when the key is absent.
            isFreeTrialPro = bundle.getBoolean(BundleKey.IS_FREE_TRIAL_PRO.key)
        }
    }
}
