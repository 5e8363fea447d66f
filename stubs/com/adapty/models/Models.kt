// Stand-in for the Adapty SDK's com.adapty.models: config, profile, paywall, products, purchase.
package com.adapty.models

import java.math.BigDecimal

class AdaptyConfig private constructor(val apiKey: String, val customerUserId: String?) {
    class Builder(private val apiKey: String) {
        private var customerUserId: String? = null

        /**
         * withObserverMode and withIpAddressCollectionDisabled ignore their argument in this stub;
         * the SDK's builder carries both settings into the built config.
         */
        fun withObserverMode(observerMode: Boolean) = this

        fun withCustomerUserId(id: String?) = apply { customerUserId = id }

        fun withIpAddressCollectionDisabled(disabled: Boolean) = this

        fun build() = AdaptyConfig(apiKey, customerUserId)
    }
}

class AdaptyProfile internal constructor(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel internal constructor(
        val isActive: Boolean,
        val expiresAt: String?,
        val activeIntroductoryOfferType: String?,
    )
}

class AdaptyPaywall internal constructor(val placementId: String, val vendorProductIds: List<String>)

class AdaptyPaywallProduct internal constructor(
    val vendorProductId: String,
    val localizedDescription: String,
    val price: Price,
    val subscriptionDetails: AdaptyProductSubscriptionDetails?,
) {
    class Price internal constructor(val amount: BigDecimal, val localizedString: String, val currencyCode: String)
}

class AdaptyProductSubscriptionDetails internal constructor(val introductoryOfferEligibility: AdaptyEligibility)

enum class AdaptyEligibility { ELIGIBLE, INELIGIBLE, NOT_APPLICABLE }

enum class AdaptyAttributionSource { ADJUST, APPSFLYER, BRANCH, CUSTOM }

class AdaptyPurchasedInfo internal constructor(val profile: AdaptyProfile)
