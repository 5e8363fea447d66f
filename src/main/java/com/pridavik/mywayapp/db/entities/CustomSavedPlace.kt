/*
 * Wraps a SavedPlace with two mutable selection flags, both false by default.
 */
package com.pridavik.mywayapp.db.entities

data class CustomSavedPlace(
    val savedPlaces: SavedPlace,
    var isSelected: Boolean = false,
    var hasSelectedAddress: Boolean = false
)
