/*
 * Maps each app store to its Android package name string.
 */
package net.evvoro.evvoro.presentation.enums

enum class PackageName(val packageName: String) {
    SAMSUNG_GALAXY_STORE("com.sec.android.app.samsungapps"),
    GOOGLE_PLAY("com.android.vending"),
    AMAZON_APP_STORE("com.amazon.venezia")
}
