/*
 * A list entry is either a titled header or one contact with its addresses.
 */
package com.pridavik.mywayapp.savedPlace.contact

import com.pridavik.mywayapp.db.entities.ContactWithAddress

sealed class PhoneContactItem() {
    data class Header(val title: String) : PhoneContactItem()
    data class ContactItem(val contactItem: ContactWithAddress) : PhoneContactItem()
}
