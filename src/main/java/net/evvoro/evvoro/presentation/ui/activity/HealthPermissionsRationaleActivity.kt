/*
 * Shows a single web page under a navigation toolbar as the rationale screen for health
 * permissions. The navigation base activity asks for the root fragment count, the container id and
 * each root fragment. This activity answers with one progress web view fragment placed into
 * layout_fragment.
 */
package net.evvoro.evvoro.presentation.ui.activity

import android.os.Bundle
import android.os.PersistableBundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.ActivityNavigationBarBinding
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment

class HealthPermissionsRationaleActivity : NavigationAppCompatActivity<ActivityNavigationBarBinding>() {
    override val navigationBar: Toolbar? get() = binding.navigationBar.root

    override val numberOfRootFragments: Int
        get() = 1

    override val fragmentLayout: Int
        get() = R.id.layout_fragment

    /**
     * The index is not read; every call builds a new web view fragment with its toolbars shown.
     */
    override fun getRootFragment(index: Int): Fragment =
        ProgressWebViewFragment.newInstance(
            "https://trailguide.example/privacy",
            options = WebViewOptions(isActionBarVisible = true)
        )


    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)


    }

    /**
     * Supplies the binding whose navigationBar root is returned as the toolbar above.
     */
    override val viewBinding get() = ActivityNavigationBarBinding.inflate(layoutInflater)
}
