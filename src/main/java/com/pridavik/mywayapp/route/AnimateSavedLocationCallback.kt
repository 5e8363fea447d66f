/*
 * Callback that takes a Boolean result and does nothing with it.
 */
package com.pridavik.mywayapp.route

object AnimateSavedLocationCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Result is ignored
    }
}
