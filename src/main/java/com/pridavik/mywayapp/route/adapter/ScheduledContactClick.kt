/*
 * Click handler for a scheduled row's contact label. It casts the task to JobTask, which throws
 * for other tasks, and passes its personContacts and the row's root view to onClickedContact.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StepTask

class ScheduledContactClick(
    private val adapter: CurrentRouteAdapter,
    private val task: StepTask,
    private val holder: CurrentRouteAdapter.ScheduledViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        with(adapter.routeViewModel) {
            onClickedContact((task as JobTask).personContacts, holder.binding.root)
        }
    }
}
