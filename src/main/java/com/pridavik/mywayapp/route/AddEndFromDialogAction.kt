package com.pridavik.mywayapp.route

/**
 * Invoking this callback has no effect and changes no state.
 */
object AddEndFromDialogAction : () -> Unit {
    override fun invoke() {
        // No action needed
    }
}
