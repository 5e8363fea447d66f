/*
 * Forwards a view click to the view model's attachments handler, passing the step captured at
 * construction.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class FinishAttachmentsListener(private val adapter: CurrentRouteAdapter, private val step: Step) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedAttachments(step)
    }
}
