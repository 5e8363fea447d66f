/*
 * Sends the task's person contacts and the holder's root view to the view model's contact handler
 * on click; the task must be a JobTask, or the cast throws ClassCastException.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StepTask

class FinishContactListener(
    private val adapter: CurrentRouteAdapter,
    private val task: StepTask,
    private val holder: CurrentRouteAdapter.FinishViewHolder,
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.routeViewModel.onClickedContact(
            (task as JobTask).personContacts,
            holder.binding.root
        )
    }
}
