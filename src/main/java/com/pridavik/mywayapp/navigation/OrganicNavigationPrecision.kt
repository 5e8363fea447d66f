/*
 * Chooses whether Organic Maps navigation searches the address or shows coordinates.
 */
package com.pridavik.mywayapp.navigation

enum class OrganicNavigationPrecision
{
    ADDRESS,
    COORDINATE
}
