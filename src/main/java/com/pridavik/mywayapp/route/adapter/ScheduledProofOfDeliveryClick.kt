/*
 * Click handler for a scheduled row's photo and signature images; it forwards the bound step to
 * onClickedShowProofOfDelivery.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.step.Step

class ScheduledProofOfDeliveryClick(private val adapter: CurrentRouteAdapter, private val step: Step) :
        (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedShowProofOfDelivery(step)
    }
}
