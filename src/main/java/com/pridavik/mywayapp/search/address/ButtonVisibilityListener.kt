/*
 * Callback that tells an implementer whether a button should be shown.
 */
package com.pridavik.mywayapp.search.address

interface ButtonVisibilityListener {
    fun setButtonVisibility(isVisible: Boolean)
}
