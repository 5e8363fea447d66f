/*
 * Describes what a spinner-style time-window sheet binds to: text and colour flows for the
 * earliest and latest bounds, the selected hour, minute and step interval, and the actions the
 * sheet calls. SpinnerTimeFragment forwards each wheel change to updateTime and closes itself when
 * event delivers Event.DismissTimePicker.
 */
package com.pridavik.mywayapp.timePickers

import com.pridavik.mywayapp.common.view.UIEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

interface SpinnerTimeData {
    val earliestText: MutableStateFlow<String>
    val latestText: MutableStateFlow<String>
    val earliestTextColor: MutableStateFlow<Int>
    val latestTextColor: MutableStateFlow<Int>
    val dismissEventTimeWindow: MutableSharedFlow<Unit>
    val event: SharedFlow<UIEvent>

    val timeWindowTitle : MutableStateFlow<String>
    val timeWindowHour : MutableStateFlow<Int>
    val timeWindowMinute : MutableStateFlow<Int>
    val minuteInterval : MutableStateFlow<Int>
    fun updateTime(hour: Int, minute: Int)
    fun clearTimeWindow()
    fun selectTimeWindow()
    fun is24HourFormat() : Boolean
    fun onClickCloseTimeWindow()

    sealed class Event : UIEvent {
        object DismissTimePicker : Event()
    }
}
