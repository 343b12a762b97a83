/*
 * Groups default products, an optional one-time offer and an optional pro campaign, and answers
 * ID, lookup, price and period queries across them. Listing and lookup run through the defaults
 * first, then the offer, then the campaign product. updateProductDetails attaches details by
 * product ID and picks the campaign's selectedOffer, which the price and period queries read.
 */
package net.evvoro.evvoro.data.remote.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.limurse.iap.DataWrappers
import net.evvoro.evvoro.common.extensions.getTotalDays
import net.evvoro.evvoro.presentation.billing.extensions.billingPeriodObj
import net.evvoro.evvoro.presentation.billing.extensions.fullPricePhase
import net.evvoro.evvoro.presentation.billing.extensions.price
import java.time.Period

data class IAPProducts(

    @Expose
    @SerializedName("defaultProducts")
    val defaultProducts: List<ProductModel> = listOf(),

    @Expose
    @SerializedName("oneTimeOffer")
    val oneTimeOffer: OneTimeOffer? = null,

    @Expose
    @SerializedName("proCampaign")
    val proCampaign: ProCampaign? = null
) {
    /**
     * Same order as productModels, and duplicate IDs are kept.
     */
    val iAPProductIDs: List<String>
        get() {
            val productIds = mutableListOf<String>()
            productIds.addAll(defaultProducts.map { it.iAPProductID })
            oneTimeOffer?.let { productIds.add(it.product.iAPProductID) }
            proCampaign?.let { productIds.add(it.googlePlayProduct.iAPProductID) }
            return productIds
        }

    /**
     * Returns the first match, so an ID shared with a default product resolves to that default.
     */
    fun getProduct(iAPProductID: String): ProductModel? {
        return productModels.firstOrNull { it.iAPProductID == iAPProductID }
    }
    val productModels: List<ProductModel>
        get() {
            val list = mutableListOf<ProductModel>()
            list.addAll(defaultProducts)
            oneTimeOffer?.let { list.add(it.product) }
            proCampaign?.let { list.add(it.googlePlayProduct) }
            return list
        }

    /**
     * Only default products compete. A missing full-price phase counts as 0.0, and the result is
     * null only when the list is empty.
     */
    val highestPriceProduct: ProductModel?
        get() = defaultProducts.maxByOrNull { productModel ->
            productModel.selectedOffer.fullPricePhase?.priceAmount ?: 0.0
        }

    /**
     * Products without a full-price phase are skipped, and the rest are ordered by getTotalDays.
     */
    val minPeriod: Period?
        get() =
            defaultProducts.mapNotNull { it.selectedOffer.fullPricePhase?.billingPeriodObj }.minByOrNull { it.getTotalDays() }


    /**
     * A null period keeps every default product, and otherwise only products whose billing period
     * equals it remain. Each candidate is ranked by price for a one-day Period, or 0.0 without a
     * full-price phase.
     */
    fun mostExpensiveProduct(period: Period?): ProductModel? {
        return defaultProducts.filter { if (period != null) it.selectedOffer.fullPricePhase?.billingPeriodObj == period else true }
            .maxByOrNull {
                it.selectedOffer.fullPricePhase
                    ?.price(Period.ofDays(1)) ?: 0.0
            }
    }

    fun updateProductDetails(productDetails: Map<String, DataWrappers.ProductDetails>) {
        defaultProducts.forEach {
            // An ID absent from the map sets productDetails to null, clearing any earlier value.
            it.productDetails = productDetails[it.iAPProductID]
        }
        oneTimeOffer?.let {
            it.product.productDetails = productDetails[it.product.iAPProductID]
        }
        proCampaign?.let { campaign ->
            campaign.googlePlayProduct.productDetails = productDetails[campaign.googlePlayProduct.iAPProductID]
            // Select the offer that matches the campaign's configured offer ID
            campaign.googlePlayProduct.productDetails?.let { productDetails ->
                productDetails.offers?.firstOrNull { it.offerId == campaign.googlePlayOfferID }?.let {
                    // When no entry matches googlePlayOfferID, selectedOffer keeps its previous
                    // value.
                    campaign.googlePlayProduct.selectedOffer = it
                }

            }
        }
    }
}
