// Stand-in for the Adapty SDK's Adapty: billing that answers unpaid. The profile has no active
// access level, the paywall's products come from a fixed catalogue, a purchase grants nothing.
// Callbacks arrive on the main looper.
package com.adapty

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adapty.errors.AdaptyError
import com.adapty.listeners.OnProfileUpdatedListener
import com.adapty.models.*
import com.adapty.utils.*
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object Adapty {
    // vendor product id, price in USD, description
    private val catalogue = listOf(
        Triple("routeplanner.subscription.monthly", "9.99", "Monthly subscription"),
        Triple("routeplanner.subscription.annual", "59.99", "Annual subscription"),
    )
    private var config: AdaptyConfig? = null
    private var customerUserId: String? = null
    private var logLevel = AdaptyLogLevel.ERROR
    private var listener: OnProfileUpdatedListener? = null

    /**
     * The config is only stored and the context is ignored; the SDK also starts talking to its
     * backend here.
     */
    fun activate(context: Context, config: AdaptyConfig) {
        this.config = config
        customerUserId = config.customerUserId
    }

    fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    /**
     * The listener is stored but never called in this stub; the SDK calls it whenever the profile
     * changes.
     */
    fun setOnProfileUpdatedListener(listener: OnProfileUpdatedListener?) {
        this.listener = listener
    }

    fun getProfile(callback: ResultCallback<AdaptyProfile>) = answer(callback) { profile() }

    fun identify(customerUserId: String, callback: ErrorCallback) {
        val error = notActivated()
        if (error == null) this.customerUserId = customerUserId
        post { callback.onResult(error) }
    }

    fun updateAttribution(attribution: Any, source: AdaptyAttributionSource, networkUserId: String? = null, callback: ErrorCallback) {
        val error = notActivated()
        post { callback.onResult(error) }
    }

    /**
     * Here locale and loadTimeout are ignored and every placement gets the whole catalogue; the
     * SDK loads the placement's paywall from its backend.
     */
    fun getPaywall(
        placementId: String,
        locale: String? = null,
        loadTimeout: TimeInterval = 5.seconds,
        callback: ResultCallback<AdaptyPaywall>,
    ) = answer(callback) { AdaptyPaywall(placementId, catalogue.map { it.first }) }

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) =
        answer(callback) {
            val format = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply { currency = Currency.getInstance("USD") }
            catalogue.filter { it.first in paywall.vendorProductIds }.map { (id, price, description) ->
                val amount = BigDecimal(price)
                AdaptyPaywallProduct(
                    id, description, AdaptyPaywallProduct.Price(amount, format.format(amount), "USD"),
                    AdaptyProductSubscriptionDetails(AdaptyEligibility.ELIGIBLE),
                )
            }
        }

    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: ResultCallback<AdaptyPurchasedInfo?>) {
        val error = notActivated() ?: AdaptyError("Billing is not available: ${product.vendorProductId} was not purchased")
        post { callback.onResult(AdaptyResult.Error(error)) }
    }

    fun restorePurchases(callback: ResultCallback<AdaptyProfile>) = answer(callback) { profile() }

    private fun profile() = AdaptyProfile(emptyMap())

    private fun notActivated() = if (config == null) AdaptyError("Adapty was not activated") else null

    private fun <T> answer(callback: ResultCallback<T>, value: () -> T) {
        val error = notActivated()
        val result = if (error != null) AdaptyResult.Error(error) else AdaptyResult.Success(value())
        post { callback.onResult(result) }
    }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
