/*
 * Fragment backed by the draft-routes paging view model.
 */
package com.pridavik.mywayapp.route.routes

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DraftRoutesFragment: Hilt_DraftRoutesFragment() {
    /**
     * viewModels() creates it lazily, scoped to this fragment.
     */
    private val _vm: DraftRoutesPagingViewModel by viewModels()
    override val viewModel: DraftRoutesPagingViewModel get() = _vm
}
