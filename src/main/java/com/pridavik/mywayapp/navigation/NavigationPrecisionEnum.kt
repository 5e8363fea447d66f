/*
 * Chooses whether Google Maps and Waze navigation target address text or coordinates.
 */
package com.pridavik.mywayapp.navigation

enum class NavigationPrecisionEnum
{
    ADDRESS,
    COORDINATE
}
