/*
 * Plain enum of three screen constants, with no fields or behaviour.
 */
package com.pridavik.mywayapp.models.route.enums

enum class CallerScreen {
    MainFragment,
    SavedPlaceFragment,
    ContactSheet
}
