/*
 * Decides whether an optimization may run, using subscription state read from HawkManager and a
 * free-jobs flag fixed at construction. Without an access level, or on a trial, only the flag
 * decides, and a paid subscription passes. A lapsed subscription also needs its expiry to be at
 * least the off period ago, which the top-level helper measures.
 */
package com.pridavik.mywayapp.subscription

import com.pridavik.mywayapp.utils.Constants
import com.pridavik.mywayapp.utils.HawkManager
import java.util.Locale
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class OptimizationPolicy(private val jobsExceededFreeLimit: Boolean) {
    fun allowed(): Boolean {
        val paidSubscription = HawkManager.getSubscription()
        val trialSubscription = HawkManager.getIsTrial()
        val expiredDate = HawkManager.getExpirationDate()

        return when {
            !HawkManager.hasAccessLevel -> {
                // No access level: check the optimized jobs limit.
                checkFreeJobsLimit()
            }

            paidSubscription -> true

            trialSubscription -> {
                // Check Limit
                checkFreeJobsLimit()
            }

            else -> {
                // No active subscription: free jobs only once the off period has passed
                expiredDate?.let {
                    // A null expiry date gives false through the elvis fallback.
                    val secondsSinceUnsubscribed = getSecondsSinceUnsubscribed(expiredDate)
                    if (secondsSinceUnsubscribed >= Constants.SUBSCRIPTION_OFF_PERIOD) {
                        checkFreeJobsLimit()
                    } else {
                        false
                    }
                } ?: false
            }
        }
    }

    private fun checkFreeJobsLimit(): Boolean {
        return !jobsExceededFreeLimit
    }
}

fun getSecondsSinceUnsubscribed(
    expiredDate: String,
): Long {

    // Parsing throws unless the string has exactly six fraction digits and a numeric offset.
    val dateFormatter = DateTimeFormatter.ofPattern(
        "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ",
        Locale.US
    )

    val date1 = ZonedDateTime.parse(expiredDate, dateFormatter)

    val date2 = ZonedDateTime.now()

    // This is negative while the expiry is still in the future, so the off-period check fails.
    return Duration.between(date1, date2).seconds
}
