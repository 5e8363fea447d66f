/*
 * Wraps a contact so that calling this with no arguments asks the fragment's contact view model to
 * reload that contact.
 */
package com.pridavik.mywayapp.geocoding

import com.pridavik.mywayapp.db.entities.ContactWithAddress

class PagerMapReloadContactAction(
    private val fragment: PagerMapFragment,
    private val newContactItem: ContactWithAddress
) : Function0<kotlin.Unit> {
    override fun `invoke`() {
        fragment.contactViewModel.reloadContact(newContactItem)
    }
}
