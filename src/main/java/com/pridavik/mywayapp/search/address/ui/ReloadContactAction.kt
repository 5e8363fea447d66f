/*
 * A callable object that, when invoked, reloads the given contact through the fragment's
 * contactViewModel.
 */
package com.pridavik.mywayapp.search.address.ui

import com.pridavik.mywayapp.db.entities.ContactWithAddress

class ReloadContactAction(
    private val fragment: AddressFragment,
    private val newContactItem: ContactWithAddress
) : () -> Unit {
    override fun invoke() {
        fragment.contactViewModel.reloadContact(newContactItem)
    }
}
