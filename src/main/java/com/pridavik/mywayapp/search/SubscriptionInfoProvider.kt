/*
 * Decides whether search features are available: either of two stored flags is enough, and
 * otherwise a country code is checked against a supported-countries list. The code is taken from
 * the SIM, then the network, then the default locale, and the first non-empty source decides.
 */
package com.pridavik.mywayapp.search

import android.content.Context
import android.telephony.TelephonyManager

import com.pridavik.mywayapp.utils.Constants
import com.pridavik.mywayapp.utils.HawkManager

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject

class SubscriptionInfoProvider @Inject constructor(@ApplicationContext applicationContext: Context) {

    /**
     * The `!!` throws at construction if the system returns no TelephonyManager.
     */
    private val telephonyManager: TelephonyManager =
        applicationContext.getSystemService(TelephonyManager::class.java)!!

    private fun isValidCountry(): Boolean {
        // Try SIM country
        telephonyManager.simCountryIso?.uppercase()?.takeIf { it.isNotEmpty() }?.let {
            // An unsupported SIM country returns false here without consulting the network or
            // locale codes.
            return isCountrySupported(it)
        }

        // Try Network country
        telephonyManager.networkCountryIso?.uppercase()?.takeIf { it.isNotEmpty() }?.let {
            return isCountrySupported(it)
        }

        // Fallback to system locale
        return isCountrySupported(Locale.getDefault().country.uppercase())
    }

    private fun isCountrySupported(countryCode: String): Boolean {
        return Constants.SUPPORTING_COUNTRIES_LIST.contains(countryCode)
    }

    fun isSubscribedOrActiveCountry(): Boolean {
        // Short-circuits left to right, so the telephony lookup runs only when both stored flags
        // are false.
        return (HawkManager.hereAutoSuggestion
                || HawkManager.subscription
                || isValidCountry())

    }

}
