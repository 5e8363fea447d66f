/*
 * Contract for an hour-and-minute picker whose value is a second count: time holds the seconds,
 * hour and minute hold the picker fields bounded by maxHour and maxMinute, and event carries
 * Event.DismissTimePicker, which PreferencesViewModel emits from onDoneClicked and onDoneDismiss.
 */
package com.pridavik.mywayapp.timePickers

import androidx.lifecycle.MutableLiveData
import com.pridavik.mywayapp.common.view.UIEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

interface TimeData {
    val time: MutableStateFlow<Long>
    val hour: MutableStateFlow<Long>
    val minute: MutableStateFlow<Long>
    val event: SharedFlow<UIEvent>
    val numberPickerTextSize: Float
    val maxHour: MutableLiveData<Long>
    val maxMinute: MutableLiveData<Long>
    val wrapSelectorWheel: MutableLiveData<Boolean>

    
    fun setTime(second: Long)
    fun onDoneClicked()
    fun onDoneDismiss()
    sealed class Event : UIEvent {
        object DismissTimePicker : Event()
    }
}
