// Stand-in for awesome-app-rating (com.suddenh4x.ratingdialog): rating thresholds and the stored rating state.
package com.suddenh4x.ratingdialog.preferences

import android.content.Context
import android.content.SharedPreferences

enum class RatingThreshold { NONE, HALF, ONE, ONE_AND_A_HALF, TWO, TWO_AND_A_HALF, THREE, THREE_AND_A_HALF, FOUR, FOUR_AND_A_HALF, FIVE }

object PreferenceUtil {
    @JvmStatic
    fun get(context: Context): SharedPreferences = context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE)
}
