/*
 * Checks that a saved place and a phone contact each become a route job through the search
 * screen's tabs. The saved place is written straight into the Room database, the Places tab (pager
 * index 2) lists it, and tapping its row adds a job with its name and position. Contacts are
 * seeded through a test content provider with a phone row and a postal row sharing contact id 7.
 * READ_CONTACTS is then granted, and tapping the contact on tab 3 adds a job. Each pick is found
 * by comparing job ids with a set taken just before it.
 */
package com.pridavik.mywayapp.search

import android.Manifest
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.Data
import androidx.core.content.contentValuesOf
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.pridavik.mywayapp.Fixtures
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.database.AppDataBase
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.db.entities.SavedPlaceDto
import com.pridavik.mywayapp.savedPlace.SavedPlacesItem
import com.pridavik.mywayapp.savedPlace.contact.ContactFragment
import com.pridavik.mywayapp.savedPlace.contact.PhoneContactItem
import com.pridavik.mywayapp.search.places.PlacesFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.Date

/** Job 7: add stops from the Places (saved places) and Contacts tabs of the search screen. */
@RunWith(RobolectricTestRunner::class)
class PlacesContactsTest {
    @Before fun start() { System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}") }
    @After fun stop() = StubServer.stop()

    @Test
    fun savedPlaceAndPhoneContactBecomeStops() {
        val app = RuntimeEnvironment.getApplication()
        // nanoTime makes the name unique, so the row searches below match only this insert.
        val name = "Depot ${System.nanoTime()}"
        runBlocking {
            // runBlocking waits for the suspending insert to finish before the UI is built.
            AppDataBase.getDataBase(app).savedPlaceDao().insertFavoritePlace(SavedPlace.fromSavedPlaceDto(SavedPlaceDto(
                identifier = name, name = name, notes = "Dock 4", updatedAt = Date(),
                placemarkData = Fixtures.placemark(name, 40.745454, -74.013858))))
        }
        val ui = SearchUi()
        // A var, because the set is taken again before the contact pick so the saved-place stop is
        // not counted as new.
        var seen = ui.jobIds()
        ui.vm.onAddItemClicked()
        val places = ui.page<PlacesFragment>(ui.search(), 2)
        // Only ContactItem entries carry a saved place; other item kinds give null through the
        // safe cast and never match.
        ui.waitFor("saved place") { places.savedPlaceAdapter.currentList.any { (it as? SavedPlacesItem.ContactItem)?.customSavedPlaces?.savedPlaces?.name == name } }
        val at = places.savedPlaceAdapter.currentList.indexOfFirst { (it as? SavedPlacesItem.ContactItem)?.customSavedPlaces?.savedPlaces?.name == name }
        ui.row(places.requireView().findViewById<RecyclerView>(R.id.savedPlaceRecyclerView), at).performClick()
        val placeStop = ui.newJob(seen)
        // Casts to JobTask to read its name, showing the saved place's name reached the stop.
        assertEquals(name, (placeStop.task as com.pridavik.mywayapp.models.JobTask).name)
        assertEquals(40.745454, placeStop.task.placemark.position.lat, 1e-6)

        // Registers the contacts fixture under the com.android.contacts authority, so
        // ContactsContract URIs resolve to it.
        Robolectric.setupContentProvider(Fixtures.Contacts::class.java, "com.android.contacts")
        // The phone row and the postal row share CONTACT_ID 7, which ties the name and number to
        // the address.
        app.contentResolver.insert(Data.CONTENT_URI, contentValuesOf(Data.MIMETYPE to Phone.CONTENT_ITEM_TYPE, Phone.CONTACT_ID to "7",
            Phone.LOOKUP_KEY to "ann-key", Phone.DISPLAY_NAME to "Ann Lee", Phone.NUMBER to "+1 212 555 0101"))
        app.contentResolver.insert(Data.CONTENT_URI, contentValuesOf(Data.MIMETYPE to StructuredPostal.CONTENT_ITEM_TYPE,
            StructuredPostal.CONTACT_ID to "7", StructuredPostal.FORMATTED_ADDRESS to "71 E 14th St\nNew York"))
        // Permission is granted only now, after the first pick and before the search screen with
        // the Contacts tab opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        seen = ui.jobIds()
        ui.vm.onAddItemClicked()
        val contacts = ui.page<ContactFragment>(ui.search(), 3)
        ui.waitFor("contacts") { contacts.contactAdapter.currentList.any { it is PhoneContactItem.ContactItem } }
        val row = contacts.contactAdapter.currentList.indexOfFirst { it is PhoneContactItem.ContactItem }
        ui.row(contacts.requireView().findViewById<RecyclerView>(R.id.contactRecyclerView), row).performClick()
        val contactStop = ui.newJob(seen)
        // Neither coordinate appears in the contact rows, so the stop's position comes from
        // resolving the postal address text.
        assertEquals(40.758266, contactStop.task.placemark.position.lat, 1e-6)
        assertEquals(-73.991262, contactStop.task.placemark.position.lng, 1e-6)
    }
}
