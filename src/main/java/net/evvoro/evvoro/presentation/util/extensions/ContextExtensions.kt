/*
 * Extensions on Android Context for the UI layer: they read theme, density and locale, convert
 * units, check install source and running processes, and open system screens, links and share
 * sheets. Nearly every launcher goes through safeStartActivity. It starts an intent only if the
 * intent can be resolved; otherwise it runs a fallback, which by default shows a toast and in
 * several callers tries a second intent. The share functions return null on success, or an Error
 * built from the exception text. Beyond analytics events, the only outside state read is
 * PreferencesHelper.user, which supplies a token for official-site links.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.health.connect.client.HealthConnectClient

import app.quadetix.sdk.util.Utils

import java.util.Locale

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.IntentKey
import net.evvoro.evvoro.presentation.enums.PackageName
import net.evvoro.evvoro.presentation.ui.activity.PricingActivity
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProgressWebViewRootFragment
import net.evvoro.evvoro.presentation.util.ToastManager

val Context.isDarkMode: Boolean
    get() {
        // The mask keeps only the night bits of uiMode; a null resources or configuration gives
        // null here.
        val currentNightMode =
            resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        // Undefined night mode and null both count as light mode, so only UI_MODE_NIGHT_YES
        // returns true.
        return when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

val Context.displayDensity: Float
    get() = resources.displayMetrics.density

val Context.locale: Locale
    get() {
        // The first entry of the configuration's locale list is the user's top preferred locale.
        return resources.configuration.locales[0]
    }

fun Context.dpToPx(dp: Int): Int {
    // The result is truncated, not rounded: 10 dp at density 2.75 is 27.5, which becomes 27 px.
    return (dp * displayDensity).toInt()
}

fun Context.pxToDp(px: Int): Int {
    // This is also truncated: 27 px at density 2.75 is about 9.8, which becomes 9 dp, so a round
    // trip through dpToPx can lose a unit.
    return (px / displayDensity).toInt()
}

// Dimension in dp as sp, divided by the font scale twice: the sp resources read here come back
// already scaled once by getDimension, and sp scales once more, so the text keeps a fixed dp size
fun Context.getFontDimension(dimensionResource: Int): TextUnit {
    return getDimension(dimensionResource).sp / resources.configuration.fontScale / resources.configuration.fontScale
}

// Dimension resource converted from px to dp
fun Context.getDimension(dimensionResource: Int): Float {
    // Resources.getDimension returns pixels already scaled by density, so dividing by density
    // gives back the dp value; for example, 16dp at density 3 is 48 px, which returns 16.
    return resources.getDimension(dimensionResource) / displayDensity
}

fun Context.getLocaleString(local: Locale, @StringRes id: Int, vararg formatArgs: Any): String {
    // Create a new configuration with the specified locale
    val localeConfig = Configuration(resources.configuration).apply {
        // Only the copied configuration changes, so this context's own locale is left as it is.
        setLocale(local)
    }
    // Create a context with the new configuration
    val resultContext: Context = this.createConfigurationContext(localeConfig)
    return resultContext.getString(id, *formatArgs)
}

fun Context.getL10nDrawable(drawableIDs: Map<String, Int>, @DrawableRes dfID: Int) : Drawable? {
    // Keys are bare language codes such as "de", so region variants of one language share an
    // entry.
    val otherDrawableID = drawableIDs[locale.language]
    val otherDrawable =
        otherDrawableID?.let { getDrawable(otherDrawableID) }
    // A missing map entry, or a null result from getDrawable, falls back to the default drawable.
    return otherDrawable ?: this.getDrawable(dfID)
}

/**
 * The function is reified so it can compare each running service's class name with T's fully
 * qualified name.
 */
inline fun <reified T> Context.isServiceRunning(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (runningServiceInfo in manager.getRunningServices(Integer.MAX_VALUE)) {
        // This compares exact class names, so a subclass of T does not match.
        if (runningServiceInfo.service.className == T::class.java.name) {
            return true
        }
    }
    return false
}

fun Context.isInstalledFromAmazonAppStore(): Boolean {
    // An unknown installer, for example a sideloaded install or a lookup failure, counts as not
    // from this store.
    val installerPackageName = getInstallingPackageName() ?: return false
    // This is a substring test, so any installer name that contains the store's package counts.
    return installerPackageName.contains(PackageName.AMAZON_APP_STORE.packageName)
}

fun Context.isInstalledFromGalaxyStore(): Boolean {
    val installerPackageName = getInstallingPackageName() ?: return false
    return installerPackageName.contains(PackageName.SAMSUNG_GALAXY_STORE.packageName)
}

fun Context.isInstalledFromGooglePlay(): Boolean {
    val installerPackageName = getInstallingPackageName() ?: return false
    return installerPackageName.contains(PackageName.GOOGLE_PLAY.packageName)
}

fun Context.getAppName(): String {
    return try {
        val applicationInfo = this.applicationInfo
        applicationInfo.loadLabel(this.packageManager).toString()
    } catch (error: Exception) {
        // Any failure to load the label is logged, and the fixed name is returned.
        Log.e(TAG, error.toString())
        "Evvoro"
    }
}

fun Context.getProcessName(): String? {
    return try {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            // The current process is the one whose pid equals this process's pid.
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    } catch (error: Exception) {
        Log.e(TAG, error.toString())
        // Any exception while listing processes, along with no match, gives null.
        null
    }
}

fun Context.openGooglePlay() {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://play.google.com/store/apps/details?id=net.evvoro.evvoro")
        // Pinning the store package means the link only opens in that store app; if the store is
        // absent, the default toast fallback runs.
        setPackage("com.android.vending")
    }
    safeStartActivity(intent)
}

fun Context.getInstallingPackageName(): String? {
    return try {
        // From API 30 (R) the install-source API is used; older releases use the earlier installer
        // lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (e: Throwable) {
        // Any Throwable, including an unknown package name, gives null, and callers treat that as
        // an unknown installer.
        null
    }
}

fun Context.configNetworkSetting() {
    // On API 29+ the connectivity panel is tried first and the Wi-Fi panel second; if both fail,
    // the default toast appears.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val intent = Intent(android.provider.Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
        safeStartActivity(intent) {
            val fallbackIntent = Intent(android.provider.Settings.Panel.ACTION_WIFI)
            safeStartActivity(fallbackIntent)
        }
    } else {
        // Before API 29 the Wi-Fi picker is tried first, then the Wi-Fi settings screen.
        val intent = Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)
        safeStartActivity(intent) {
            val fallbackIntent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
            safeStartActivity(fallbackIntent)
        }
    }
}

/**
 * Retrieves the Activity associated with the current Context.
 * This function traverses the ContextWrapper chain to get the Activity.
 * @return Activity if found, null otherwise.
 */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        // Unwrapping ends at the first context that is not a wrapper, so an application context
        // reaches its base context and returns null.
        context = context.baseContext
    }
    return null
}

fun Context.getColorHexString(@ColorRes id: Int): String {
    // The mask drops the alpha byte, so only the RGB part is written as hex.
    val colorString = String.format(Locale.ROOT, "%06x", getColor(id) and 0x00ffffff)
    return "#" + colorString
}

fun Context.openUriWithIntent(
    uri: Uri,
    action: String = Intent.ACTION_VIEW,
    fallback: (Uri) -> Unit = {
        // Only a FragmentActivity can show the web view fallback
        if (this is FragmentActivity) {
            // Outside a FragmentActivity the default fallback does nothing.
            ProgressWebViewRootFragment.newInstance(uri.toString())
                .safeShow(manager = this.supportFragmentManager)
        }
    },
) {
    // NEW_TASK lets the intent start from a non-Activity context such as the application.
    val intent = Intent(action, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    safeStartActivity(intent) {
        fallback(uri)
    }
}

fun Context.openUriWithCustomTabsIntent(uri: Uri) {
    val customTabsIntent = CustomTabsIntent.Builder().build()
    val intent = customTabsIntent.intent.apply {
        // Pass this app's package name as the referrer
        putExtra(Intent.EXTRA_REFERRER, "android-app://$packageName".toUri())
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    var targetUri = uri
    // A token is added only to official-site links that have none and only when a user is stored,
    // so an existing token is never replaced.
    if (uri.isOfficialWebsite && uri.getQueryParameter("token") == null) {
        val user = PreferencesHelper.user
        if (user != null) {
            targetUri = uri.appendingQueryParameters(mapOf("token" to listOf(user.token)))
        }
    }
    try {
        intent.data = targetUri
        startActivity(intent, customTabsIntent.startAnimationBundle)
    } catch (t: Exception) {
        Log.e(TAG, t.toString())
        // If Custom Tabs cannot start, the same target URI is opened through a plain intent, token
        // included, with that function's web view fallback.
        openUriWithIntent(uri = targetUri)
    }
}

fun Context.openApplicationDetailsSettings() {
    // The package is written out here instead of read from the context's packageName.
    val uri = Uri.fromParts("package", "net.evvoro.evvoro", null)
    openUriWithIntent(uri = uri, action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
}

fun Context.openBatterySaverSettings() {
    val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
    // Devices that lack the battery saver screen are sent to the battery usage summary instead; if
    // that also fails, a toast appears.
    safeStartActivity(intent) {
        // Fallback to see the battery usage if battery saver is unavailable
        val fallbackIntent = Intent(Intent.ACTION_POWER_USAGE_SUMMARY)
        safeStartActivity(fallbackIntent)
    }
}

fun Context.openHealthConnectSettings() {
    val intent = Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
    safeStartActivity(intent)
}

fun Context.shareSMSMessage(phones: List<String>, text: String): Error? {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // Recipients are joined with semicolons, so ["111", "222"] becomes "smsto:111;222".
        data = Uri.parse("smsto:${phones.joinToString(separator = ";")}")
        putExtra(IntentKey.SMS_BODY.key, text)
    }
    return try {
        // If no app can handle the intent, the default toast runs and null is still returned.
        safeStartActivity(intent)
        null
    } catch (e: Exception) {
        Error(e.toString())
    }
}

fun Context.shareText(title: String = "", text: String): Error? {
    // The view event is logged before the share sheet opens, whether or not the share then
    // succeeds.
    AnalyticsManager.logEvent(
        AnalyticsEvent.ACTIVITY_VIEW,
    )
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        // A non-blank title is put on its own line ahead of the text, so "Hi" and "link" become
        // "Hi\nlink"; a blank title sends the text alone.
        putExtra(
            Intent.EXTRA_TEXT,
            if (title.isNotBlank()) "$title\n$text" else text,
        )
    }
    return try {
        safeStartActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.share_share_via)
            )
        )
        null
    } catch (error: Exception) {
        Error(error.toString())
    }
}

fun Context.shareUri(uri: Uri, text: String = ""): Error? {
    val fileType = uri.mimeType(context = this) ?: "*/*"
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = fileType
        if (text.isNotBlank()) {
            putExtra(Intent.EXTRA_TEXT, text)
        }
        putExtra(Intent.EXTRA_STREAM, uri)
        // setFlags replaces any earlier flags, and the addFlags call below then adds read and
        // write grants on top.
        setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The ClipData carries the URI so the grant flags apply to it for whichever app the user
        // picks.
        this.clipData = ClipData.newRawUri("", uri)
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    return try {
        safeStartActivity(
            Intent.createChooser(
                shareIntent, null
            )
        )
        null
    } catch (e: Exception) {
        Error(e.toString())
    }
}

fun Context.shareActivity(
    activity: Hike,
    @StringRes messageResId: Int = R.string.share_check_out_my_activity_recorded_using_evvoro_app,
): Error? {
    // With no shareable URI the function returns null without logging or sharing, the same result
    // as a successful share.
    val shareUri = activity.absoluteUri(isEncodedIDFirst = true)
    ?: return null
    AnalyticsManager.logEvent(
        AnalyticsEvent.ACTIVITY_SHARE,
        mapOf(AnalyticsEventParameter.URL.value to shareUri.toString()),
    )
    // This goes through shareText, so an ACTIVITY_VIEW event is logged after the ACTIVITY_SHARE
    // event.
    return shareText(
        getString(messageResId),
        shareUri.toString()
    )
}

fun Context.startPricingActivity(source: PricingSource) {
    val intent = Intent(this, PricingActivity::class.java)
    // PricingActivity reads the PricingSource under the PRICING_SOURCE key.
    intent.safePutParcelableExtra(IntentKey.PRICING_SOURCE, source)
    this.safeStartActivity(intent)
}

fun Context.safeStartActivity(intent: Intent, fallback: (Intent) -> Unit = {
    ToastManager.show(
        this,
        getString(
            R.string.toast_view_cannot_handle_the_intent,
            it.dataString,
        )
    )
}) {
    // The resolvability check runs first, so an intent with no handler goes to the fallback with
    // the same intent, and the default toast shows its dataString.
    if (Utils.isIntentSupported(this, intent)) {
        startActivity(intent)
        return
    } else fallback(intent)
}

@SuppressLint("NewApi")
fun Context.safeRegisterReceiver(receiver: BroadcastReceiver?, filter: IntentFilter, exported: Boolean) {
    try {
        // From API 33 (TIRAMISU) an explicit exported or not-exported flag is passed; older
        // releases use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  {
            registerReceiver(receiver, filter, if(exported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    } catch (e: Exception) {
        // Registration errors are only logged, so callers get no sign that the receiver was not
        // registered.
        Log.e(TAG, e.toString())
    }
}

@JvmName("localeOf")
fun Context.getLocale(): Locale = locale

@get:JvmName("activityOf")
val Context.activity: Activity? get() = getActivity()

@get:JvmName("appNameOf")
val Context.appName: String get() = getAppName()

fun Context.resString(@StringRes id: Int): String = getString(id)

/** True when the active network reaches the internet. */
val ConnectivityManager.isNetworkReachable: Boolean
    get() = getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
