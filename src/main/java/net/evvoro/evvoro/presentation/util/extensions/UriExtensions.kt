/*
 * Classifies Android URIs and routes them to the right handler. Extension properties decide
 * whether a link is on the official site, which section it points to, and whether it belongs in
 * custom tabs or native screens. open, openWeb and openUriInNative then send each link to an
 * external app, a custom tab, an in-app web view dialog, or a tab switch posted on EventBus.
 * Branch order matters throughout, because earlier checks claim links before later ones see them.
 * The remaining functions rebuild query strings and copy content-URI data into a temp file,
 * reporting failures through Result instead of throwing.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.quadetix.sdk.util.Utils
import com.appsflyer.AppsFlyerLib
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.common.extensions.round
import net.evvoro.evvoro.data.enums.Host
import net.evvoro.evvoro.data.enums.NativePath
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.enums.RemoteConfigKey
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.local.extensions.contentUri
import net.evvoro.evvoro.data.local.file.FileUtils
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.config.RemoteConfigManager
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.analytics.enums.UTMCampaign
import net.evvoro.evvoro.presentation.analytics.enums.UTMMedium
import net.evvoro.evvoro.presentation.analytics.enums.UTMSource
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.ExploreType
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.DialogListener
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.activity.NavigationAppCompatActivity
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProReviewEditorBottomSheetDialog
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProgressWebViewRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.ProReviewSettingFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * True only for official-site URIs that are nearby searches or whose path contains one of the
 * listed fragments. Matching is by substring, so "/hikes/123" and "/hikes-abc" both count.
 */
val Uri.isLocationBased
    get() = isOfficialWebsite && (
            isNearbySearch || listOf(
                "/hikes",
                "/for-you",
                "/hike-heatmap",
                "/events",
                "/posts",
                "/explore"
            ).any {
                // A null path gives null here, and comparing null with true yields false.
                path?.contains(
                    it
                ) == true
            })

val Uri.isNearbySearch
    get() = isSearchHikes || isSearchTrails

/**
 * Excludes the bare listing page: "/trails" ends in the segment "trails" and gives false, while
 * "/trails/42" gives true.
 */
val Uri.isTrailDetails: Boolean
    get() = isOfficialWebsite && path?.contains("/trails") == true && lastPathSegment != "trails"

val Uri.isHikeDetails: Boolean
    get() = isOfficialWebsite && path?.contains("/hikes") == true && lastPathSegment != "hikes"

/**
 * "/maps" must match exactly, so "/maps/x" is false, while any path containing "/routes" is true.
 */
val Uri.isRoutePlanner: Boolean
    get() = isOfficialWebsite && (path == "/maps" || path?.contains("/routes") == true)

val Uri.isFileUri: Boolean
    get() = scheme == "file"

val Uri.isContentUri: Boolean
    get() = scheme == "content"

val Uri.isSearchHikes: Boolean
    get() = isOfficialWebsite && path?.contains(ExploreType.ACTIVITIES.urlPath) == true

val Uri.isSearchTrails: Boolean
    get() = isOfficialWebsite && path?.contains(ExploreType.TRAILS.urlPath) == true

val Uri.pathExtension: String
    get() =
        MimeTypeMap.getFileExtensionFromUrl(toString())

/**
 * Content URIs ask the ContentResolver for the provider's declared type. Other URIs have their
 * type guessed from the URL's extension, lowercased so "GPX" and "gpx" map alike. The result is
 * null when nothing maps.
 */
fun Uri.mimeType(context: Context): String? {
    return if (isContentUri) {
        context.contentResolver.getType(this)
    } else {
        val extension = MimeTypeMap.getFileExtensionFromUrl(toString())
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
        type
    }
}

fun Uri.open(
    context: Context,
    fragmentNavigation: BaseFragment.FragmentNavigation?,
    options: WebViewOptions? = WebViewOptions(),
    listener: DialogListener? = null,
): Boolean {
    // Every branch returns true, so the result only says that the URI was taken on, not that
    // something visible opened.
    return when (scheme) {
        "fb" -> {
            // Falls back to the web page when the app can't handle the link
            context.openUriWithIntent(this) {
                context.openUriWithCustomTabsIntent(Uri.parse(UrlString.facebookPage(context.locale).url))
            }
            true
        }
        "line" -> {
            // As with the other app schemes, a fixed web page in a custom tab is the fallback when
            // no installed app takes the link.
            context.openUriWithIntent(this) {
                context.openUriWithCustomTabsIntent(Uri.parse(UrlString.LINE.url))
            }
            true
        }
        "instagram" -> {
            context.openUriWithIntent(this) {
                context.openUriWithCustomTabsIntent(Uri.parse(UrlString.instagram(context.locale).url))
            }
            true
        }
        "http", "https" -> {
            // openWeb returns false only for links it declines. With null options these are
            // YouTube or Maps-directions links that no app can open, and official-site links
            // outside the native paths; they then open in a custom tab.
            if (!openWeb(context, fragmentNavigation, options, listener)) {
                if (options != null) {
                    showWebView(context, options, listener)
                } else {
                    context.openUriWithCustomTabsIntent(this)
                }
            }
            true
        }

        else -> {
            // Local files and content are handed to the main fragment's import, with file paths
            // converted to a content URI first. The flag is true below Android Q (API 29). When
            // the context is not MainActivity, nothing happens but true is still returned.
            if (isContentUri || (isFileUri && !path.isNullOrBlank())) {
                (context as? MainActivity)?.mainFragment?.import(
                    uri = if (isContentUri) this else File(path).contentUri(context),
                    triggerImportFileImmediately = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                )
                true
            } else {
                // Any other scheme goes to the system as an intent. Exceptions, such as no
                // matching activity, are logged and swallowed.
                try {
                    context.openUriWithIntent(this)
                } catch (e: Exception) {
                    Log.e(this.TAG, e.toString())
                }
                true
            }
        }
    }
}

fun Uri.openWeb(
    context: Context,
    fragmentNavigation: BaseFragment.FragmentNavigation?,
    options: WebViewOptions? = WebViewOptions(),
    listener: DialogListener? = null,
): Boolean {
    // Non-web schemes always return false, leaving the caller to choose a fallback.
    return if (this.scheme == "http" || this.scheme == "https") {
        when {
            // Custom-tab links take precedence over every other rule, including official-site
            // native routing.
            isSafariHandling -> {
                context.openUriWithCustomTabsIntent(this)
                true
            }

            // YouTube links open in a native app when some activity resolves ACTION_VIEW for them.
            // Otherwise they use the in-app web view when options exist, or return false.
            host?.contains("youtube.com") == true -> {
                if (Utils.isIntentSupported(context, Intent(Intent.ACTION_VIEW, this))) {
                    context.openUriWithIntent(this)
                    true
                } else {
                    options?.let {
                        showWebView(context, it, listener)
                        true
                    } ?: false
                }
            }

            // Google Maps direction links follow the same pattern: an external app if one
            // resolves, otherwise the web view or false.
            host?.contains("google.com") == true && path?.contains("/maps/dir/") == true -> {
                if (Utils.isIntentSupported(context, Intent(Intent.ACTION_VIEW, this))) {
                    context.openUriWithIntent(this)
                    true
                } else {
                    options?.let {
                        showWebView(context, it, listener)
                        true
                    } ?: false
                }
            }

            // The host must equal the deep-link domain exactly. The link is handed to the
            // AppsFlyer SDK to resolve and is always claimed.
            host == Host.APPS_FLYER_ONE_LINK_DOMAIN.host -> {
                val intent = Intent(Intent.ACTION_VIEW, this)
                AppsFlyerLib.getInstance().performOnDeepLinking(intent, context)
                true
            }

            // With options present, native routing is tried first and anything it declines opens
            // in the in-app web view, so this branch always returns true.
            options != null -> {
                if (openUriInNative(context, fragmentNavigation, options, listener)) {
                    true
                } else {
                    showWebView(context, options, listener)
                    true
                }
            }

            // Without options only native paths are tried, using default options, and
            // openUriInNative's result is passed back as is.
            isNativeHandling -> {
                openUriInNative(context, fragmentNavigation, WebViewOptions(), listener)
            }

            else -> {
                false
            }
        }
    } else {
        false
    }
}

/**
 * Does nothing unless the context is a FragmentActivity, because the root web-view fragment needs
 * its fragment manager to be shown.
 */
private fun Uri.showWebView(
    context: Context,
    options: WebViewOptions,
    listener: DialogListener?,
) {
    (context as? FragmentActivity)?.let { activity ->
        ProgressWebViewRootFragment.newInstance(url = toString(), options, listener).safeShow(
            activity.supportFragmentManager,
        )
    }
}

/**
 * A narrower router that skips the scheme check and the YouTube, Maps and deep-link cases. It
 * returns false for anything neither custom-tab nor native, so the caller can fall back.
 */
fun Uri.navigateURLWithNativeWay(
    context: Context,
    fragmentNavigation: BaseFragment.FragmentNavigation?,
    webViewOptions: WebViewOptions = WebViewOptions(),
    listener: DialogListener? = null,
): Boolean {
    return when {
        isSafariHandling -> {
            context.openUriWithCustomTabsIntent(this)
            true
        }

        isNativeHandling -> {
            openUriInNative(context, fragmentNavigation, webViewOptions, listener)
        }

        else ->
            false
    }
}

/**
 * Handles official-site URIs only. It logs an analytics event for each one, even when no path
 * matches, then dispatches on the first path segment. It returns true when a case claims the link
 * and false otherwise.
 */
fun Uri.openUriInNative(
    context: Context,
    fragmentNavigation: BaseFragment.FragmentNavigation?,
    webViewOptions: WebViewOptions,
    listener: DialogListener?,
): Boolean {
    if (this.isOfficialWebsite) {
        // Event name is built from the path segments plus the UTM source
        val logName =
            pathSegments.toMutableList()
                .apply {
                    // For example, "/hikes/123?utm_source=app" gives the event name
                    // "hikes_123_app"; without utm_source it is "hikes_123".
                    this@openUriInNative.getQueryParameter("utm_source")?.let { add(it) }
                }.joinToString("_")
        AnalyticsManager.logEvent(logName, mapOf(AnalyticsEventParameter.URL.value to toString()))
        // A root URL has no segments, so it skips every case and returns false.
        val firstPathComponent = pathSegments.firstOrNull()
        if (firstPathComponent != null) {
            when {
                // Login and signup links both just switch to the Me tab.
                listOf(NativePath.LOGIN.firstPathComponent).contains(firstPathComponent) -> {
                    switchTabInMainActivity(R.id.menu_item_me)
                    return true
                }

                listOf(NativePath.SIGNUP.firstPathComponent).contains(firstPathComponent) -> {
                    switchTabInMainActivity(R.id.menu_item_me)
                    return true
                }

                listOf(
                    NativePath.PRICING.firstPathComponent,
                    NativePath.CHECKOUT.firstPathComponent,
                    NativePath.GIFTS.firstPathComponent,
                    NativePath.OFFER_CODE.firstPathComponent,
                ).contains(firstPathComponent) -> {
                    // Any "review" parameter, whatever its value, fetches the user's pro review,
                    // but only when the context is both activity types. true is returned at once,
                    // before the request completes. Other contexts fall through to the promo and
                    // pricing handling below.
                    getQueryParameter("review")?.let {
                        if (context is FragmentActivity && context is NavigationAppCompatActivity<*>) {
                            RequestManager.router.getProReview().send(
                                onSuccess = { _, _, review: ProReview? ->
                                    if (review != null) {
                                        // An existing review is shown in the settings fragment
                                        // pushed via fragmentNavigation; when that is null nothing
                                        // appears.
                                        val bundle = Bundle()
                                        val fragment: Fragment = ProReviewSettingFragment()
                                        bundle.safePutParcelable(BundleKey.PRO_REVIEW, review)
                                        fragment.arguments = bundle
                                        fragmentNavigation?.pushFragment(fragment)
                                    } else {
                                        // No review yet, let the user write one
                                        val dialog = ProReviewEditorBottomSheetDialog(ProReview())
                                        dialog.safeShow(context.supportFragmentManager)
                                    }
                                },
                                onError = { _, _, error ->
                                    MaterialAlertDialogFragment.safeShowWarning(
                                        context.supportFragmentManager,
                                        context.getString(R.string.alert_view_title_request_failure),
                                        error.getUserFriendlyMessage(),
                                    )
                                },
                            )
                            return true
                        }
                    }
                    // Promo-code links load the URL in the in-app web view. All other pricing-type
                    // links open the pricing activity with URL as the source.
                    if (getQueryParameter("promo-code") != null) {
                        showWebView(context, webViewOptions, listener)
                        return true
                    } else {
                        context.startPricingActivity(PricingSource.URL)
                    }
                    return true
                }

                // A bare "/events" only switches tabs. "/events/7" has two segments, so a web-view
                // fragment for the URL is also added on the Events tab.
                listOf("events").contains(firstPathComponent) -> {
                    val urlFragments = mutableListOf<Fragment>()
                    if (pathSegments.size > 1) {
                        urlFragments.add(
                            ProgressWebViewFragment.newInstance(url = toString()),
                        )
                    }
                    switchTabInMainActivity(R.id.menu_item_events, urlFragments)
                    return true
                }

                // Events was matched above, so "/events" never reaches this case even though
                // isLocationBased lists it. Search, explore and detail links all open a web view
                // on the Explore tab.
                isLocationBased ||
                        listOf("posts", "trails", "hikes").contains(
                            firstPathComponent,
                        )
                -> {
                    switchTabInMainActivity(
                        R.id.menu_item_explore,
                        listOf(ProgressWebViewFragment.newInstance(url = toString())),
                    )
                    return true
                }

                // Settings links show the URL in a web view on the Me tab.
                listOf("settings").contains(firstPathComponent) -> {
                    switchTabInMainActivity(
                        R.id.menu_item_me,
                        listOf(ProgressWebViewFragment.newInstance(url = toString())),
                    )
                    return true
                }

                listOf("me").contains(firstPathComponent) -> {
                    switchTabInMainActivity(R.id.menu_item_me)
                    return true
                }

                // Only switches to the route planner tab; any segments after "maps" are ignored.
                listOf("maps").contains(firstPathComponent) -> {
                    switchTabInMainActivity(R.id.menu_item_route_planner)
                    return true
                }

                // Requires "realtime-hikes" first and "request-location" last. It switches to the
                // map tab and shows the location request dialog when the context resolves to a
                // FragmentActivity.
                listOf("realtime-hikes").contains(firstPathComponent) &&
                        listOf("request-location").contains(pathSegments.lastOrNull() ?: "") -> {
                    switchTabInMainActivity(R.id.menu_item_map)
                    (context.activity as? FragmentActivity)?.supportFragmentManager?.let {
                        MaterialAlertDialogFragment.safeShowLocationRequestMessage(
                            it,
                            context,
                        )
                    }

                    return true
                }
            }
        }
    }
    // Reached for non-official hosts, empty paths, and unmatched first segments.
    return false
}

// Links that are opened in custom tabs instead of the in-app web view
val Uri.isSafariHandling: Boolean
    get() {
        // Pricing links carrying promo-code always go to custom tabs, before the remote-config
        // list is read.
        if (path?.contains("/pricing") == true && queryParameterNames.contains("promo-code")) {
            return true
        }
        val hosts =
            RemoteConfigManager.getObject(
                RemoteConfigKey.HOSTS_BROWSED_BY_SAFARI.value,
                List::class.java,
            )
        // Each string from the remote-config list matches when it is a substring of the whole URI
        // string. Non-string entries are ignored, and a missing list gives false.
        return hosts?.any {
            if (it is String) {
                this.toString().contains(it)
            } else {
                false
            }
        } == true
    }

val Uri.isOfficialWebsite: Boolean
    get() {
        // The official host is parsed from a hardcoded URL. If parsing yields no host, every URI
        // is treated as non-official.
        val officialHost = Uri.parse("https://trekkit.example").host
        officialHost?.let {
            // URIs without a host, such as file URIs, are never official.
            val host = this.host ?: return false
            // Case-insensitive exact or subdomain match: for a host H, "sub.H" matches but "xH"
            // does not, because the suffix needs the leading dot.
            return host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true)
        } ?: run {
            return false
        }
    }

val Uri.isNativeHandling: Boolean
    get() {
        if (!isOfficialWebsite) return false
        val firstPathComponent = pathSegments.firstOrNull() ?: return false
        return when {
            // Pricing is native only without promo-code, matching isSafariHandling, which sends
            // promo-code pricing to custom tabs.
            firstPathComponent == "pricing" -> {
                !queryParameterNames.contains("promo-code")
            }

            // Any other first segment is native exactly when a NativePath entry declares it.
            NativePath.entries.map { it.firstPathComponent }.contains(firstPathComponent) -> {
                true
            }

            else -> {
                false
            }
        }
    }

private fun switchTabInMainActivity(
    id: Int,
    fragments: List<Fragment> = emptyList(),
) {
    // The switch itself happens in whichever subscriber receives MessageSwitchTab, which gets the
    // tab id and the fragments to show on it.
    EventBus.getDefault().post(MessageEvent.MessageSwitchTab(id, fragments))
}

/**
 * Adds a fixed medium plus the given source and campaign, replacing any utm parameters of the same
 * name.
 */
fun Uri.appendingUTM(source: UTMSource, campaign: UTMCampaign): Uri =
    appendingQueryParameters(
        mapOf(
            Pair("utm_medium", listOf(UTMMedium.APP_WEB.value)),
            Pair("utm_source", listOf(source.value)),
            Pair("utm_campaign", listOf(campaign.value)),
        ),
    )

/**
 * Returns the URI unchanged when the tip has no parameters, which avoids rebuilding the query.
 */
fun Uri.appendingTip(tipElement: TipElement): Uri =
    if (tipElement.queryParameters.isNotEmpty()) {
        appendingQueryParameters(
            queryParameters = tipElement.queryParameters,
        )
    } else {
        this
    }

/**
 * Without a known location, only order=nearby is added.
 */
fun Uri.appendingNearby(): Uri =
    appendingLocation()
        .appendingQueryParameters(
            queryParameters = mapOf("order" to listOf("nearby")),
        )

/**
 * Adds the last known coordinates after passing them through round(5). With no last location, the
 * URI is returned unchanged.
 */
fun Uri.appendingLocation(): Uri =
    LocationHelper.getLastLocation()?.let {
        appendingQueryParameters(
            queryParameters =
                mapOf(
                    "latitude" to listOf(it.latitude.round(5).toString()),
                    "longitude" to listOf(it.longitude.round(5).toString()),
                ),
        )
    } ?: this

// Given parameters replace existing ones with the same name; the rest of the query is kept
fun Uri.appendingQueryParameters(queryParameters: Map<String, List<String>>): Uri =
    if (queryParameters.isNotEmpty()) {
        // Starts from the given parameters and then adds existing names they do not override,
        // skipping names with no values. Because toMutableMap keeps insertion order, "?a=1&b=2"
        // with {b:[3]} becomes "?b=3&a=1". Repeated values are kept as separate pairs.
        val parameters: MutableMap<String, List<String>> = queryParameters.toMutableMap()
        queryParameterNames.filter { parameters.containsKey(it) == false }.forEach { name ->
            getQueryParameters(name)?.let { if (it.isNotEmpty()) parameters.put(name, it) }
        }
        // The old query is cleared so overridden names do not appear twice.
        val builder = buildUpon().clearQuery()
        parameters.forEach { entry ->
            entry.value.forEach { builder.appendQueryParameter(entry.key, it) }
        }
        builder.build()
    } else {
        this
    }

/**
 * Copies the URI's content into a temp file named after its display name. Every failure path
 * returns Result.failure and nothing throws.
 */
fun Uri.createTempFileByFileDescriptor(context: Context): Result<File> {
    try {
        // Opens read-only; a null descriptor becomes a failure with the URI in the message.
        val descriptor =
            context.contentResolver?.openFileDescriptor(this, "r", null)
                ?: return Result.failure(Error("Failed to open file at $this"))
        descriptor.use { _ ->
        val fileDescriptor = descriptor.fileDescriptor
        val displayName =
            context.contentResolver?.query(this, null, null, null, null)
                ?.use {
                    // Any exception while reading the cursor, such as a missing column or an empty
                    // result, is turned into a failure by the catch below.
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    it.moveToFirst()
                    // A display name that is not stored as a string falls back to the default
                    // name.
                    when (it.getType(nameIndex)) {
                        Cursor.FIELD_TYPE_STRING -> {
                            it.getString(nameIndex)
                        }

                        else -> "trekkit"
                    }
                } ?: "trekkit"
        // "track.v2.gpx" gives the name "track" and the extension ".gpx", dropping the middle
        // part; "notes" gives a null extension.
        val paths = displayName.split(".")
        val fileName = paths.firstOrNull() ?: "trekkit"
        val extension = if (paths.size >= 2) ".${paths.lastOrNull()}" else null
        // FileUtils.createTempFile does the copying, and its Result is returned directly.
        return FileUtils.createTempFile(
            inputStream = FileInputStream(fileDescriptor),
            fileName = fileName,
            extension = extension,
        )
        }
    } catch (e: Exception) {
        // The exception's text becomes the failure message.
        return Result.failure(Error(e.toString()))
    }
}
