/*
 * Fragment backed by the completed-routes paging view model.
 */
package com.pridavik.mywayapp.route.routes

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CompletedRoutesFragment : Hilt_CompletedRoutesFragment() {
    /**
     * viewModels() creates the instance lazily on first access, scoped to this fragment.
     */
    private val _vm: CompletedRoutesPagingViewModel by viewModels()
    override val viewModel: CompletedRoutesPagingViewModel get() = _vm
}
