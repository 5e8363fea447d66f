/*
 * Pairs a list of strings with a Route that may be null.
 */
package com.pridavik.mywayapp.route.routeSetting

import com.pridavik.mywayapp.models.route.Route

data class SettingDTO(
    val list: List<String>,
    val data: Route?,
)
