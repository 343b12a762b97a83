/*
 * Defines five risk levels that Gson reads from the JSON strings "1" to "5". filterTitle builds a
 * label from the numeric level, for example the risk-level text, a space, and then 3.
 */
package net.evvoro.evvoro.domain.enums

import android.content.Context
import com.google.gson.annotations.SerializedName
import net.evvoro.evvoro.R

enum class RiskLevel(val level: Int) {
    @SerializedName("1")
    LEVEL_ONE(1),

    @SerializedName("2")
    LEVEL_TWO(2),

    @SerializedName("3")
    LEVEL_THREE(3),

    @SerializedName("4")
    LEVEL_FOUR(4),

    @SerializedName("5")
    LEVEL_FIVE(5);


    fun filterTitle(context: Context): String {
        return "${context.getString(R.string.general_risk_level)} $level"
    }
}
