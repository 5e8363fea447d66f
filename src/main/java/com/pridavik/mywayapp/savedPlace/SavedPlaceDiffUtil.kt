/*
 * Tells DiffUtil how to compare SavedPlacesItem lists, judging identity per subtype and content by
 * data-class equality.
 */
package com.pridavik.mywayapp.savedPlace

import androidx.recyclerview.widget.DiffUtil

class SavedPlaceDiffUtil : DiffUtil.ItemCallback<SavedPlacesItem>() {

    override fun areItemsTheSame(
        oldItem: SavedPlacesItem,
        newItem: SavedPlacesItem
    ): Boolean {
        // Items of different subtypes never match, and a ContactItem keeps its identity through
        // the saved place identifier.
        return when {
            oldItem is SavedPlacesItem.Header && newItem is SavedPlacesItem.Header -> {
                oldItem.title == newItem.title
            }

            oldItem is SavedPlacesItem.ContactItem && newItem is SavedPlacesItem.ContactItem -> {
                oldItem.customSavedPlaces.savedPlaces.identifier == newItem.customSavedPlaces.savedPlaces.identifier
            }

            oldItem is SavedPlacesItem.StaticTopItem && newItem is SavedPlacesItem.StaticTopItem -> {
                oldItem.info == newItem.info
            }

            else -> false
        }
    }


    override fun areContentsTheSame(
        oldItem: SavedPlacesItem,
        newItem: SavedPlacesItem

    ): Boolean {
        // Data-class equality includes hasSelect, so toggling selection counts as a content
        // change.
        return oldItem == newItem
    }


}
