/*
 * Backs an hour-and-minute picker for the service time kept in the preferences repository, in
 * seconds. setTime splits a second count into the hour and minute flows the view edits.
 * onDoneClicked joins them back, saves the result and emits a dismiss event, while onDoneDismiss
 * only emits the event, so nothing is saved.
 */
package com.pridavik.mywayapp.timePickers

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.MutableLiveData
import com.pridavik.mywayapp.common.view.BaseViewModel
import com.pridavik.mywayapp.preferences.IPreferencesRepository
import com.pridavik.mywayapp.utils.ext.toHoursAndMinutes
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class PreferencesViewModel @Inject constructor(
    private val preferencesRepository: IPreferencesRepository
): BaseViewModel(), TimeData {

    override val time: MutableStateFlow<Long> = MutableStateFlow(preferencesRepository.getServiceTime())
    override val hour: MutableStateFlow<Long> = MutableStateFlow(0)
    override val minute: MutableStateFlow<Long> = MutableStateFlow(0)
    override val numberPickerTextSize: Float = 50.toFloat()
    override val maxHour: MutableLiveData<Long> = MutableLiveData(23)
    override val maxMinute: MutableLiveData<Long> = MutableLiveData(59)
    override val wrapSelectorWheel: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun setTime(second: Long) {
        val (hours, minutes) = second.toHoursAndMinutes()
        hour.value = hours
        minute.value = minutes
        time.value = second
    }

    /**
     * Rebuilds seconds from the two fields, e.g. 1 h 30 min gives 3600 + 1800 = 5400, and persists
     * that value before asking for dismissal.
     */
    override fun onDoneClicked() {
        // store the picked time in seconds
        time.value = (hour.value * 3600) + (minute.value * 60)
        preferencesRepository.putServiceTime(time.value)
        emit(TimeData.Event.DismissTimePicker)
    }

    override fun onDoneDismiss() {
        emit(TimeData.Event.DismissTimePicker)
    }
}
