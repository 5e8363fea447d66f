/*
 * Pairs a route with the values needed to display it: icon, texts, background color, selection
 * state and optional issues.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.utils.ColorResource

/**
 * Callers may omit issues, which then stays null; data class equality compares all eight
 * properties.
 */
data class RouteUiModel(
    val data: Route,
    val iconRes: Int,
    val title: TextModel,
    val value: TextModel,
    val secondaryValue: TextModel,
    val bgColor: ColorResource,
    val isSelected: Boolean,
    val issues: TextModel? = null,
)
