/*
 * Wraps three fixed bookmark categories of the map framework, each found by its localized display
 * name rather than by a stored ID. Every read of categoryId runs a fresh name search through
 * FrameworkAdapter using the application context. Each operation checks that ID against the
 * Long.MAX_VALUE not-found value and does nothing, or returns false, when the category is absent.
 * So createCategoryIfNull has to run before addBookmark, focusBookmark or showOnMap can take
 * effect. The companion removes the on-disk bookmarks directory.
 */
package net.evvoro.evvoro.domain.enums

import android.content.Context
import app.quadetix.sdk.FrameworkAdapter
import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.Bookmark
import java.io.File

enum class BookmarkCategory {
    MAP_CATEGORY_NAME, REFERENCE_MAP_CATEGORY_NAME, GEOFENCING_CATEGORY_NAME;

    val stringID: Int
        get() {
            return when (this) {
                MAP_CATEGORY_NAME -> R.string.map_category_current_waypoint_list
                REFERENCE_MAP_CATEGORY_NAME -> R.string.map_category_referenced_waypoint
                GEOFENCING_CATEGORY_NAME -> R.string.map_category_region_monitoring_waypoint
            }
        }

    /**
     * Resolves the name through the caller's context, while categoryId always resolves it through
     * the application context.
     */
    fun category(context: Context): String {
        return context.getString(stringID)
    }

    // Long.MAX_VALUE means the category does not exist
    val categoryId: Long
        get() = FrameworkAdapter.searchCategoryIDWithName(
            category(EvvoroApplication.appContext())
        )

    /**
     * categoryId is not cached, so this and the other methods search by name on every read, once
     * per comparison and again per use.
     */
    fun isVisible(): Boolean {
        return if (categoryId != Long.MAX_VALUE) {
            FrameworkAdapter.isCategoryVisible(categoryId)
        } else false
    }

    /**
     * Returns true once createBookmark is called, whether or not the optional focus finds the
     * bookmark. Returns false without creating anything when the category is missing.
     */
    fun addBookmark(bookmarkModel: Bookmark, focus: Boolean, context: Context): Boolean {
        if (categoryId != Long.MAX_VALUE) {
            val category = category(context)
            FrameworkAdapter.createBookmark(
                category,
                bookmarkModel.name,
                bookmarkModel.description,
                bookmarkModel.color.index,
                bookmarkModel.location.latitude,
                bookmarkModel.location.longitude,
                bookmarkModel.iconType.type
            )
            if (focus) {
                focusBookmark(bookmarkModel.name)
            }
            return true
        }
        return false
    }

    fun focusBookmark(name: String): Boolean {
        if (categoryId != Long.MAX_VALUE) {
            // Looks the bookmark up by name within this category; Long.MAX_VALUE again means no
            // match, and then nothing is shown.
            val activeBookmarkID = FrameworkAdapter.searchBookmarkIDWithName(name, categoryId)
            if (activeBookmarkID != Long.MAX_VALUE) {
                FrameworkAdapter.showBookmark(activeBookmarkID)
                return true
            }
        }
        return false
    }


    fun delete() {
        if (categoryId != Long.MAX_VALUE) {
            FrameworkAdapter.deleteCategory(categoryId)
        }
    }

    fun deleteAllTracks() {
        if (categoryId != Long.MAX_VALUE) {
            FrameworkAdapter.deleteAllTracksInCategory(categoryId)
        }
    }

    fun showOnMap(): Boolean {
        if (categoryId != Long.MAX_VALUE) {
            FrameworkAdapter.showBookmarkCategoryOnMap(categoryId)
            return true
        }
        return false
    }

    /**
     * Returns the existing ID, or else the value createCategory gives back for a new category with
     * the localized name.
     */
    fun createCategoryIfNull(context: Context): Long {
        return if (categoryId != Long.MAX_VALUE)
            categoryId
        else
            FrameworkAdapter.createCategory(category(context))
    }

    fun setCategoryVisibility(context: Context, isVisible: Boolean): Boolean {
        if (categoryId != Long.MAX_VALUE) {
            // Visibility is set by category name, not by the ID just checked.
            FrameworkAdapter.setCategoryVisibility(category(context), isVisible)
            return true
        }
        return false
    }

    companion object {
        fun deleteCategoryDir(context: Context) {
            val filesDir = context.filesDir
            if (filesDir != null) {
                val floder =
                    File(filesDir.path + File.separator + "bookmarks")
                // isDirectory is already false for a path that does not exist, so the contents are
                // removed only when a bookmarks directory is present.
                if (floder.isDirectory && floder.exists()) {
                    floder.deleteRecursively()
                }
            }
        }

    }

}
