/*
 * Feeds the picker sheet the activity-scoped PreferencesViewModel, shared across the activity's
 * fragments.
 */
package com.pridavik.mywayapp.timePickers

import androidx.fragment.app.activityViewModels

class NumberFragment : NumberPickerFragment() {

    private val timeViewModel: PreferencesViewModel by activityViewModels()

    override fun viewModel(): TimeData = timeViewModel

}
