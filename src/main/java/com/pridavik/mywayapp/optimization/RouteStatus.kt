/*
 * Lists four route states; @Serializable lets kotlinx.serialization encode each by its name.
 */
package com.pridavik.mywayapp.optimization

import kotlinx.serialization.Serializable

@Serializable
enum class RouteStatus {
    BASIC_ROUTE,
    EDITING_MODE,
    FOLLOWING_MODE,
    COMPLETED_MODE
}
