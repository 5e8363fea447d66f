/*
 * Answers subscription questions by asking the Adapty SDK for the user's profile, and decides per
 * route through OptimizationPolicy. hasPremium turns Adapty's callback into a suspend call,
 * isRestricted works only from the route, and identify passes the id on to Adapty.
 */
package com.pridavik.mywayapp.route

import com.adapty.Adapty
import com.adapty.utils.AdaptyResult
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.subscription.OptimizationPolicy
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AccessController : IAccessController {

    /// Premium sahip mi değil mi onun kontrolü
    override suspend fun hasPremium(): Boolean {
        // The caller suspends until getProfile calls back. The continuation is resumed only while
        // it is still active, so a cancelled caller is never resumed. An error result counts as
        // not premium.
        return suspendCancellableCoroutine { continuation ->

            Adapty.getProfile { result ->
                if (continuation.isActive) {
                    when (result) {
                        is AdaptyResult.Success -> {
                            val profile = result.value
                            val isPremiumActive =
                                (profile.accessLevels["premium"]?.isActive ?: false)
                            continuation.resume(isPremiumActive)
                        }

                        is AdaptyResult.Error -> {
                            continuation.resume(false)
                        }
                    }
                }
            }

        }

    }

    override suspend fun isRestricted(route: Route): Boolean {
        // A route is restricted exactly when the policy built from jobsExceededFreeLimit does not
        // allow it.
        return !OptimizationPolicy(route.jobsExceededFreeLimit).allowed()
    }

    override suspend fun identify(id: String) {
        // The callback discards its result, and this function returns without waiting for it.
        Adapty.identify(id) { _ ->  }
    }
}
