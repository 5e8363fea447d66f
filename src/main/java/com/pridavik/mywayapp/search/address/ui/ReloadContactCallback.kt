/*
 * A no-argument callback that reloads the ContactWithAddress it was built with through the
 * fragment's contactViewModel.
 */
package com.pridavik.mywayapp.search.address.ui

import com.pridavik.mywayapp.db.entities.ContactWithAddress

class ReloadContactCallback(
    private val fragment: AddressFragment,
    private val newContactItem: ContactWithAddress,
) : () -> Unit {
    override fun invoke() {
        fragment.contactViewModel.reloadContact(newContactItem)
    }
}
