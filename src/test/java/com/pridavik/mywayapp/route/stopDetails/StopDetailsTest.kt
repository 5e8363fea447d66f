/*
 * Robolectric tests of the stop details screen, run against a stub HTTP server. Each test adds a
 * Bakery step to the route through a shared SearchUi and opens that step's details fragment. It
 * then edits views or calls the details view model directly, and checks the step the route view
 * model now holds. Most tests wait until the view model's mutable step carries the opened step's
 * id before touching any field or pressing Done. The base URL property is set during construction,
 * and the server is stopped after each test.
 */
package com.pridavik.mywayapp.route.stopDetails

import android.content.DialogInterface
import android.content.res.Resources
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.Fixtures
import com.pridavik.mywayapp.contact.ContactServiceType
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.database.AppDataBase
import com.pridavik.mywayapp.db.entities.toJobStep
import com.pridavik.mywayapp.db.entities.Apartment
import com.pridavik.mywayapp.models.placemark.global.enums.ApartmentKind
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.Priority
import com.pridavik.mywayapp.models.TimeWindow
import com.pridavik.mywayapp.route.MainFragment
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.search.SearchUi
import com.pridavik.mywayapp.search.address.ui.AddressFragment
import com.pridavik.mywayapp.timePickers.NumberFragmentForStop
import com.pridavik.mywayapp.timePickers.SpinnerTimeSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Job 8: stop details — edit a stop's fields, save it as a saved place, Done stores them on the route; change its location through search; delete the stop. */
@RunWith(RobolectricTestRunner::class)
class StopDetailsTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this sets the
     * base URL before SearchUi is built on the next line. JUnit 4 builds a new instance per test,
     * so each test starts its own server and uses the number start returns as the port.
     */
    init { System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}") }
    private val ui = SearchUi()
    /**
     * Pairs with the start in init, so no server outlives its test.
     */
    @After fun stop() = StubServer.stop()

    /**
     * Builds a step from a fixture placemark (with an optional apartment), sets its tracking id to
     * tid (null unless given) and adds it to the route. It then navigates to that step's details
     * and waits for the fragment's view. The task is cast to JobTask, so the fixture step must
     * carry a JobTask.
     */
    private fun openDetails(tid: String? = null, apt: Apartment? = null): Pair<Step, StopDetailsFragment> {
        // The job ids taken before the add are handed to newJob, so the returned step is told
        // apart from jobs already on the route.
        val seen = ui.jobIds()
        val st = Fixtures.placemark("Bakery", 40.7423, -73.9885).copy(apartment = apt).toJobStep(ui.vm.route.value)
        ui.vm.addStep(st.copy(task = (st.task as JobTask).copy(trackingId = tid)))
        val step = ui.newJob(seen)
        ui.vm.goToStopDetails(step)
        // The details fragment is hosted by the nav host's child fragment manager; a fragment
        // without a view yet is not usable for findViewById.
        ui.waitFor("stop details") { ui.host.childFragmentManager.fragments.any { it is StopDetailsFragment && it.view != null } }
        return step to ui.host.childFragmentManager.fragments.first { it is StopDetailsFragment } as StopDetailsFragment
    }

    /** Stop details with "+15550100" typed into its one contact row; the screen and its contact list. */
    private fun detailsWithTypedContact(): Pair<StopDetailsFragment, RecyclerView> {
        val (_, details) = openDetails()
        val contacts = details.requireView().findViewById<RecyclerView>(R.id.contactRecyclerView)
        // A freshly opened stop starts with exactly one contact row, the one the number is typed
        // into.
        ui.waitFor("contact row") { contacts.adapter?.itemCount == 1 }
        ui.row(contacts, 0).findViewById<EditText>(R.id.contactNumberText).setText("+15550100")
        return details to contacts
    }

    /**
     * Returns null once the step is gone from the route, which the delete test relies on.
     */
    private fun stored(id: String) = ui.vm.route.value.steps.firstOrNull { it.id == id }

    @Test
    fun editedFieldsSavedAsPlaceAndStoredOnDone() {
        val (step, details) = openDetails()
        val v = details.requireView()
        ui.waitFor("details loaded") { details.stopDetailsViewModel.mutableStep.value?.id == step.id }
        v.findViewById<EditText>(R.id.stopNotes).setText("Ring twice")
        v.findViewById<EditText>(R.id.stopName).setText("Corner bakery")
        // Tapping the ASAP field is what the later assertion expects to give Priority.High.
        v.findViewById<View>(R.id.asapField).performClick()
        v.findViewById<View>(R.id.shipmentDelivery).performClick()
        // Two taps on plus give the parcel count of 2 asserted below.
        repeat(2) { v.findViewById<View>(R.id.plus).performClick() }
        v.findViewById<View>(R.id.timeAtStopField).performClick()
        // Sets the picker's values on the view model and confirms them: 0 h 10 min is stored as 10
        // × 60 = 600 service seconds.
        details.stopDetailsViewModel.apply { hour.value = 0; minute.value = 10; onDoneClicked() }
        // The saved place is created from the edited fields before Done, so it must already hold
        // the new name and notes.
        v.findViewById<View>(R.id.addSavedPlaceBtn).performClick()
        val places = AppDataBase.getDataBase(ui.activity).savedPlaceDao()
        // The DAO read runs inside runBlocking on the IO dispatcher and is repeated until a row
        // with both edited values exists.
        ui.waitFor("saved place") { runBlocking(Dispatchers.IO) { places.getAllSavedPlaceList() }.any { it.name == "Corner bakery" && it.notes == "Ring twice" } }
        v.findViewById<View>(R.id.doneBtn).performClick()
        // Notes act as the signal that Done has stored the edited task; the other fields are read
        // only after that.
        ui.waitFor("stored") { (stored(step.id)?.task as? JobTask)?.notes == "Ring twice" }
        val task = stored(step.id)!!.task as JobTask
        assertEquals("Corner bakery", task.name)
        assertEquals(Priority.High, task.priority)
        assertEquals(600L, task.serviceTime)
        assertEquals(2, task.shipment?.parcelCount)
    }

    /** Add contact asks for the contacts permission, and once it is granted opens the contact picker. */
    @Test
    fun addContactAsksForThePermissionThenPicks() {
        val (_, details) = openDetails()
        details.requireView().findViewById<View>(R.id.addContactBtn).performClick()
        val contacts = android.Manifest.permission.READ_CONTACTS
        // Exactly one permission, READ_CONTACTS, must be in the last request the activity made.
        assertEquals(listOf(contacts), org.robolectric.Shadows.shadowOf(ui.activity).lastRequestedPermission?.requestedPermissions?.toList())
        org.robolectric.Shadows.shadowOf(ui.activity.application).grantPermissions(contacts)
        // The permission is granted on the shadow application, and the fragment's result callback
        // is then invoked by hand with the request code it used.
        details.onRequestPermissionsResult(StopDetailsFragment.CONTACT_PERMISSION_REQUEST, arrayOf(contacts), intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        // generateSequence drains the started-activity queue until it returns null; any pick
        // intent among them passes.
        assertTrue(generateSequence { org.robolectric.Shadows.shadowOf(ui.activity).nextStartedActivity }.any { it.action == android.content.Intent.ACTION_PICK })
    }

    @Test
    fun timeAtStopPickerOpensAtTheStopsServiceTime() {
        val (step, details) = openDetails()
        ui.waitFor("details loaded") { details.stopDetailsViewModel.mutableStep.value?.id == step.id }
        details.requireView().findViewById<View>(R.id.timeAtStopField).performClick()
        ui.waitFor("picker") { details.childFragmentManager.fragments.any { it is NumberFragmentForStop && it.view != null } }
        val p = details.childFragmentManager.fragments.first { it is NumberFragmentForStop }.requireView()
        val vm = details.stopDetailsViewModel
        // A non-zero service time keeps the match below from passing trivially on two zeros.
        assertTrue(vm.hour.value + vm.minute.value > 0)
        // Picker values are Ints and are turned to Long to compare with the view model's hour and
        // minute.
        assertEquals(listOf(vm.hour.value, vm.minute.value), listOf(R.id.hourPicker, R.id.minutePicker).map { p.findViewById<NumberPicker>(it).value.toLong() })
    }

    /** Time window on the spinner: 09:30 as the earliest time is stored as 9:30, and 11:00 as the latest shows on the same day. */
    @Test
    fun timeWindowPickedOnTheSpinnerStoredAsPicked() {
        val (step, details) = openDetails()
        ui.waitFor("details loaded") { details.stopDetailsViewModel.mutableStep.value?.id == step.id }
        // Opens the time sheet from the given field, sets the spinner and confirms. It then waits
        // until the sheet is removed, so the next pick opens a fresh one.
        fun pick(field: Int, hour: Int, minute: String) {
            details.requireView().findViewById<View>(field).performClick()
            ui.waitFor("time picker") { details.childFragmentManager.fragments.any { it is SpinnerTimeSheet && it.view != null } }
            val sheet = details.childFragmentManager.fragments.first { it is SpinnerTimeSheet }.requireView()
            val picker = sheet.findViewById<TimePicker>(R.id.timePicker)
            // The minute wheel is the framework NumberPicker found by its system id name "minute"
            // inside the TimePicker.
            val wheel = picker.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android"))
            // The minute is set as the index of the wanted label in displayedValues, so it holds
            // when the wheel shows fewer labels than 60. For example, if the labels were 00, 15,
            // 30 and 45, "30" would be index 2.
            picker.hour = hour; picker.minute = wheel.displayedValues.indexOf(minute)
            sheet.findViewById<View>(R.id.doneBtn).performClick()
            ui.waitFor("picker closed") { details.childFragmentManager.fragments.none { it is SpinnerTimeSheet } }
        }
        pick(R.id.earliestTime, 9, "30")
        pick(R.id.latestTime, 11, "00")
        val latest = details.requireView().findViewById<TextView>(R.id.latestText).text.toString()
        // The latest time's text must not carry "+1"; the text itself is the failure message.
        assertFalse(latest, latest.contains("+1"))
        details.requireView().findViewById<View>(R.id.doneBtn).performClick()
        // Waits until Done has written a latest time before both window bounds are compared.
        ui.waitFor("stored") { (stored(step.id)?.task as JobTask).latestTime != null }
        assertEquals(listOf(TimeWindow(9, 30), TimeWindow(11, 0)), (stored(step.id)!!.task as JobTask).let { listOf(it.earliestTime, it.latestTime) })
    }

    /** A number typed in the contact row and no name: the stop's contact line on the main screen shows the number. */
    @Test
    fun contactLineShowsTheNumberWhenNoNameTyped() {
        val (details, contacts) = detailsWithTypedContact()
        details.requireView().findViewById<View>(R.id.doneBtn).performClick()
        // The stop's row is read from the main fragment's bottom-sheet list after Done returns
        // there.
        val rv = ui.host.childFragmentManager.fragments.filterIsInstance<MainFragment>().first().perBottomSheet.bottomRecView
        // Rebuilt on each call, this finds the first row whose contact line is visible, since rows
        // may bind after the list first appears.
        val line = { (0 until rv.adapter!!.itemCount).firstNotNullOfOrNull { ui.row(rv, it).findViewById<TextView>(R.id.textContact)?.takeIf { v -> v.visibility == View.VISIBLE } } }
        ui.waitFor("contact line") { line() != null }
        assertEquals("+15550100", line()!!.text.toString())
    }

    /** A typed first contact, then an Email one added through plus: only the new last row shows plus, and its field takes email text. */
    @Test
    fun addedEmailContactTakesThePlusAndEmailText() {
        val (details, contacts) = detailsWithTypedContact()
        // Plus on the first row opens the contact-type menu; the menu choice itself is made
        // through the view model on the next line.
        ui.row(contacts, 0).findViewById<View>(R.id.plusButton).performClick()
        details.stopDetailsViewModel.addNewContact(ContactServiceType.Email) // the menu's Email item
        ui.waitFor("second row") { contacts.adapter?.itemCount == 2 }
        // Drains pending work so both rows are rebound before their plus buttons are read.
        ui.idle()
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { ui.row(contacts, it).findViewById<View>(R.id.plusButton).visibility })
        // The new Email row's field must combine the text class with the email-address variation.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, ui.row(contacts, 1).findViewById<EditText>(R.id.contactNumberText).inputType)
    }

    @Test
    fun locationChangedThroughSearchStoredOnDone() {
        val (step, details) = openDetails()
        ui.waitFor("details loaded") { details.stopDetailsViewModel.mutableStep.value?.id == step.id }
        details.requireView().findViewById<View>(R.id.editLocationBtn).performClick()
        val s = ui.search()
        ui.type(s, "71 E 14th St")
        val af = { s.childFragmentManager.fragments.filterIsInstance<AddressFragment>().first() }
        // Waits for at least one adapter item of type 1 before tapping row 0.
        ui.waitFor("results") { af().addressAdapter.currentList.any { it.type == 1 } }
        ui.row(af().requireView().findViewById<RecyclerView>(R.id.addressRecyclerView), 0).performClick()
        // The details view model's address text must start with the typed query before Done is
        // pressed.
        ui.waitFor("back on details") { details.stopDetailsViewModel.addressText.value.startsWith("71 E 14th St") }
        details.requireView().findViewById<View>(R.id.doneBtn).performClick()
        // Latitude is polled for an exact match as the sign that the new placemark is stored;
        // longitude is then checked within 1e-6.
        ui.waitFor("stored") { stored(step.id)?.task?.placemark?.position?.lat == 40.758266 }
        assertEquals(-73.991262, stored(step.id)!!.task.placemark.position.lng, 1e-6)
    }

    @Test
    fun deleteAfterConfirmRemovesStop() {
        val (step, details) = openDetails()
        ui.waitFor("details loaded") { details.stopDetailsViewModel.mutableStep.value?.id == step.id }
        details.requireView().findViewById<View>(R.id.removeBtn).performClick()
        // The remove tap only shows a dialog; nothing is deleted until its positive button is
        // pressed.
        ui.waitFor("confirmation") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A null lookup means the step id is no longer among the route's steps.
        ui.waitFor("deleted") { stored(step.id) == null }
        assertTrue(ui.vm.route.value.steps.none { it.id == step.id })
    }

    /** A tracking id stored without "_" and edited to itself minus its first letter is stored as edited. */
    @Test
    fun editedTrackingIdStoredOnDone() {
        // The step is created with tracking id "ABC", and the view model must show it before the
        // field is edited.
        val (step, details) = openDetails("ABC")
        ui.waitFor("details loaded") { details.stopDetailsViewModel.stopTrackingId.value == "ABC" }
        details.requireView().findViewById<EditText>(R.id.stopTrackingId).setText("BC")
        details.requireView().findViewById<View>(R.id.doneBtn).performClick()
        // Waits for any change from "ABC", then asserts the exact edited value.
        ui.waitFor("stored") { (stored(step.id)?.task as JobTask).trackingId != "ABC" }
        assertEquals("BC", (stored(step.id)!!.task as JobTask).trackingId)
    }

    @Test
    fun apartmentShortFormShownAsInThePicker() {
        val (step, details) = openDetails(apt = Apartment(ApartmentKind.Suite, "4", "4"))
        ui.waitFor("details loaded") { details.stopDetailsViewModel.mutableStep.value?.id == step.id }
        // A Suite apartment must show the suite abbreviation string resource as its short text.
        assertEquals(ui.activity.getString(R.string.enums_apartment_abbr_suite), details.stopDetailsViewModel.apartmentShortText.value)
    }
}
