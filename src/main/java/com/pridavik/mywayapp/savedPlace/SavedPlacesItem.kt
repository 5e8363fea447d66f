/*
 * Models the saved-places list rows: section header, selectable saved-place row, and static top
 * row.
 */
package com.pridavik.mywayapp.savedPlace

import com.pridavik.mywayapp.db.entities.CustomSavedPlace

sealed class SavedPlacesItem {
    data class Header(val title: String) : SavedPlacesItem()
    data class ContactItem(val customSavedPlaces: CustomSavedPlace,val hasSelect:Boolean = false) :
        SavedPlacesItem()

    data class StaticTopItem(val info: String = "") : SavedPlacesItem()
}
