/*
 * Contract for checking premium status, deciding whether a route is restricted, and identifying
 * the user.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.route.Route

interface IAccessController {
    suspend fun hasPremium(): Boolean

    suspend fun isRestricted(route: Route): Boolean

    suspend fun identify(id: String)
}
