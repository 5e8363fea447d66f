/*
 * Backs a stop-editing screen: setStep copies a route step and loadStopDetails spreads its JobTask
 * over many state flows for text, colours, drawables and visibility. Click handlers then change
 * that working state: priority, shipment type and parcel count, apartment, contacts, service time
 * and an earliest/latest time window edited through a shared spinner. onClickDone builds an
 * updated JobTask from the working state and either updates the route step or writes a saved
 * place, depending on callerScreen and the placemark id. Dialogs, pickers and navigation are
 * requested by emitting events rather than by calling the view. setStep or updateSelectedStop must
 * run before the save paths, because they read placeMark.
 */
package com.pridavik.mywayapp.route.stopDetails

import dagger.hilt.android.lifecycle.HiltViewModel

import android.app.Application
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseViewModel
import com.pridavik.mywayapp.common.view.CommonEvent
import com.pridavik.mywayapp.contact.ContactServiceType
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.db.entities.Apartment
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.db.entities.SavedPlaceDto
import com.pridavik.mywayapp.db.entities.TimeZone
import com.pridavik.mywayapp.formatter.AddressFormatter
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.Priority
import com.pridavik.mywayapp.models.Shipment
import com.pridavik.mywayapp.models.ShipmentType
import com.pridavik.mywayapp.models.TimeWindow
import com.pridavik.mywayapp.models.placemark.global.enums.ApartmentKind
import com.pridavik.mywayapp.models.placemark.global.enums.getDefinition
import com.pridavik.mywayapp.models.placemark.global.enums.getName
import com.pridavik.mywayapp.models.route.enums.CallerScreen
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.Tint
import com.pridavik.mywayapp.models.time.Time
import com.pridavik.mywayapp.preferences.IPreferencesRepository
import com.pridavik.mywayapp.route.IRouteRepository
import com.pridavik.mywayapp.route.stopDetails.IStopDetailsViewModel.Event
import com.pridavik.mywayapp.route.adapter.CurrentRouteAdapter
import com.pridavik.mywayapp.savedPlace.ISavedPlaceRepository
import com.pridavik.mywayapp.timePickers.SpinnerTimeData
import com.pridavik.mywayapp.timePickers.TimeData
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import com.pridavik.mywayapp.utils.date.is24HourFormat
import com.pridavik.mywayapp.utils.ext.toHoursAndMinutes
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.toHourString

/**
 * Serves both the screen's own controls and the IStopDetailsViewModel picker callbacks, so the
 * time-at-stop picker (hour, minute, time) and the time-window spinner (timeWindowHour,
 * timeWindowMinute) share one instance.
 */
@HiltViewModel
class StopDetailsViewModel @Inject constructor(
    private val application: Application,
    private val preferencesRepository: IPreferencesRepository,
    private val formatter: DefaultDatesFormatter,
    private val routeRepository: IRouteRepository,
    private val savedPlaceRepository: ISavedPlaceRepository
) : BaseViewModel(), IStopDetailsViewModel {

    /**
     * Set by updateSelectedStop or loadStopDetails. Reading it before either has run throws
     * UninitializedPropertyAccessException, which onClickDone and onClickSavesPlace would hit.
     */
    private lateinit var placeMark: Placemark
    /**
     * The shipment type currently selected on screen, or null when neither pickup nor delivery is
     * chosen. Its parcel count is not kept up to date here; onClickDone rebuilds it from
     * packageCount.
     */
    private var shipment: Shipment? = null
    /**
     * When non-null, saving from a saved-place screen updates this record under its identifier
     * instead of inserting a new one.
     */
    var savedPlace: SavedPlace? = null
    private val _task = MutableStateFlow<JobTask>(JobTask.EMPTY)
    override val task = _task.asStateFlow()

    var deliveryIcon = MutableStateFlow(R.color.thirdTextColor)
    var pickUpIcon = MutableStateFlow(R.color.thirdTextColor)
    var timeAtStopTextColor = MutableStateFlow(R.color.thirdTextColor)
    var apartmentTextColor = MutableStateFlow(R.color.thirdTextColor)
    val showSpinnerEvent = MutableSharedFlow<Unit>()
    val tintColorIcon = MutableStateFlow(R.color.thirdTextColor)
    val tintBackground = MutableStateFlow(R.drawable.tab_layout_background_selected)
    private val _tintColor: MutableStateFlow<Tint> = MutableStateFlow(Tint.Blue)
    var tintColor: StateFlow<Tint> = _tintColor.asStateFlow()
    val showDeleteDialogEvent = MutableSharedFlow<Unit>()
    val image123IconColor = MutableStateFlow(R.color.thirdTextColor)
    val asapBackgroundRes = MutableStateFlow(R.drawable.custom_fields_background)
    val asapTextColor = MutableStateFlow(R.color.thirdTextColor)
    /**
     * The pickup and delivery toggles swap these between the selected and plain backgrounds, so at
     * most one of them shows as selected.
     */
    val deliveryBackgroundRes = MutableStateFlow(R.drawable.custom_fields_background)
    val pickUpBackgroundRes = MutableStateFlow(R.drawable.custom_fields_background)
    val addressNameBackgroundRes = MutableStateFlow(R.drawable.time_zone_back)
    val apartmentShortText = MutableStateFlow<String?>(null)
    /**
     * Filled from step.numberString when a step is loaded.
     */
    val numberOfStep = MutableStateFlow("0")
    /**
     * Holds a copy of the step that setStep received. onClickDone and deleteStop return or skip
     * their work while it is null.
     */
    val mutableStep = MutableStateFlow<Step?>(null)
    private val is24HourFormat = application.is24HourFormat()
    override fun is24HourFormat() = is24HourFormat
    /**
     * Time-window spinner values. The minute flow holds a five-minute step index, not minutes, and
     * minuteInterval matches that step.
     */
    override val timeWindowHour = MutableStateFlow(0)
    override val timeWindowMinute = MutableStateFlow(0)
    override val minuteInterval = MutableStateFlow(5)
    override val dismissEventTimeWindow = MutableSharedFlow<Unit>()
    override val earliestTextColor = MutableStateFlow(R.color.thirdTextColor)
    override val latestTextColor = MutableStateFlow(R.color.thirdTextColor)
    override val earliestText = MutableStateFlow(application.getString(R.string.job_earliest_time))
    override val latestText = MutableStateFlow(application.getString(R.string.job_latest_time))
    /**
     * Working bounds of the time window. They are reset and refilled by loadStopDetails, edited by
     * selectTimeWindow and clearTimeWindow, and written into the task on save.
     */
    private var latestTimeWindow: TimeWindow? = null
    /**
     * Chooses which bound the shared spinner edits. onClickEarliest sets it to true and
     * onClickLatest sets it to false.
     */
    private var isEarliestTime: Boolean = false
    private var earliestTimeWindow: TimeWindow? = null
    /**
     * Time-at-stop picker values. When both are zero on save, the task's existing service time is
     * kept.
     */
    override val hour = MutableStateFlow(0L)
    override val minute = MutableStateFlow(0L)
    override val numberPickerTextSize = 50f
    override val maxHour = MutableLiveData(23L)
    override val maxMinute = MutableLiveData(59L)
    override val wrapSelectorWheel = MutableLiveData(false)
    override val timeWindowTitle = MutableStateFlow(application.getString(R.string.job_latest_time))
    val addressText = MutableStateFlow("")
    val countryText = MutableStateFlow("")
    val isParcelCountAmount = MutableStateFlow(false)
    val locationTextVisibility = MutableStateFlow(false)
    val isApartmentFieldVisible = MutableStateFlow(false)
    val isTimeWindowVisible = MutableStateFlow(true)
    val isContactVisible = MutableStateFlow(true)
    val isShipmentVisible = MutableStateFlow(true)
    val isShipmentCountFieldVisible = MutableStateFlow(false)
    val addressTextVisibility = MutableStateFlow(false)
    val countryTextVisibility = MutableStateFlow(false)
    var callerScreen = CallerScreen.MainFragment
    val isCustomMapPin = MutableStateFlow(false)
    val trackingIdVisibility = MutableStateFlow(true)
    val isDeleteBtn = MutableStateFlow(false)
    val isAddPlaceBtn = MutableStateFlow(false)
    val isSavedPlaceIcon = MutableStateFlow(false)
    val isTimeAtStopVisible = MutableStateFlow(true)
    val isTimeZoneVisible = MutableStateFlow(false)
    var stopCustomName = MutableStateFlow("")
    var stopNotes = MutableStateFlow("")
    var stopTrackingId = MutableStateFlow<String?>(null)
    var timeAtStopText = MutableStateFlow("")
    var apartmentText = MutableStateFlow("")
    var apartmentHintText = MutableStateFlow<String?>("")
    var apartment = MutableStateFlow<Apartment?>(null)
    var priority = MutableStateFlow(Priority.Normal)
    var timeZone = MutableStateFlow("")
    var savePlaceBtnText = MutableStateFlow("")
    var savedPlaceBtnIconResId = MutableStateFlow(R.drawable.bookmarks)
    /**
     * Working contact list edited by the contact handlers. onClickDone and onClickSavesPlace read
     * contacts only from here, not from stepContacts.
     */
    var contactList = mutableListOf<PersonContacts>()
    /**
     * Contacts shown for the loaded task. loadStopDetails sets this to an empty list when the task
     * has none.
     */
    val stepContacts = MutableStateFlow<List<PersonContacts>?>(emptyList())
    var organizationText = MutableStateFlow("")
    var personNameText = MutableStateFlow("")
    /**
     * Parcel count shown on screen. It never drops below zero through onClickMinus, and zero is
     * saved as a null count.
     */
    val packageCount = MutableStateFlow(0)
    val textColor = MutableStateFlow(R.color.thirdTextColor)
    /**
     * Starts at the default service time from preferences and is replaced by the task's value, or
     * 0, when a step loads.
     */
    override val time = MutableStateFlow(preferencesRepository.getServiceTime())

    override fun onCancelClicked() {
        emit(Event.Cancel)
    }

    /**
     * Shows a placemark chosen elsewhere. It only refreshes the address texts and the location
     * hint; the rest of the form keeps its values.
     */
    fun updateSelectedStop(placemark: Placemark) {
        placeMark = placemark
        countryText.value = placemark.countryName()
        addressText.value = placemark.stopName()
        // The expression is true exactly when the placemark id is null or blank, so the location
        // hint shows for placemarks that have no id.
        locationTextVisibility.value =
            !(placeMark.id.isNullOrBlank().not() && placeMark.id!!.isNotBlank())

    }

    /**
     * Stores the spinner value as the bound being edited and refreshes both labels. Selecting one
     * bound never changes the other bound's value, only its text.
     */
    override fun selectTimeWindow() {
        if (isEarliestTime) {
            // The minute spinner moves in steps of five minutes.
            earliestTimeWindow = TimeWindow(timeWindowHour.value, timeWindowMinute.value * 5)
            earliestText.value = earliestTimeWindow!!.toHourString(
                CurrentRouteAdapter.systemTimeZone, is24HourFormat,
            )
            earliestTextColor.value = R.color.mainColor
            // When a latest bound already exists, its label is rebuilt because the new earliest
            // value can move it past midnight.
            latestTimeWindow?.let { latestTW ->
                val latest = latestTW.toHourString(
                    CurrentRouteAdapter.systemTimeZone, is24HourFormat,
                )
                // A positive difference between earliest and latest means the latest label gets
                // the "(+1d)" suffix.
                val earliestTimePlus1D = earliestTimeWindow!!.differenceInMinutes(latestTW)

                latestText.value = if (earliestTimePlus1D > 0) {
                    "$latest (+1d)"
                } else {
                    latest
                }
            } ?: run {
                // With no latest bound, that side reads as "any" in the muted colour.
                latestText.value = application.getString(R.string.any)
                latestTextColor.value = R.color.thirdTextColor
            }
        } else {
            latestTimeWindow = TimeWindow(timeWindowHour.value, timeWindowMinute.value * 5)
            latestTextColor.value = R.color.mainColor
            // The "(+1d)" suffix is added when the difference to the earliest bound is positive.
            earliestTimeWindow?.let {
                // The same comparison as the earliest branch, here run against the newly stored
                // latest bound.
                val earliest = earliestTimeWindow!!.differenceInMinutes(latestTimeWindow!!)
                val latest = latestTimeWindow!!.toHourString(
                    CurrentRouteAdapter.systemTimeZone, is24HourFormat,
                )
                latestText.value = if (earliest > 0) {
                    "$latest (+1d)"
                } else {
                    latest
                }
            } ?: run {
                // With no earliest bound, that side reads as "now". The latest label is shown
                // without a day suffix.
                earliestText.value = application.getString(R.string.now)
                latestText.value = latestTimeWindow!!.toHourString(
                    CurrentRouteAdapter.systemTimeZone, is24HourFormat,
                )
            }
        }
        emit(SpinnerTimeData.Event.DismissTimePicker)
    }

    /**
     * Clears only the bound selected by isEarliestTime. The placeholder texts depend on whether
     * the other bound is still set.
     */
    override fun clearTimeWindow() {
        if (isEarliestTime) {
            earliestTextColor.value = R.color.thirdTextColor
            // A latest bound remains, so earliest becomes "now" and the latest label is redrawn
            // without a "(+1d)" suffix.
            if (latestTimeWindow != null) {
                earliestText.value = application.getString(R.string.now)
                earliestTimeWindow = null
                latestText.value = latestTimeWindow!!.toHourString(
                    CurrentRouteAdapter.systemTimeZone, is24HourFormat,
                )
            } else {
                // Neither bound is left, so both labels go back to their field titles.
                earliestTimeWindow = null
                earliestText.value = application.getString(R.string.job_earliest_time)
                latestText.value = application.getString(R.string.job_latest_time)
            }
        } else {
            latestTextColor.value = R.color.thirdTextColor
            // An earliest bound remains, so latest becomes "any". The earliest label is left as it
            // was.
            if (earliestTimeWindow != null) {
                latestText.value = application.getString(R.string.any)
                latestTimeWindow = null
            } else {
                latestTimeWindow = null
                latestText.value = application.getString(R.string.job_latest_time)
                earliestText.value = application.getString(R.string.job_earliest_time)
            }
        }
        emit(SpinnerTimeData.Event.DismissTimePicker)
    }

    override fun onClickCloseTimeWindow() {
        emit(SpinnerTimeData.Event.DismissTimePicker)
    }

    private fun setTimeWindow(tw: TimeWindow, hour: Int, minute: Int) {
        if (isEarliestTime) {
            earliestTimeWindow = TimeWindow(hour,minute)
        } else {
            latestTimeWindow = TimeWindow(hour,minute)
        }
    }

    /**
     * Stores the raw spinner positions. The minute is a five-minute index that selectTimeWindow
     * multiplies by five.
     */
    override fun updateTime(hour: Int, minute: Int) {
        timeWindowHour.value = hour
        timeWindowMinute.value = minute
    }

    /**
     * Loads a step for editing inside a coroutine. savedPlace, mutableStep and callerScreen are
     * all set before loadStopDetails fills the form.
     */
    fun setStep(step: Step, callerScreen1: CallerScreen, place: SavedPlace?) {
        viewModelScope.launch {
            savedPlace = place
            // Stores a copy so that edits are assembled into a new step on save rather than into
            // the caller's instance.
            mutableStep.value = step.copy()
            callerScreen = callerScreen1
            loadStopDetails(step, callerScreen1)
        }
    }

    /**
     * Shows a warning with the stop's GMT offset when it differs from the device's offset right
     * now; otherwise the warning is hidden.
     */
    fun checkAndShowTimeZoneWarning(stopTimeZone: TimeZone) {
        val deviceTimeZone = java.util.TimeZone.getDefault()
        val stopTz = stopTimeZone.toJavaTimeZone()

        val currentTime = System.currentTimeMillis()
        // Both offsets are taken at the same instant, so daylight-saving rules at that moment
        // decide whether they differ.
        val deviceOffset = deviceTimeZone.getOffset(currentTime)
        val stopOffset = stopTz.getOffset(currentTime)

        if (deviceOffset != stopOffset) {
            // Example: an offset of 19800000 ms gives 330 minutes, so hours is 5 and minutes is
            // 30. An offset of -12600000 ms gives -210 minutes, so hours is -3 and minutes is
            // abs(-30) = 30.
            val totalMinutes = stopOffset / 60000
            val hours = totalMinutes / 60
            val minutes = abs(totalMinutes % 60)
            // Those examples print as "GMT+5:30" and "GMT-3:30". The sign takes part of the width
            // of 2, so single-digit hours are not zero-padded.
            val offsetString = String.format("GMT%+02d:%02d", hours, minutes)
            timeZone.value = application.getString(R.string.job_time_zone_alert) + "\n($offsetString)"
            isTimeZoneVisible.value = true
        } else {
            isTimeZoneVisible.value = false
        }
    }

    private fun isTracingIdEnabled(): Boolean {
        return preferencesRepository.getTrackingIdEnable()
    }

    /**
     * Fills every field of the form from the step's task. Each branch sets both the on and the off
     * state, so loading a second step overwrites what the first one left behind.
     */
    private fun loadStopDetails(step: Step, callerScreen: CallerScreen) {
        // The step's task must be a JobTask; the cast throws otherwise.
        val task = step.task as JobTask

        val format =
            task.placemark.formattedAddress(AddressFormatter.Style.FULL)
        placeMark = task.placemark

        // Only placemarks with a non-blank id get the split address; otherwise the location hint
        // is shown and the address texts are left as they were.
        if (placeMark.id.isNullOrBlank().not() && placeMark.id!!.isNotBlank()) {
            locationTextVisibility.value = false
            // Example: "12 Main St, Springfield, USA" shows "12 Main St" as the address and
            // "Springfield, USA" as the country. With no comma, both substring calls return the
            // whole string.
            addressText.value = format.substringBefore(",")
            countryText.value = format.substringAfter(",").trimStart()
        } else {
            locationTextVisibility.value = true
        }

        stopCustomName.value = task.name.orEmpty()
        stopNotes.value = task.notes.orEmpty()
        // A task that has a contact id gets the filled bookmark icon and the "update saved place"
        // label.
        if (task.hasContactId) {
            savedPlaceBtnIconResId.value = R.drawable.round_bookmarks
            savePlaceBtnText.value = application.getString(R.string.job_action_update_saved_pace)
        } else {
            savedPlaceBtnIconResId.value = R.drawable.bookmarks
            savePlaceBtnText.value = application.getString(R.string.job_action_add_to_saved_places)
        }

        // Opened from the saved-place list, the delete, add-place, custom-pin and tracking-id
        // controls are hidden and the saved-place icon is shown.
        if (callerScreen == CallerScreen.SavedPlaceFragment) {
            isSavedPlaceIcon.value = true
            isDeleteBtn.value = false
            isAddPlaceBtn.value = false
            isCustomMapPin.value = false
            trackingIdVisibility.value = false
        } else {
            isSavedPlaceIcon.value = false
            isDeleteBtn.value = true
            isAddPlaceBtn.value = true
            isCustomMapPin.value = true
            trackingIdVisibility.value = true
        }
        // A stored id with a leading underscore is shown without it, for example "_42" shows as
        // "42". onClickDone restores the stored form when that text is left unchanged.
        stopTrackingId.value = if (task.trackingId?.startsWith("_") == true) {
            task.trackingId!!.substring(1)
        } else {
            task.trackingId
        }


        // Without a stop time zone, the warning is hidden rather than compared.
        task.placemark.timeZone?.let {
            checkAndShowTimeZoneWarning(it)
        } ?: run {
            isTimeZoneVisible.value = false
        }

        _tintColor.value = task.tint
        numberOfStep.value = step.numberString
        // Non-empty contacts are shown and make the contact section visible. Otherwise an empty
        // list is shown.
        if (task.personContacts?.isNotEmpty() == true) {
             stepContacts.value = task.personContacts
            isContactVisible.value = true
        } else {
            stepContacts.value = emptyList()
        }
        organizationText.value = task.personCompany.orEmpty()
        personNameText.value = task.personName.orEmpty()

        // A task without a service time leaves the time-at-stop text untouched. The inner null
        // check never succeeds here because of the outer check.
        if (task.serviceTime != null) {
            val serviceTime = preferencesRepository.getServiceTime()
            // Example: with a default of 300 and a task value of 600, the value shows in the main
            // colour. A task value of 300 equal to the default shows in the muted colour with the
            // "default" label appended.
            if (task.serviceTime == null || serviceTime != task.serviceTime) {
                timeAtStopText.value = formatter.secondToHourMinuteString(task.serviceTime!!)
                timeAtStopTextColor.value = R.color.mainColor
            } else {
                timeAtStopText.value = formatter.secondToHourMinuteString(task.serviceTime!!) + " " + application.getString(R.string.job_default)
                timeAtStopTextColor.value = R.color.thirdTextColor
            }
        }

        // With an apartment, the field shows its name, plus a hint and short label taken from its
        // kind. Both hint and label are null when the kind is null.
        if (task.placemark.apartment != null) {
            apartment.value = task.placemark.apartment
            isApartmentFieldVisible.value = true
            apartmentText.value = task.placemark.apartment!!.name.orEmpty()
            apartmentHintText.value = task.placemark.apartment!!.kind?.getName(application)
            apartmentShortText.value = task.placemark.apartment!!.kind?.getDefinition(application)
            apartmentTextColor.value = R.color.mainColor
        } else {
            apartment.value = null
            apartmentText.value = ""
            // Without an apartment, the hint and short label fall back to fixed values and the
            // field is hidden.
            apartmentHintText.value = "Apartment"
            apartmentShortText.value = ApartmentKind.Apartment.definition
            isApartmentFieldVisible.value = false
            apartmentTextColor.value = R.color.thirdTextColor
        }
        // Only High marks the ASAP control. Any other priority is shown and kept as Normal.
        if (task.priority == Priority.High) {
            priority.value = Priority.High
            asapBackgroundRes.value = R.drawable.asap_selected
            asapTextColor.value = R.color.red
        } else {
            priority.value = Priority.Normal
            asapBackgroundRes.value = R.drawable.custom_fields_background
            asapTextColor.value = R.color.thirdTextColor
        }

        // A stored shipment selects its toggle and shows the count field. A null parcel count
        // reads as 0, which also hides the count amount.
        if (task.shipment != null) {
            packageCount.value = task.shipment!!.parcelCount ?: 0
            isParcelCountAmount.value = packageCount.value != 0
            isShipmentCountFieldVisible.value = true
            shipment = task.shipment
            // Every type other than PICKUP is shown as delivery.
            if (task.shipment!!.type == ShipmentType.PICKUP) {
                pickUpBackgroundRes.value = R.drawable.shipment_selected_back
                deliveryBackgroundRes.value = R.drawable.custom_fields_background
                pickUpIcon.value = R.color.mainColor
            } else {
                deliveryBackgroundRes.value = R.drawable.shipment_selected_back
                pickUpBackgroundRes.value = R.drawable.custom_fields_background
                deliveryIcon.value = R.color.mainColor
            }
        } else {
            deliveryBackgroundRes.value = R.drawable.custom_fields_background
            pickUpBackgroundRes.value = R.drawable.custom_fields_background
            packageCount.value = 0
            isShipmentCountFieldVisible.value = false
            isParcelCountAmount.value = false
            pickUpIcon.value = R.color.thirdTextColor
            deliveryIcon.value = R.color.thirdTextColor
            shipment = null
        }
        // The icon colour mirrors the tracking-id preference, not the task's own id.
        image123IconColor.value = if (isTracingIdEnabled()) {
            R.color.mainColor
        } else {
            R.color.thirdTextColor
        }

        tintBackground.value = R.drawable.tab_layout_background_selected
        tintColorIcon.value = task.tint.colorResId

        // A task without a service time loads as 0 seconds.
        time.value = task.serviceTime ?: 0
        // Both bounds are cleared first, so only the matching branch below refills them.
        earliestTimeWindow = null
        latestTimeWindow = null
        // Only a latest bound: earliest reads "now" and latest shows its time with no day suffix.
        if (task.earliestTime == null && task.latestTime != null) {
            latestTextColor.value = R.color.mainColor
            earliestTextColor.value = R.color.thirdTextColor
            earliestText.value = application.getString(R.string.now)
            latestText.value = task.latestTime!!.toHourString(
                CurrentRouteAdapter.systemTimeZone, is24HourFormat)
            latestTimeWindow = task.latestTime
            isTimeWindowVisible.value = true
        } else if (task.earliestTime != null && task.latestTime?.hour == null) {
            // Reached when the earliest bound exists and the latest bound is either missing or has
            // a null hour. The latest side then reads "any", and latestTimeWindow stays null.
            earliestTextColor.value = R.color.mainColor
            latestTextColor.value = R.color.thirdTextColor
            latestText.value = application.getString(R.string.any)
            earliestText.value = task.earliestTime?.toHourString(
                CurrentRouteAdapter.systemTimeZone, is24HourFormat)
            earliestTimeWindow = task.earliestTime
            isTimeWindowVisible.value = true
        } else if (task.earliestTime == null && task.latestTime == null) {
            // No bounds at all: the labels read "now" and "any" and both working bounds stay null.
            earliestText.value = application.getString(R.string.now)
            latestText.value = application.getString(R.string.any)
            earliestTextColor.value = R.color.thirdTextColor
            latestTextColor.value = R.color.thirdTextColor
            isTimeWindowVisible.value = true
        } else {
            // Both bounds: both are restored, and the latest label gets "(+1d)" by the same
            // difference rule that selectTimeWindow uses.
            isTimeWindowVisible.value = true
            earliestTextColor.value = R.color.mainColor
            latestTextColor.value = R.color.mainColor
            earliestText.value = task.earliestTime!!.toHourString(
                CurrentRouteAdapter.systemTimeZone, is24HourFormat)
            earliestTimeWindow = task.earliestTime
            latestTimeWindow = task.latestTime
            val minutesDifference = task.earliestTime!!.differenceInMinutes(task.latestTime!!)
            latestText.value = if (minutesDifference > 0) {
                task.latestTime!!.toHourString(CurrentRouteAdapter.systemTimeZone, is24HourFormat) + " (+1d)"
            } else {
                task.latestTime!!.toHourString(CurrentRouteAdapter.systemTimeZone, is24HourFormat)
            }
         }
    }

    /**
     * Opens the time-at-stop picker from seconds, splitting them into hour and minute through
     * toHoursAndMinutes, and keeps time in sync.
     */
    override fun setTime(second: Long) {
        val pair = second.toHoursAndMinutes()
        hour.value = pair.first
        minute.value = pair.second
        time.value = second
    }

    /**
     * Only the selected tint changes here. tintColorIcon keeps the value it got when the step
     * loaded.
     */
    fun setTintColor(tint: Tint) {
        _tintColor.value = tint
        tintBackground.value = R.drawable.tab_layout_background_selected
    }

    /**
     * Takes the kind from newApartment but always the name currently typed in apartmentText, and
     * refreshes the short label and hint from that kind.
     */
    fun setApartment(newApartment: Apartment) {
        apartment.value = newApartment.copy(name = apartmentText.value)
        apartmentShortText.value = newApartment.kind?.getDefinition(application)
        apartmentHintText.value = newApartment.kind?.getName(application)
    }

    /**
     * Commits the picker: the hour and minute are converted to seconds, which become both the
     * stored time and the label in the main colour.
     */
    override fun onDoneClicked() {
        time.value = Time(hour.value, minute.value).toSeconds()
        timeAtStopText.value = formatter.secondToHourMinuteString(time.value)
        timeAtStopTextColor.value = R.color.mainColor
        emit(TimeData.Event.DismissTimePicker)
    }

    /**
     * Cancelling zeroes hour and minute, which makes onClickDone keep the task's previous service
     * time.
     */
    override fun onDoneDismiss() {
        hour.value = 0
        minute.value = 0
        emit(TimeData.Event.DismissTimePicker)
    }

    fun onClickHelpBtn() {
        emit(CommonEvent.ShowHelpDialog("https://help.routeplanner.example/guides/understanding-stop-settings"))
    }

    fun editLocationBtn() {
        emit(Event.ShowSearchSearch)
    }

    fun onCLickDeleteBtn() {
        emit(Event.ShowDeleteAlert)
    }

    /**
     * Deletes the loaded step by id when one is present, then emits Cancel in either case.
     */
    fun deleteStop() {
        viewModelScope.launch {
            mutableStep.value?.let {
                routeRepository.deleteStop(it.id)
            }
            emit(Event.Cancel)
        }
    }

    /**
     * Toggles between Normal and High. Any priority other than Normal switches back to Normal.
     */
    fun onClickAsapBtn() {
        if (priority.value == Priority.Normal) {
            asapTextColor.value = R.color.red
            asapBackgroundRes.value = R.drawable.asap_selected
            priority.value = Priority.High

        } else {
            asapBackgroundRes.value = R.drawable.custom_fields_background
            asapTextColor.value = R.color.thirdTextColor
            priority.value = Priority.Normal
        }
    }

    /**
     * Three cases: tapping pickup while pickup is selected clears the shipment; tapping it while
     * delivery is selected switches to pickup with the current count; tapping it with no shipment
     * creates a pickup.
     */
    fun onCLickShipmentPickUp() {
        if (shipment != null) {
            isShipmentCountFieldVisible.value = true
            deliveryBackgroundRes.value = R.drawable.custom_fields_background
            pickUpBackgroundRes.value = R.drawable.shipment_selected_back
            if (shipment!!.type == ShipmentType.PICKUP) {
                shipment = null
                pickUpBackgroundRes.value = R.drawable.custom_fields_background
                isShipmentCountFieldVisible.value = false
                deliveryIcon.value = R.color.thirdTextColor
                pickUpIcon.value = R.color.thirdTextColor
            } else {
                shipment = Shipment(ShipmentType.PICKUP, packageCount.value)
                deliveryIcon.value = R.color.thirdTextColor
                pickUpIcon.value = R.color.mainColor
            }
        } else {
            deliveryBackgroundRes.value = R.drawable.custom_fields_background
            pickUpBackgroundRes.value = R.drawable.shipment_selected_back
            isShipmentCountFieldVisible.value = true
            shipment = Shipment(ShipmentType.PICKUP, packageCount.value)
            deliveryIcon.value = R.color.thirdTextColor
            pickUpIcon.value = R.color.mainColor
        }
    }

    /**
     * Mirrors the pickup toggle. Tapping delivery while delivery is selected clears it; otherwise
     * it selects delivery with the current parcel count.
     */
    fun onCLickShipmentDelivery() {
        if (shipment != null) {
            deliveryBackgroundRes.value = R.drawable.shipment_selected_back
            pickUpBackgroundRes.value = R.drawable.custom_fields_background
            isShipmentCountFieldVisible.value = true
            if (shipment?.type == ShipmentType.DELIVERY) {
                shipment = null
                isShipmentCountFieldVisible.value = false
                pickUpIcon.value = R.color.thirdTextColor
                deliveryIcon.value = R.color.thirdTextColor
                deliveryBackgroundRes.value = R.drawable.custom_fields_background
            } else {
                shipment = Shipment(ShipmentType.DELIVERY, packageCount.value)
                pickUpIcon.value = R.color.thirdTextColor
                deliveryIcon.value = R.color.mainColor
            }
        } else {
            deliveryBackgroundRes.value = R.drawable.shipment_selected_back
            pickUpBackgroundRes.value = R.drawable.custom_fields_background
            isShipmentCountFieldVisible.value = true
            shipment = Shipment(ShipmentType.DELIVERY, packageCount.value)
            deliveryIcon.value = R.color.mainColor
        }
    }

    /**
     * When tracking ids are enabled, this turns the preference off and greys the icon. Otherwise
     * it asks the screen to show the tracking-id step.
     */
    fun onClickAssignTracingId() {
        if (isTracingIdEnabled()) {
            image123IconColor.value = R.color.thirdTextColor
            preferencesRepository.putTrackingIdEnable(false)
        } else {
            emit(Event.ShowTrackingId)
        }
    }

    /**
     * Decrements only above zero. Reaching zero hides the count amount but keeps the count field
     * visible.
     */
    fun onClickMinus() {
        if (packageCount.value > 0) {
            packageCount.value -= 1
            isParcelCountAmount.value = true
            isShipmentCountFieldVisible.value = true
            if (packageCount.value == 0) {
                isParcelCountAmount.value = false
            }
        }
    }

    /**
     * Increments without an upper limit and makes the count field visible even when no shipment
     * type is selected.
     */
    fun onClickPlus() {
        packageCount.value += 1
        isParcelCountAmount.value = true
        isShipmentCountFieldVisible.value = true
    }

    fun onApartmentClick() {
        emit(Event.ShowApartment)
    }

    fun onClickTimeAtStopField() {
        setTime(time.value)
        emit(Event.ShowNumberPicker)
    }

    fun addContact(position: Int, view: View) {
        emit(Event.AddContact(position, view))
    }

    /**
     * Replaces the entry at position with a new empty contact of the given service type. A
     * position outside the list makes removeAt throw.
     */
    fun changeContact(contactServiceType: ContactServiceType, position: Int) {
        contactList.removeAt(position)
        contactList.add(position, PersonContacts(contactServiceType))
        emit(Event.LoadChangedContacts(contactList, position))
    }

    /**
     * Appends an empty contact of the given service type and re-emits the whole list.
     */
    fun addNewContact(contactServiceType: ContactServiceType) {
        contactList.add(PersonContacts(contactServiceType))
        emit(Event.LoadContacts(contactList))
    }

    /**
     * A position outside the list makes removeAt throw before any event is emitted.
     */
    fun removeContact(position: Int) {
        contactList.removeAt(position)
        emit(Event.RefreshContacts(contactList))
    }

    /**
     * Reads the display name and id of the picked contact, then looks up its phones by that id.
     * Both cursors are closed by use, and a missing row or a null cursor leaves the state
     * unchanged.
     */
    fun retrieveContactDetails(contactUri: Uri) {
        val cursor = application.contentResolver.query(contactUri, null, null, null, null)

        cursor?.use {
            if (it.moveToFirst()) {
                val userIdentifier =
                    it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val contactId = it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))

                // The phone query runs only when the contact reports at least one phone number.
                if (it.getInt(it.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    val phonesCursor = application.contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(contactId),
                        null
                    )

                    phonesCursor?.use { phoneCursor ->
                        if (phoneCursor.moveToFirst()) {
                            // Only the first phone row is used.
                            val phoneNumber =
                                phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            // The name is stored even when the phone number turns out to be null.
                            personNameText.value = userIdentifier
                            if (phoneNumber != null) {
                                // A non-null number replaces every existing contact with a single
                                // mobile entry.
                                contactList.clear()
                                contactList.add(PersonContacts(ContactServiceType.Mobile, phoneNumber))
                                emit(Event.RefreshContacts(contactList))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An index outside the list is ignored. Otherwise the list is replaced by a copy with that
     * entry swapped in.
     */
    fun updateContact(index: Int, updated: PersonContacts) {
        if (contactList.indices.contains(index)) {
            val newList = contactList.toMutableList()
            newList[index] = updated
            contactList = newList
        }
    }

    /**
     * Assembles the edited task inside a coroutine and routes it: MainFragment updates the route
     * step; other screens save a placemark with a non-blank id as a saved place; anything else
     * asks to confirm a search.
     */
    fun onClickDone() {
        val step = mutableStep.value ?: return
        val task = step.task as JobTask
        viewModelScope.launch {
            // A count of 0 is saved as a null parcel count.
            val parcelCount: Int? = if (packageCount.value == 0) {
                null
            } else {
                packageCount.value
            }
            // Typed apartment text keeps the current apartment kind, or defaults to the Apartment
            // kind, and setApartment then takes the typed name. Blank text removes the apartment.
            if (apartmentText.value.isNotBlank()) {
                setApartment(apartment.value ?: Apartment(
                    ApartmentKind.Apartment,
                    apartmentText.value,
                    apartmentText.value
                ))
            } else {
                apartment.value = null
            }

            // An empty contactList gives null. A non-empty list whose entries all have blank
            // identifiers gives an empty list, not null.
            val personContacts = if (contactList.isNotEmpty()){
                contactList.filter { it.userIdentifier != null && it.userIdentifier.isNullOrBlank().not() }
            } else { null }

            // If the shown id equals the stored "_" id minus its underscore, the stored value is
            // kept. Otherwise the edited text is used, and blank becomes null.
            val trackingId: String? =
                if ((task.trackingId?.startsWith("_") == true &&
                    stopTrackingId.value == task.trackingId?.substring(1)
                )) {
                    task.trackingId
                } else {
                    if (stopTrackingId.value.isNullOrBlank() == false) {
                        stopTrackingId.value
                    } else {
                        null
                    }
                }
            // The custom name is written both to the task and to its placemark, together with the
            // chosen apartment.
            val updatedStep = step.copy(
                task = task.copy(
                    name = stopCustomName.value,
                    tint = tintColor.value,
                    placemark = placeMark.copy(
                        name = stopCustomName.value.toString(),
                        apartment = apartment.value
                    ),
                    title = placeMark.title.toString(),
                    subtitle = placeMark.title.toString(),
                    coordinate = placeMark.position,
                    priority = priority.value,
                    shipment = shipment?.let {
                        // The shipment keeps the selected type but takes the count from
                        // packageCount, so a count edited after picking the type is kept.
                        Shipment(
                            it.type,
                            parcelCount
                        )
                    },
                    trackingId = trackingId,
                    notes = stopNotes.value,
                    serviceTime = if (hour.value == 0L && minute.value == 0L) {
                        // Zero hour and minute mean the picker was never committed or was
                        // cancelled, so the previous service time stays.
                        task.serviceTime
                    } else {
                        Time(hour.value, minute.value).toSeconds()
                    },
                    earliestTime = earliestTimeWindow,
                    latestTime = latestTimeWindow,
                    personContacts = personContacts,
                    personName = personNameText.value.ifEmpty { null },
                    personCompany = organizationText.value
                )
            )

            // From the main screen, only the route step is updated; no saved place is written.
            if (callerScreen == CallerScreen.MainFragment) {
                routeRepository.updateStep(updatedStep)
                emit(Event.Cancel)
            } else if (placeMark.id.isNullOrBlank().not() && placeMark.id!!.isNotBlank()) {
                // Nested values are stored as JSON strings: contacts, the edited placemark, the
                // tint and each time-window bound. A missing bound is stored as null.
                val place = SavedPlace(
                    placeMark.id.toString(),
                    placeMark.address?.countryName.toString(),
                    placeMark.title.toString(),
                    placeMark.stopName(),
                    placeMark.countryName(),
                    placeMark.address?.city.toString(),
                    organizationText.value,
                    if (!personContacts.isNullOrEmpty()) {
                        // Contacts are encoded only when there is at least one. Null and empty
                        // both store null.
                        Json.encodeToString(ListSerializer(PersonContacts.serializer()), personContacts)
                    } else { null },
                    personNameText.value,
                    placeMark.address.toString(),
                    R.drawable.plus,
                    stopCustomName.value.toString(),
                    placeMark.address?.countryName.toString(),
                    stopNotes.value.toString(),
                    Json.encodeToString(
                        Placemark.serializer(),
                        placeMark.copy(
                            name = stopCustomName.value.toString(),
                            apartment = apartment.value
                        )
                    ),
                    if (hour.value == 0L && minute.value == 0L) {
                        // With no committed picker time, the task's service time is used, or 300
                        // seconds when the task has none.
                        task.serviceTime ?: 300
                    } else {
                        Time(hour.value, minute.value).toSeconds()
                    }.toDouble(),
                    task.notes.toString(),
                    Json.encodeToString(Tint.serializer(), tintColor.value),
                    earliestTimeWindow?.let {
                        Json.encodeToString(TimeWindow.serializer(), it)
                    },
                    latestTimeWindow?.let {
                        Json.encodeToString(TimeWindow.serializer(), it)
                    },
                    Date()
                )

                // A known saved place is updated in place under its own identifier; otherwise a
                // new record is inserted.
                if (savedPlace == null) {
                    savedPlaceRepository.insertSavedPlace(place)
                } else {
                    savedPlaceRepository.updateSavedPlace(place.copy(identifier = savedPlace!!.identifier))
                }
                emit(Event.Cancel)
            } else {
                // A placemark without an id is not saved; the user is asked to confirm a search
                // instead.
                emit(Event.ShowConfirmationDialogForSearch)
            }
        }
    }

    /**
     * Always adds a new saved place from the current edits, using a fresh random UUID, whether or
     * not one already exists for this stop.
     */
    fun onClickSavesPlace() {
        val step = mutableStep.value ?: return
        val task = step.task as JobTask
        val personContacts = if (contactList.isNotEmpty()){
            contactList.filter { !it.userIdentifier.isNullOrBlank() }
        } else { null }

        // Unlike onClickDone, the DTO takes the contact list, placemark, tint and bounds as
        // objects; SavedPlace.fromSavedPlaceDto turns them into the entity.
        val savedPlaceDto = SavedPlaceDto(
            placeMark.address?.countryName.toString(),
            placeMark.title.toString(),
            placeMark.stopName(),
            placeMark.countryName(),
            placeMark.address?.city.toString(),
            organizationText.value,
            personContacts,
            personNameText.value,
            placeMark.address.toString(),
            R.drawable.plus,
            UUID.randomUUID().toString(),
            stopCustomName.value.toString(),
            task.placemark.address?.countryName.toString(),
            stopNotes.value.toString(),
            placeMark.copy(apartment = apartment.value),
            if (hour.value == 0L && minute.value == 0L) {
                // The same service-time rule as onClickDone: zero picker values fall back to the
                // task's time, or 300 seconds.
                task.serviceTime ?: 300
            } else {
                Time(hour.value, minute.value).toSeconds()
            }.toDouble(),
            task.notes.toString(),
            tintColor.value,
            earliestTimeWindow,
            latestTimeWindow,
            Date()
        )
        val savedPlace = SavedPlace.fromSavedPlaceDto(savedPlaceDto)
        launch {
            savedPlaceRepository.insertSavedPlace(savedPlace)
        }

        // The confirmation toast does not depend on the result of the insert.
        Toast.makeText(application, application.getString(R.string.job_saved_place_added), Toast.LENGTH_SHORT).show()
    }

    /**
     * Enables tracking ids, has the repository assign them across the route, and then shows the id
     * that the loaded step received.
     */
    fun assignTrackingIdsToAll() {
        preferencesRepository.putTrackingIdEnable(true)
        image123IconColor.value = R.color.mainColor
        viewModelScope.launch {
            // Returns without assigning when no step is loaded, although the preference and icon
            // colour have already changed.
            val step = mutableStep.value ?: return@launch
            val route = routeRepository.assignTrackingId()
            val updatedStep = route.steps.firstOrNull { it.id == step.id }
            // The step is found by id in the returned route, and a leading underscore is removed
            // for display, so "_A7" shows as "A7".
            stopTrackingId.value = if ((updatedStep!!.task as JobTask).trackingId?.startsWith("_") == true){
                (updatedStep.task as JobTask).trackingId?.substring(1)
            }else{
                (updatedStep.task as JobTask).trackingId
            }
        }
    }

    /**
     * Points the shared spinner at the earliest bound and preloads it with that bound, if one is
     * set, before showing it.
     */
    fun onClickEarliest() {
        isEarliestTime = true
        timeWindowTitle.value = application.getString(R.string.job_earliest_time)
        earliestTimeWindow?.let { tm ->
            setTimeWindow(tm)
        }
        emit(Event.ShowSpinnerNumberPicker)

    }

    /**
     * Points the shared spinner at the latest bound. With no stored bound, the spinner keeps its
     * last position.
     */
    fun onClickLatest() {
        isEarliestTime = false
        timeWindowTitle.value = application.getString(R.string.job_latest_time)
        latestTimeWindow?.let { tm ->
            setTimeWindow(tm)
        }
        emit(Event.ShowSpinnerNumberPicker)
    }

    /**
     * Example: a bound of 9:25 sets the hour to 9 and the minute index to 5. The bound's hour and
     * minute must be non-null, or the !! throws.
     */
    private fun setTimeWindow(tw: TimeWindow) {
        timeWindowHour.value = tw.hour!!
        // The minute spinner holds the index of a five-minute step.
        timeWindowMinute.value = tw.minute!! / 5
    }

    fun onClickLocationTextField() {
        emit(Event.ShowSearchSearch)
    }

}
