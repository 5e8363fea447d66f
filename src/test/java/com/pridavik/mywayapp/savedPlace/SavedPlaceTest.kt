/*
 * Robolectric tests of the saved places screen and of importing phone contacts, run against a stub
 * server. Before each test, MainActivity is built, the route and saved-place view models are taken
 * from the activity's scope, and the nav host moves to the saved place destination. Helpers wait
 * for a fragment with a view, lay out a RecyclerView to fetch the row of the first matching item,
 * and read all saved places from the database. Tests then check stored rows, view model state and
 * the route's jobs. Steps within a test depend on the state the earlier steps left.
 */
package com.pridavik.mywayapp.savedPlace

import com.pridavik.mywayapp.Fixtures.waitFor
import android.Manifest
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.Data
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.contentValuesOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pridavik.mywayapp.Fixtures
import com.pridavik.mywayapp.Fixtures.placemark
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.TimeWindow
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.db.entities.SavedPlaceDto
import com.pridavik.mywayapp.route.MainFragment
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.route.stopDetails.StopDetailsFragment
import com.pridavik.mywayapp.savedPlace.contact.ContactFragment
import com.pridavik.mywayapp.savedPlace.contact.ContactSheet
import com.pridavik.mywayapp.savedPlace.contact.PhoneContactItem
import com.pridavik.mywayapp.search.SearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Jobs 21 and 22: saved places (create, edit, select, add to route, delete), phone contacts imported and added as a stop. */
@RunWith(RobolectricTestRunner::class)
class SavedPlaceTest {
    /**
     * These fields are set in start before every test; using them earlier throws.
     */
    private lateinit var activity: MainActivity
    private lateinit var vm: RouteViewModel
    private lateinit var places: SavedPlaceViewModel
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        // The base URL is set before the activity is built.
        System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ViewModelProvider on the activity gives activity-scoped instances, which are checked in
        // place of reading every view.
        vm = ViewModelProvider(activity)[RouteViewModel::class.java]
        places = ViewModelProvider(activity)[SavedPlaceViewModel::class.java]
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Each test begins on the saved place destination.
        host.navController.navigate(R.id.savedPlaceFragment)
    }

    @After fun stop() = StubServer.stop()

    /**
     * reified lets `it is F` work at run time. fm defaults to the nav host's child manager and is
     * crossinline because it is called inside waitFor's lambda. The wait is labelled with F's
     * simple name.
     */
    private inline fun <reified F : Fragment> shown(crossinline fm: () -> androidx.fragment.app.FragmentManager = { host.childFragmentManager }): F {
        waitFor(F::class.simpleName!!) { fm().fragments.any { it is F && it.view != null } }
        return fm().fragments.first { it is F } as F
    }

    private fun row(list: RecyclerView, match: (Any?) -> Boolean): View {
        // Read again on each call, since the adapter's current list is replaced as new data is
        // submitted.
        val items = { (list.adapter as ListAdapter<*, *>).currentList }
        waitFor("row") { items().any(match) }
        val i = items().indexOfFirst(match)
        // Measures and lays the list out at 1080×1920, scrolls to the match and lays out again, so
        // a holder for position i is bound; the !! fails if it is not.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.scrollToPosition(i); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Matches a contact item by name only when its hasSelect equals the current select-mode flag,
     * so after switching modes, items from the other mode are passed over.
     */
    private fun placeRow(name: String) = row(shown<SavedPlaceFragment>().requireView().findViewById(R.id.savedPlaceRecyclerView)) {
        (it as? SavedPlacesItem.ContactItem)?.takeIf { c -> c.hasSelect == places.isVisibleSelectedField.value }?.customSavedPlaces?.savedPlaces?.name == name
    }

    /**
     * Reads every saved place on the IO dispatcher, blocking the test until the read returns.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { places.getAllSavedPlaces() }

    /** Stop details in saved-place mode: the searched place, a name, Done. */
    private fun details(name: String, pick: () -> Unit) {
        val v = shown<StopDetailsFragment>().requireView()
        // pick runs once the details view exists; idling the main looper lets the picked place
        // reach the screen before the name is typed.
        pick()
        shadowOf(Looper.getMainLooper()).idle()
        v.findViewById<EditText>(R.id.stopName).setText(name)
        v.findViewById<View>(R.id.doneBtn).performClick()
        // Done is treated as finished only once the details fragment is gone from the nav host.
        waitFor("details closed") { host.childFragmentManager.fragments.none { it is StopDetailsFragment } }
    }

    @Test
    fun createEditSelectAddToRouteAndDelete() {
        val saved = shown<SavedPlaceFragment>().requireView()
        // Two places get fixed identifiers, the latitudes 40.05 and 40.06 and longitude -74.0, so
        // later steps can find them in the database and on the route.
        listOf(Triple("p-bakery", "Bakery", 40.05), Triple("p-garage", "Garage", 40.06)).forEach { (id, name, lat) ->
            saved.findViewById<View>(R.id.plusBtn).performClick()
            // The place is sent through the route view model's selected-address call, not typed
            // into search.
            details(name) { vm.sendNewSelectedAddress(placemark(name, lat, -74.0).copy(id = id)) }
        }
        waitFor("created") { stored().count { it.identifier in setOf("p-bakery", "p-garage") } == 2 }
        waitFor("listed") { places.savedPlaces2.value.filterIsInstance<SavedPlacesItem.ContactItem>().any { it.customSavedPlaces.savedPlaces.name == "Garage" } }

        // Tapping a row reopens details for that place; Done with a new name must update it.
        placeRow("Bakery").performClick()
        details("Bakery North") {}
        waitFor("edited") { stored().first { it.identifier == "p-bakery" }.name == "Bakery North" }
        // An edit must keep a single row for the identifier rather than add another.
        assertEquals(1, stored().count { it.identifier == "p-bakery" })

        saved.findViewById<View>(R.id.moreBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Searches the view tree depth first and returns the first ListView, which is where the
        // popup's menu items live.
        fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val menu = list(shadowOf(activity.application).latestPopupWindow.contentView)!!
        // Clicks the position whose MenuItem id is menu_select, whatever its place in the menu.
        menu.performItemClick(null, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.menu_select }, 0)
        waitFor("edited row listed") { places.savedPlaces2.value.filterIsInstance<SavedPlacesItem.ContactItem>().any { it.customSavedPlaces.savedPlaces.name == "Bakery North" } }
        // In select mode, tapping rows selects them; both identifiers must then be in the selected
        // set.
        placeRow("Bakery North").performClick()
        placeRow("Garage").performClick()
        assertEquals(setOf("p-bakery", "p-garage"), places.selectedAddress.value.map { it.identifier }.toSet())

        saved.findViewById<View>(R.id.addPlace).performClick()
        // Read again on each call, since the popup may not exist yet when first polled.
        val item = { shadowOf(activity.application).latestPopupWindow?.contentView?.findViewById<View>(R.id.itemContainer) }
        waitFor("route popup") { item() != null }
        item()!!.performClick()
        waitFor("stops added") { vm.route.value.jobs.size == 2 }
        // Latitudes are sorted before comparing, so the order in which the stops were added does
        // not matter.
        assertEquals(listOf(40.05, 40.06), vm.route.value.jobs.map { it.task.placemark.position.lat }.sorted())

        // The count is taken before deleting; both selected places must go, so the count drops by
        // exactly 2.
        val before = stored().size
        saved.findViewById<View>(R.id.deleteBtn).performClick()
        waitFor("confirm dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("deleted") { stored().size == before - 2 }
        // The view model's list must drop both identifiers too, not just the database.
        waitFor("list follows") {
            places.savedPlaces2.value.filterIsInstance<SavedPlacesItem.ContactItem>().none { it.customSavedPlaces.savedPlaces.identifier in setOf("p-bakery", "p-garage") }
        }
    }

    @Test
    fun phoneContactsImportedAsSavedPlacesAndAddedAsStop() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers the test contacts provider under the contacts authority, so ContactsContract
        // queries reach it.
        Robolectric.setupContentProvider(Fixtures.Contacts::class.java, "com.android.contacts")
        val cr = activity.contentResolver
        // Each contact gets a phone data row and a postal data row under the same contact id. The
        // number is "+1555010" followed by the id, so Alice's is +15550101.
        listOf(Triple("1", "Alice Ames", "329 Canal St"), Triple("2", "Bob Brown", "190 Amsterdam Ave")).forEach { (id, name, street) ->
            cr.insert(Data.CONTENT_URI, contentValuesOf(Data.MIMETYPE to Phone.CONTENT_ITEM_TYPE, Phone.CONTACT_ID to id,
                Phone.LOOKUP_KEY to "lk$id", Phone.DISPLAY_NAME to name, Phone.NUMBER to "+1555010$id"))
            cr.insert(Data.CONTENT_URI, contentValuesOf(Data.MIMETYPE to StructuredPostal.CONTENT_ITEM_TYPE,
                StructuredPostal.CONTACT_ID to id, StructuredPostal.FORMATTED_ADDRESS to "$street\nNew York"))
        }
        // The list's static top item opens the contact sheet.
        row(shown<SavedPlaceFragment>().requireView().findViewById(R.id.savedPlaceRecyclerView)) { it is SavedPlacesItem.StaticTopItem }.performClick()
        val sheet = shown<ContactSheet>()
        val contacts = { sheet.requireView().findViewById<RecyclerView>(R.id.contactRecyclerView) }
        waitFor("contacts") { (contacts().adapter as ListAdapter<*, *>).currentList.size >= 2 }
        for (name in listOf("Alice Ames", "Bob Brown")) {
            row(contacts()) { (it as? PhoneContactItem.ContactItem)?.contactItem?.name == name }.performClick()
            // Waits for each tapped contact to gain a placemark before tapping the next.
            waitFor("$name located") { (contacts().adapter as ListAdapter<*, *>).currentList.any { (it as? PhoneContactItem.ContactItem)?.contactItem?.let { c -> c.name == name && c.placemark != null } == true } }
        }
        // Sends a Back key press to the sheet's dialog while contacts are picked.
        sheet.dialog!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Back kept the sheet while contacts are picked", sheet.dialog?.isShowing == true)
        sheet.requireView().findViewById<View>(R.id.doneBtn).performClick()
        // Done imports the picked contacts as saved places, which are found by customer name.
        waitFor("imported") { stored().map { it.customerName }.containsAll(listOf("Alice Ames", "Bob Brown")) }
        val alice = stored().first { it.customerName == "Alice Ames" }
        assertTrue(alice.customerContactsData!!.contains("+15550101"))
        // The stored placemark data is a string, so the latitude is checked as a substring.
        assertTrue(alice.placemarkData.contains("40.728098"))

        // Returns to the main fragment without popping it, then opens search from the route's add
        // action.
        host.navController.popBackStack(R.id.mainFragment, false)
        shown<MainFragment>()
        vm.onAddItemClicked()
        val search = shown<SearchFragment>()
        // Jumps the pager to page index 3 without smooth scrolling; the contact tab lives in the
        // search fragment's child manager.
        search.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(3, false)
        val contactTab = shown<ContactFragment> { search.childFragmentManager }
        val tabList = { contactTab.requireView().findViewById<RecyclerView>(R.id.contactRecyclerView) }
        // Waits until some contact row carries a saved address, which the imported places supply.
        waitFor("contacts tab") { (tabList().adapter as ListAdapter<*, *>).currentList.any { (it as? PhoneContactItem.ContactItem)?.contactItem?.savedAddress != null } }
        row(tabList()) { (it as? PhoneContactItem.ContactItem)?.contactItem?.name == "Alice Ames" }.performClick()
        waitFor("contact stop") { vm.route.value.jobs.isNotEmpty() }
        val stop = vm.route.value.jobs.single()
        assertEquals(40.728098, stop.task.placemark.position.lat, 1e-6)
        // The one new job must hold Alice's number as the sole personal contact.
        assertEquals("+15550101", (stop.task as JobTask).personContacts!!.single().userIdentifier)
    }

    @Test
    fun recycledRowShowsOnlyItsOwnTimes() {
        val dao = com.pridavik.mywayapp.db.database.AppDataBase.getDataBase(activity).savedPlaceDao()
        // Inserts two places directly through the DAO. "Tw full" has an earliest time of 9:15 and
        // "Tw late" has none; both have 17:45 as the latest time.
        runBlocking { listOf("Tw full" to TimeWindow(9, 15), "Tw late" to null).forEach { (n, e) -> dao.insertFavoritePlace(SavedPlace.fromSavedPlaceDto(
            SavedPlaceDto(identifier = n, name = n, updatedAt = java.util.Date(), placemarkData = placemark(n, 40.0, -74.0), earliestTime = e, latestTime = TimeWindow(17, 45)))) } }
        val list = shown<SavedPlaceFragment>().requireView().findViewById<RecyclerView>(R.id.savedPlaceRecyclerView)
        // Reloads the view model's list, since these rows were written behind its back.
        places.loadInitialSavedPlaces()
        // Waits until "Tw late" is listed; "Tw full" is then looked up by its index in the same
        // list.
        row(list) { (it as? SavedPlacesItem.ContactItem)?.customSavedPlaces?.savedPlaces?.name == "Tw late" }
        // The unchecked cast allows creating and binding holders by hand, without layout.
        val a = list.adapter!! as ListAdapter<Any?, RecyclerView.ViewHolder>
        val (full, late) = listOf("Tw full", "Tw late").map { n -> a.currentList.indexOfFirst { (it as? SavedPlacesItem.ContactItem)?.customSavedPlaces?.savedPlaces?.name == n } }
        val text = { h: RecyclerView.ViewHolder -> h.itemView.findViewById<android.widget.TextView>(R.id.textEarliest).text.toString() }
        // fresh is bound only to "Tw late" and serves as the reference for its text.
        val fresh = a.onCreateViewHolder(list, a.getItemViewType(late)).also { a.onBindViewHolder(it, late) }
        val reused = a.onCreateViewHolder(list, a.getItemViewType(full)).also { a.onBindViewHolder(it, full) }
        // The first bind must fill the earliest text, so the rebind below has a value to replace.
        assertTrue(text(reused).isNotEmpty())
        a.onBindViewHolder(reused, late)
        // After the rebind to "Tw late", the reused holder must match the fresh one, with no 9:15
        // left from "Tw full".
        assertEquals(text(fresh), text(reused))
    }
}
