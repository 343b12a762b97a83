/*
 * Maps each city or county entry, plus a NONE choice, to the phone numbers kept for it and to the
 * localized label shown for it. getCityStringID supplies the string resource for each entry, and
 * name(context) builds the display text from it, adding the fire-department suffix to every entry
 * except NONE.
 */
package net.evvoro.evvoro.domain.enums

import android.content.Context
import androidx.annotation.StringRes
import net.evvoro.evvoro.R

/**
 * phones is empty only for NONE, and every other entry holds exactly one number, so callers
 * iterating it get no numbers for NONE.
 */
enum class RescueSMS(val phones: List<String>) {
    NONE(listOf()),

    KEELUNG_CITY(listOf("+886911511901")),
    TAIPEI_CITY(listOf("+886911511902")),
    NEW_TAIPEI_CITY(listOf("+886911510495")),
    HSINCHU_CITY(listOf("+886911511905")),
    HSINCHU_COUNTRY(listOf("+886911511906")),
    MIAOLI_COUNTRY(listOf("+886911511907")),
    TAICHUNG_CITY(listOf("+886911511908")),
    CHANGHUA_COUNTRY(listOf("+886911511910")),
    NANTOU_COUNTRY(listOf("+886911511911")),
    YUNLIN_COUNTRY(listOf("+886911511912")),
    CHIAYI_CITY(listOf("+886911511913")),
    CHIAYI_COUNTRY(listOf("+886911511914")),
    TAINAN_CITY(listOf("+886911511915")),
    KAOHSIUNG_CITY(listOf("+886911511917")),
    PINGTUNG_COUNTRY(listOf("+886911511919")),
    YILAN_COUNTRY(listOf("+886911511920")),
    HUALIEN_COUNTRY(listOf("+886911511921")),
    TAITUNG_COUNTRY(listOf("+886911511922")),
    PENGHU_COUNTRY(listOf("+886911511923")),
    KINMEN_COUNTRY(listOf("+886911511924")),
    LIENCHIANG_COUNTRY(listOf("+886911511925"));

    /**
     * The when has one branch per entry and no else, so a new entry will not compile until it gets
     * a string here. NONE maps to the picker's do-not-send text rather than to a place name.
     */
    @StringRes
    fun getCityStringID(): Int {
        return when (this) {
            NONE -> R.string.safety_watch_send_location_view_picker_do_not_send
            KEELUNG_CITY -> R.string.general_keelung_city
            TAIPEI_CITY -> R.string.general_taipei_city
            NEW_TAIPEI_CITY -> R.string.general_new_taipei_city
            HSINCHU_CITY -> R.string.general_hsinchu_city
            HSINCHU_COUNTRY -> R.string.general_hsinchu_country
            MIAOLI_COUNTRY -> R.string.general_miaoli_country
            TAICHUNG_CITY -> R.string.general_taichung_city
            CHANGHUA_COUNTRY -> R.string.general_changhua_country
            NANTOU_COUNTRY -> R.string.general_nantou_country
            YUNLIN_COUNTRY -> R.string.general_yunlin_country
            CHIAYI_CITY -> R.string.general_chiayi_city
            CHIAYI_COUNTRY -> R.string.general_chiayi_country
            TAINAN_CITY -> R.string.general_tainan_city
            KAOHSIUNG_CITY -> R.string.general_kaohsiung_city
            PINGTUNG_COUNTRY -> R.string.general_pingtung_country
            YILAN_COUNTRY -> R.string.general_yilan_country
            HUALIEN_COUNTRY -> R.string.general_hualien_country
            TAITUNG_COUNTRY -> R.string.general_taitung_country
            PENGHU_COUNTRY -> R.string.general_penghu_country
            KINMEN_COUNTRY -> R.string.general_kinmen_country
            LIENCHIANG_COUNTRY -> R.string.general_lienchiang_country
        }
    }

    /**
     * The two strings are joined with no separator. For TAIPEI_CITY the result is the city label
     * followed directly by the fire-department label, while NONE yields only its do-not-send text.
     */
    fun name(context: Context): String {
        return if (this == NONE) {
            context.getString(getCityStringID())
        } else {
            context.getString(getCityStringID()) + context.getString(R.string.general_fire_department)
        }
    }

}
