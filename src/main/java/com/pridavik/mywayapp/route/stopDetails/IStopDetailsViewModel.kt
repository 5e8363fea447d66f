/*
 * Defines what the stop details screen reads from its view model: the current JobTask as a
 * StateFlow, a cancel handler, and the one-off Event values it reacts to.
 */
package com.pridavik.mywayapp.route.stopDetails

import android.view.View
import com.pridavik.mywayapp.common.view.UIEvent
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.timePickers.SpinnerTimeData
import com.pridavik.mywayapp.timePickers.TimeData
import kotlinx.coroutines.flow.StateFlow

/**
 * The stop details state as the stop sheets and the time pickers (TimeData, SpinnerTimeData) see it.
 */
interface IStopDetailsViewModel : TimeData, SpinnerTimeData {
    /**
     * A StateFlow always holds a value, so a new collector gets the current task at once.
     */
    val task: StateFlow<JobTask>
    fun onCancelClicked()

    /**
     * Sealed, so a when over events can cover every case without else; object events carry no
     * data, while class events carry a position and View, or contact lists.
     */
    sealed class Event : UIEvent {
        object ShowApartment : Event()
        object ShowNumberPicker : Event()
        object ShowSpinnerNumberPicker : Event()
        object ShowSearchSearch : Event()
        object ShowConfirmationDialogForSearch : Event()
        object ShowDeleteAlert : Event()
        object Cancel : Event()
        object ShowTrackingId : Event()
        class OpenMenu(val position: Int, val view: View) : Event()
        class AddContact(val position: Int, val view: View) : Event()
        class LoadContacts(val personContacts: List<PersonContacts>) : Event()
        class LoadChangedContacts(val personContacts: List<PersonContacts>, val position: Int) : Event()
        class RefreshContacts(val personContacts: List<PersonContacts>) : Event()
    }
}
