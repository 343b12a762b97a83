/*
 * Hosts a single PricingFragment inside the navigation base activity, which gets the binding,
 * fragment container and root fragment through these overrides. The pricing source comes from the
 * intent and is passed to the fragment.
 */
package net.evvoro.evvoro.presentation.ui.activity

import android.os.Build
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.databinding.ActivityNavigationBarBinding
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.ui.fragment.PricingFragment

/**
 * Activity that hosts a [PricingFragment].
 */
class PricingActivity : NavigationAppCompatActivity<ActivityNavigationBarBinding>() {

    override val viewBinding get() = ActivityNavigationBarBinding.inflate(layoutInflater)

    override val fragmentLayout get() = R.id.layout_fragment

    /**
     * Hides the included navigation bar and returns null, so the base class gets no toolbar.
     */
    override val navigationBar: Toolbar? get() {
        binding.navigationBar.root.isGone = true
        return null
    }

    override val numberOfRootFragments get() = 1

    override fun getRootFragment(index: Int): Fragment {
        val key = IntentKey.PRICING_SOURCE
        // API 33 and later use the typed overload, and older versions use the deprecated one with
        // a safe cast. A missing or mismatched extra becomes UNKNOWN.
        val pricingSource = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(key.key, PricingSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(key.key) as? PricingSource
        }) ?: PricingSource.UNKNOWN
        return PricingFragment.newInstance(pricingSource)
    }

}
