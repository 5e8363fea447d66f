/*
 * Lists the two contact screens, sheet or fragment, a caller can be.
 */
package com.pridavik.mywayapp.savedPlace.contact

enum class CallerScreen {
    CONTACT_SHEET,
    CONTACT_FRAGMENT
}
