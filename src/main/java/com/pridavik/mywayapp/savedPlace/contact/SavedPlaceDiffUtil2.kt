/*
 * Lets a list adapter diff phone contact rows: row identity is decided by row kind, and content
 * changes are decided by plain equality of the two items.
 */
package com.pridavik.mywayapp.savedPlace.contact

import androidx.recyclerview.widget.DiffUtil

class SavedPlaceDiffUtil2 : DiffUtil.ItemCallback<PhoneContactItem>() {

    override fun areItemsTheSame(oldItem: PhoneContactItem, newItem: PhoneContactItem): Boolean {
        // A header never matches a contact row, so a row that changes kind is treated as a removal
        // plus an insertion.
        return when {
            oldItem is PhoneContactItem.Header && newItem is PhoneContactItem.Header -> oldItem.title == newItem.title
            oldItem is PhoneContactItem.ContactItem && newItem is PhoneContactItem.ContactItem -> oldItem.contactItem.id == newItem.contactItem.id
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: PhoneContactItem, newItem: PhoneContactItem): Boolean {
        return oldItem == newItem
    }
}
