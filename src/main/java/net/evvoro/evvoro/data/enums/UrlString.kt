/*
 * Collects the fixed web, asset and file addresses the app opens, and picks a regional social page
 * for a given Locale. The three companion functions share one rule: they compare the locale's
 * localeString with that of the Hong Kong Traditional Chinese language and return the HK entry on
 * a match. Every other locale, English included, gets the TW entry.
 */
package net.evvoro.evvoro.data.enums

import net.evvoro.evvoro.common.enums.Language
import net.evvoro.evvoro.common.extensions.localeString
import java.util.Locale

enum class UrlString(val url: String) {

    APP_DOWNLOAD(url = "https://app.trailnotes.example/download"),
    /**
     * Points to a bundled HTML file in the app's assets, not a web page.
     */
    COPYRIGHT(url = "file:///android_asset/en-us/copyright.html"),
    BLANK(url = "about:blank"),
    FACEBOOK_PAGE_TW(url = "https://www.facebook.com/TrailnotesTaiwan"),
    FACEBOOK_PAGE_HK(url = "https://www.facebook.com/trailnoteshongkong"),
    FACEBOOK_PAGE_IN_FB_MESSENGER(url = "https://m.me/TrailnotesTaiwan?ref=android"),
    GEAR_LIST_CSV_TEMPLATE(url = "https://drive.google.com/file/d/EXAMPLE_FILE_ID/view"),
    EVVORO_PRO_TEAM(url = "https://links.trailnotes.example/proteam"),
    LINE(url = "https://line.me/R/ti/p/@trailnotes"),
    INSTAGRAM_TW(url = "https://www.instagram.com/trailnotes.tw"),
    INSTAGRAM_HK(url = "https://www.instagram.com/trailnotes.hk"),
    THREADS_TW(url = "https://www.threads.com/@trailnotes.tw"),
    THREADS_HK(url = "https://www.threads.com/@trailnotes.hk"),
    OFFICIAL_BLOG(url = "https://medium.com/trailnotes-blog"),
    OFFICIAL_TRAIL_SUGGESTION(url = "https://forms.gle/EXAMPLE_FORM_ID_1"),
    SUPPORT_CENTER_WEBSITE(url = "https://support.trailnotes.example"),
    EVVORO_STORE(url = "https://store.trailnotes.example"),
    MAP_3D_FLYOVER_VIDEO(url = "asset:///videos/Map3DFlyoverVideo.mp4"),
    DEVICE_CONNECTION(url = "https://forms.gle/EXAMPLE_FORM_ID_2"),
    ROUTE_PLANNER_VIDEO(url = "asset:///videos/RoutePlanner.mp4");

    companion object {

        fun facebookPage(locale: Locale): UrlString {
            // Only an exact localeString match picks HK; any locale whose localeString differs,
            // however close, falls back to TW.
            return if (locale.localeString == Language.TRADITIONAL_CHINESE_HONG_KONG.locale.localeString) {
                FACEBOOK_PAGE_HK
            } else {
                FACEBOOK_PAGE_TW
            }
        }

        fun instagram(locale: Locale): UrlString {
            return if (locale.localeString == Language.TRADITIONAL_CHINESE_HONG_KONG.locale.localeString) {
                INSTAGRAM_HK
            } else {
                INSTAGRAM_TW
            }
        }

        fun threads(locale: Locale): UrlString {
            return if (locale.localeString == Language.TRADITIONAL_CHINESE_HONG_KONG.locale.localeString) {
                THREADS_HK
            } else {
                THREADS_TW
            }
        }
    }
}
