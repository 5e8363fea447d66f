/*
 * Route states with lowercase definitions; from matches a definition exactly and returns DRAFT for
 * anything else.
 */
package com.pridavik.mywayapp.models.route.enums

import kotlinx.serialization.Serializable

@Serializable
enum class RouteState(var definition: String) {
    DRAFT("draft"), ACTIVE("active"), COMPLETED("completed");

    companion object {
        fun from(definition: String): RouteState {
            return values().firstOrNull { it.definition == definition } ?: DRAFT
        }
    }
}
