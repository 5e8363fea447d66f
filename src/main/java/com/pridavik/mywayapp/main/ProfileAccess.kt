/*
 * Copies an Adapty profile's "premium" access into Hawk: whether it exists, is active, is a free
 * trial, and when it expires.
 */
package com.pridavik.mywayapp.main

import com.adapty.models.AdaptyProfile
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.formatDateTimeUTCToLocal

/** Stores the Adapty profile's "premium" access in Hawk (MainActivity and the paywalls' listeners). */
fun handleProfileUpdate(profile: AdaptyProfile) {
    val premiumAccess = profile.accessLevels["premium"]
    if (premiumAccess == null){
        HawkManager.putHasAccessLevel(false)
    }
    else{
        HawkManager.putHasAccessLevel(true)
    }
    // Without premium access the safe call yields null, and null.equals gives false, so no trial
    // is stored.
    val introductory = premiumAccess?.activeIntroductoryOfferType.equals("free_trial", ignoreCase = true)
    val isActive = premiumAccess?.isActive ?: false
    val expirationDate = premiumAccess?.expiresAt
    HawkManager.putSubscription(isActive)
    HawkManager.putIsTrial(introductory)
    HawkManager.putExpirationDate(expirationDate)
    // The local expiry text is written only when an expiry exists.
    expirationDate?.let { HawkManager.putSubscriptionExpiredDate(it.formatDateTimeUTCToLocal()) }
}
