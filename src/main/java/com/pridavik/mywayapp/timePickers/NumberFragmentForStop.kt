/*
 * Supplies stopDetailsViewModel, cast to TimeData, as the picker sheet's data.
 */
package com.pridavik.mywayapp.timePickers

class NumberFragmentForStop : NumberPickerFragment() {

    override fun viewModel(): TimeData = stopDetailsViewModel as TimeData

}
