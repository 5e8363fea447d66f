/*
 * Shared UI events: show help with given data, or dismiss the time picker.
 */
package com.pridavik.mywayapp.common.view

sealed class CommonEvent : UIEvent {
    class ShowHelpDialog(val data: String) : CommonEvent()
    object DismissTimePicker : CommonEvent()
}
