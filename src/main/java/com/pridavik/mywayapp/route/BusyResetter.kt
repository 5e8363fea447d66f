/*
 * Clears the view model's busy flag by setting _isBusy to false.
 */
package com.pridavik.mywayapp.route

class BusyResetter(private val viewModel: RouteViewModel) {
    fun invoke() {
        viewModel._isBusy.value = false
    }
}
