/*
 * Shows the About Us settings screen: it loads the about-us preference XML, sets the title,
 * applies that XML's defaults and fills the inherited preferenceClickFuncMap with one handler per
 * link row. Each handler is keyed by the string form of a PreferenceKey. Blog and social rows open
 * a Custom Tabs page, and the Facebook, Instagram and Threads pages are picked from the device
 * locale. Legal and about rows open through show, with a WebViewOptions title taken from string
 * resources. Handlers call requireContext() only when clicked, so they need the fragment to still
 * be attached at that moment.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.net.Uri
import android.os.Bundle
import androidx.preference.Preference
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import net.evvoro.evvoro.presentation.util.extensions.openUriWithCustomTabsIntent
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

/**
 * Adds only preference setup and click handlers on top of BasePreferenceFragmentCompat.
 */
class AboutUsSettingFragment : BasePreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_about_us)
        setTitle(safeGetString(R.string.settings_type_about_us))

        PreferencesHelper.setDefaultValues(requireContext(), R.xml.preferences_about_us, false)

        // Handlers are registered after the preferences are loaded. Each onCreatePreferences call
        // registers them again, and the map assignment overwrites the same keys.
        initPreferenceClickFuncMap()
    }

    /**
     * Each key must equal the toString() of the PreferenceKey for its row, because that string is
     * the only link between a row and its handler; a row with no entry gets no handler from here.
     */
    private fun initPreferenceClickFuncMap() {
        preferenceClickFuncMap[PreferenceKey.MEDIUM.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                requireContext().openUriWithCustomTabsIntent(Uri.parse(UrlString.OFFICIAL_BLOG.url))
            }
        }
        preferenceClickFuncMap[PreferenceKey.FACEBOOK.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                // The locale is read at click time, so after a language change the matching page
                // opens without registering the handler again.
                requireContext().openUriWithCustomTabsIntent(Uri.parse(UrlString.Companion.facebookPage(requireContext().getLocale()).url))
            }
        }
        preferenceClickFuncMap[PreferenceKey.INSTAGRAM.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                requireContext().openUriWithCustomTabsIntent(Uri.parse(UrlString.Companion.instagram(requireContext().getLocale()).url))
            }
        }
        preferenceClickFuncMap[PreferenceKey.THREADS.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                requireContext().openUriWithCustomTabsIntent(Uri.parse(UrlString.Companion.threads(requireContext().getLocale()).url))
            }
        }
        // Unlike the social rows, document rows go through show, which takes the page Uri plus
        // WebViewOptions carrying the localized title.
        preferenceClickFuncMap[PreferenceKey.ABOUT.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                show(Uri.parse("https://trailsapp.example/about"), WebViewOptions(safeGetString(R.string.settings_view_item_title_about_us)))
            }
        }
        preferenceClickFuncMap[PreferenceKey.TERMS_OF_SERVICE.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                show(Uri.parse("https://trailsapp.example/terms"), WebViewOptions(safeGetString(R.string.general_terms_of_service)))
            }
        }
        preferenceClickFuncMap[PreferenceKey.PRIVACY_POLICY.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                show(Uri.parse("https://trailsapp.example/privacy"), WebViewOptions(safeGetString(R.string.general_privacy_policy)))
            }
        }
        preferenceClickFuncMap[PreferenceKey.COMMUNITY_GUIDELINES.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                show(Uri.parse("https://trailsapp.example/community-guidelines"), WebViewOptions(safeGetString(R.string.settings_view_item_title_community_guidelines)))
            }
        }
        preferenceClickFuncMap[PreferenceKey.COPYRIGHT.toString()] = object : PreferenceClickFunc<Preference> {
            override fun apply(preference: Preference) {
                show(Uri.parse(UrlString.COPYRIGHT.url), WebViewOptions(safeGetString(R.string.general_copyright)))
            }
        }
    }

    companion object {
        /**
         * Plain factory: no arguments are set on the fragment, so this is the same as calling the
         * constructor.
         */
        fun newInstance(): AboutUsSettingFragment {
            return AboutUsSettingFragment()
        }
    }
}
