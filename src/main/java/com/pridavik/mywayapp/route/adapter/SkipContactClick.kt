/*
 * Click handler for a skipped row's contact label; it passes the job's personContacts and the
 * row's root view to routeViewModel.onClickedContact.
 */
package com.pridavik.mywayapp.route.adapter

import android.view.View
import com.pridavik.mywayapp.models.JobTask

class SkipContactClick(
    private val adapter: CurrentRouteAdapter,
    private val task: JobTask,
    private val holder: CurrentRouteAdapter.SkipViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        with(adapter.routeViewModel) {
            onClickedContact(task.personContacts, holder.binding.root)
        }
    }
}
