/*
 * Publishes a failed import as Pair(null, true) on the main dispatcher; a successful load posts
 * false instead.
 */
package com.pridavik.mywayapp.route

import kotlinx.coroutines.Dispatchers

class ImportFailureHandler(private val viewModel: RouteViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.launch(Dispatchers.Main) {
            viewModel._importedRoute.value = Pair(null, true)
        }
    }
}
