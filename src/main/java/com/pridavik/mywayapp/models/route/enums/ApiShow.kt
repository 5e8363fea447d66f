/*
 * Shared string constants; DETAILS_TZ resolves at compile time to details,tz.
 */
package com.pridavik.mywayapp.models.route.enums

object ApiShow {
    const val TZ = "tz"
    const val DETAILS_TZ = "details," + TZ
}
