package com.pridavik.mywayapp.route

/**
 * Invoking this callback has no effect and changes no state.
 */
object AddEndAction : () -> Unit {
    override fun invoke() {
        // No action needed
    }
}
