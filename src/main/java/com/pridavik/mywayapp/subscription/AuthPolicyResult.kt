/*
 * Closed set of three singleton outcomes, so a when over them can be exhaustive.
 */
package com.pridavik.mywayapp.subscription

sealed class AuthPolicyResult {
    object Allowed : AuthPolicyResult()
    object CheckFreeJobsLimit : AuthPolicyResult()
    object RequiresPaywall : AuthPolicyResult()
}
