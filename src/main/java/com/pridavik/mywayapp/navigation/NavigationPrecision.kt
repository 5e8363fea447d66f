package com.pridavik.mywayapp.navigation

/**
 * Enum representing the precision of navigation.
 */
enum class NavigationPrecision { LOW, MEDIUM, HIGH }
