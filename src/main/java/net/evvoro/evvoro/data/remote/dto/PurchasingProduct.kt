/*
 * Groups an Activity, a product and two optional ID strings needed to request a purchase.
 */
package net.evvoro.evvoro.data.remote.dto

import android.app.Activity

import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

data class PurchasingProduct(
    val activity: Activity = Activity(),
    val product: ProductModel = ProductModel(),
    val obfuscatedAccountID: String? = PreferencesHelper.user?.encodedID,
    val obfuscatedProfileID: String? = null,
)
