/*
 * RouterPath holds fixed string keys as constants in a companion object, so callers read them as
 * RouterPath.HIKE_ID and similar without creating an instance, keeping one spelling per key.
 */
package net.evvoro.evvoro.data.remote.dto

class RouterPath {
    companion object {
        const val HIKE_ID = "hikeID"
        const val PRODUCT_ID = "productID"
        const val COUNTRY_ID = "countryID"
        const val GEAR_ENCODED_ID = "gearEncodedID"
        const val GEAR_LIST_ENCODED_ID = "gearListEncodedID"
        const val ENCODED_ID = "encodedID"
        const val USER_ENCODED_ID = "userEncodedID"
        const val BRAND = "brand"
        const val TRAIL_ENCODED_ID = "trailEncodedID"
        const val SUB_DIR = "subDir"
    }
}
