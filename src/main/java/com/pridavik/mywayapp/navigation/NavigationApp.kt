package com.pridavik.mywayapp.navigation

/**
 * Enum representing supported navigation applications.
 */
enum class NavigationApp {
    /**
     * HereWeGoNavigation.getApp returns HERE.
     */
    HERE,
    ORGANIC
}
