/*
 * Shows the Pro reviews for a single tab, ME or OTHERS, as a Compose view backed by a
 * ProReviewViewModel. onCreate reads the tab from the arguments that newInstance wrote and builds
 * the view model from it, so the view model exists before any view or menu code touches it.
 * onViewCreated sets the title, starts watching the view model's progressScenario, and, on the ME
 * tab only, installs a ProReviewMenuProvider. That provider is installed again whenever progress
 * returns to NONE, so its edit item can follow the loaded reviews.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.ProReviewTabIndex
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.ProReviewsView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.viewmodel.ProReviewViewModel

class ProReviewFragment : ComposableBaseFragment() {

    /**
     * Assigned only in onCreate; Composable, registerFlows and the menu provider all read it, so
     * they must not run before onCreate.
     */
    lateinit var proReviewViewModel : ProReviewViewModel
    /**
     * Defaults to ME when the arguments carry no tab or hold an unreadable one.
     */
    var proReviewTabIndex : ProReviewTabIndex = ProReviewTabIndex.ME

    private fun registerFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // snapshotFlow emits the current value when collection starts, then emits again only
            // when the snapshot state it reads produces a different value.
            snapshotFlow { proReviewViewModel.progressScenario }
                .collect {
                    // The OTHERS tab never gets the menu, so only the ME tab offers editing.
                    if (it == ProgressScenario.NONE && proReviewTabIndex == ProReviewTabIndex.ME) {
                        updateMenuProvider()
                    }
                }
        }
    }

    fun updateMenuProvider() {
        // A fresh provider bound to this fragment makes the menu callbacks read this fragment's
        // view model.
        menuProvider = ProReviewMenuProvider(this)
    }

    @Composable
    override fun Composable(contentPadding : PaddingValues) {
        val height = dimensionResource(R.dimen.spacing_large)

        // The content padding from the host is applied first, then the extra horizontal and
        // vertical spacing inside it.
        ProReviewsView(
            proReviewViewModel,
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_x_large),
                    vertical = height
                )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also { arg ->
            if (arg.containsKey(BundleKey.PRO_REVIEW_TAB_INDEX.key)) {
                // Android 13 (TIRAMISU) and later use the typed getParcelable; older versions use
                // the untyped call with a safe cast, which yields null when the stored value is
                // not a ProReviewTabIndex.
                val value: ProReviewTabIndex? = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arg.getParcelable(
                            BundleKey.PRO_REVIEW_TAB_INDEX.key,
                            ProReviewTabIndex::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        arg.getParcelable<Parcelable>(BundleKey.PRO_REVIEW_TAB_INDEX.key) as? ProReviewTabIndex
                    }
                } catch (e : Exception) {
                    // A read failure is logged and treated like a missing value.
                    Log.e(arg.TAG, e.toString())
                    null
                }
                // Example: an unreadable value gives null here, so the tab stays ME.
                proReviewTabIndex = value ?: ProReviewTabIndex.ME
            }
        }
        // One view model is created per onCreate and is bound to this fragment's tab.
        proReviewViewModel = ProReviewViewModel(
            proReviewTabIndex = proReviewTabIndex
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(safeGetString(R.string.pro_review_paging_view_navigation_title_reviews_for_evvoro_pro))
        registerFlows()

        // Installs the menu at once for ME, without waiting for the progress flow to report NONE.
        if (proReviewTabIndex == ProReviewTabIndex.ME) {
            updateMenuProvider()
        }
    }

    companion object {
        /**
         * Stores the tab under the same key that onCreate reads. Arguments survive fragment
         * recreation, whereas a constructor parameter would not.
         */
        fun newInstance(proReviewTabIndex: ProReviewTabIndex) : ProReviewFragment {
            val pro = ProReviewFragment()
            val arg = Bundle()

            arg.safePutParcelable(
                BundleKey.PRO_REVIEW_TAB_INDEX,
                proReviewTabIndex
            )
            pro.arguments = arg

            return pro
        }
    }
}
