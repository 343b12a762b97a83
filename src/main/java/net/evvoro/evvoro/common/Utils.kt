/*
 * Collects stateless helpers for the app's screen, retry, image, map and device needs. Most of
 * them read or change global state held elsewhere, such as preferences, the map framework's
 * bookmark categories, its downloaded-country list and the current user. The downloaded-map
 * helpers build on one another: allDownloadedCountries walks the country tree, the source-specific
 * variants filter its result, and the upgrade and quota checks use those lists.
 */
package net.evvoro.evvoro.common

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.Window
import android.view.WindowManager

import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager

import com.bumptech.glide.Glide

import com.jaredrummler.android.device.DeviceName

import java.util.ArrayList
import java.util.Locale
import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.capitalized
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.map.extensions.isDownloaded
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.BookmarkCategory.MAP_CATEGORY_NAME
import net.evvoro.evvoro.domain.enums.BookmarkCategory.REFERENCE_MAP_CATEGORY_NAME

object Utils {
    private var deviceName: String? = null

    @JvmStatic
    fun keepScreenOn(keepOn: Boolean, w: Window) {
        if (keepOn) {
            w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun appBadgeNumber(): Int {
        return PreferencesHelper.numUnreadNotifications
    }

    // Random delay around 2^attempt, capped at ceiling
    @JvmStatic
    fun exponentialBackOff(
        attempt: Int,
        ceiling: Int,
    ): Double {
        // The base is 2^attempt unless that exceeds ceiling; for example, attempt 5 with ceiling
        // 10 gives 32, which is too large, so the base becomes 10.
        val floor = (1 shl attempt).takeIf { it <= ceiling }?.toDouble() ?: ceiling.toDouble()
        // The expression reduces to random * (2 * floor + 2) - 0.5; with floor 8 this yields a
        // value in [-0.5, 17.5).
        return Random().nextDouble() * (floor + (0.5 + floor) - (floor - (0.5 + floor)) + 1) + (floor - (0.5 + floor))
    }

    suspend fun fetchOriginalBitmapFromUrl(
        context: Context,
        url: String,
    ): Bitmap? =
        withContext(Dispatchers.IO) {
            // Glide's submit().get() blocks until the image loads, which is why this runs on the
            // IO dispatcher; any failure is logged and turned into null.
            try {
                val bitmap =
                    Glide
                        .with(context)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()

                bitmap
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
                null
            }
        }

    fun deleteAllUnusedMapCategories(context: Context) {
        val categories = FrameworkAdapter.getBookmarkCategories()
        for (category in categories) {
            // Category names are compared with the localized names from context, so only a
            // category whose name matches exactly is treated as a map category.
            when (category.name) {
                REFERENCE_MAP_CATEGORY_NAME.category(context) -> {
                    // The reference map category is kept only while a reference hike ID is stored.
                    if (PreferencesHelper.getReferenceHikeID() == PreferenceValue.NULL_ID.value) {
                        FrameworkAdapter.deleteCategory(category.id)
                    }
                }

                MAP_CATEGORY_NAME.category(context) -> {
                    // The current map category is kept only while a current hike ID is stored.
                    if (PreferencesHelper.getCurrentHikeID() == PreferenceValue.NULL_ID.value) {
                        FrameworkAdapter.deleteCategory(category.id)
                    }
                }

                else -> {
                    // Every category that matches neither name is deleted unconditionally.
                    FrameworkAdapter.deleteCategory(category.id)
                }
            }
        }
    }

    /**
     * The suppression covers the Locale constructor used on older SDK levels.
     */
    @Suppress("DEPRECATION")
    fun locale(
        language: String,
        country: String,
    ): Locale =
        if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) {
            Locale.Builder().setLanguage(language).setRegion(country).build()
        } else {
            Locale(language, country)
        }

    fun device(
        model: String = "",
        brand: String = Build.BRAND,
        atSign: Boolean = true,
    ): String {
        // A device name with several slash-separated names keeps only its first part,
        // trimmed, so "A / B" becomes "A".
        val deviceModel = if (model.isNotBlank()) {
            DeviceName.getDeviceName(model, model)
        } else {
            // The name of this device's own model is computed once and cached
            deviceName ?: DeviceName.getDeviceName(Build.MODEL, Build.MODEL).also { deviceName = it }
        }.split('/').map { it.trim() }.first()
        // A blank resolved name falls back to Build.MODEL; with atSign true the result looks like
        // "Brand Model (Android)".
        return "${brand.capitalized} ${deviceModel.ifBlank { Build.MODEL }}".let { deviceStr ->
            if (atSign) {
                "$deviceStr (Android)"
            } else {
                deviceStr
            }
        }
    }

    fun getCountryCode(countryName: String): String? {
        // This is a linear scan over all ISO codes that matches only the exact US-English display
        // name, so a localized or misspelled name returns null.
        for (countryCode in Locale.getISOCountries()) {
            val locale = Locale("", countryCode)
            if (locale.getDisplayCountry(Locale.US) == countryName) {
                return countryCode
            }
        }
        return null
    }

    fun allDownloadedCountries(name: String? = null): List<CountryItem> {
        val outItems = ArrayList<CountryItem>()
        // An empty list is returned until the framework is initialized, so callers see zero
        // downloads instead of a native call.
        if (!FrameworkAdapter.arePlatformAndCoreInitialized()) {
            return listOf()
        }
        // The native call fills outItems in place.
        MapManager.nativeListItems(name, 0.0, 0.0, false, true, outItems)
        return outItems
            .map { item ->
                if (item.isExpandable) {
                    // Expandable items are replaced by the recursive listing of their children,
                    // which flattens the tree into leaf countries.
                    allDownloadedCountries(item.id)
                } else {
                    listOf(item)
                }
            }
            .reduceOrNull { acc, list -> acc + list } ?: emptyList()
    }

    fun allDownloadedCountriesWithQuadeTix(
        name: String? = null,
    ): List<CountryItem> =
        allDownloadedCountries(name).filter { country: CountryItem ->
            country.isDownloaded(MapSource.ORGANIC_MAPS)
        }

    fun allDownloadedCountriesWithProMaps(
        name: String? = null,
    ): List<CountryItem> =
        allDownloadedCountries(name).filter { country: CountryItem ->
            country.isDownloaded(MapSource.EVVORO_PRO_MAPS)
        }

    fun canUpgradeToEvvoroProMap(countryID: String): Boolean {
        // An upgrade requires a pro user, the country already downloaded from Organic Maps, and a
        // nonzero pro map size.
        if (!User.isPro()) return false
        val map =
            allDownloadedCountriesWithQuadeTix().firstOrNull { it.id == countryID }
                ?: return false
        return map.evvoroProMapSize > 0
    }

    /**
     * The result becomes negative when more countries are downloaded than the limit allows.
     */
    val numDownloadedMapsFreeQuota: Int get() =
        Limit.NUM_DOWNLOADED_MAPS.limit - allDownloadedCountries().size
}

/** Logs the message under the tag, then throws it. */
fun fail(tag: String, message: String?): Nothing {
    Log.e(tag, message.toString())
    throw IllegalStateException(message)
}
