/*
 * Robolectric tests of adding stops from the search screen, against a stub server started before
 * each test and stopped after it. They cover the address tab with its results and history, and the
 * list page at pager index 4, including the ARC_GIS provider and the edit-address sheet for lines
 * that do not resolve. The first test builds MainActivity directly; the others use SearchUi.
 * Outcomes are read from the route view model's steps or jobs and from SearchViewModel's lists.
 */
package com.pridavik.mywayapp.search

import com.pridavik.mywayapp.Fixtures.waitFor
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.search.address.ui.AddressFragment
import com.pridavik.mywayapp.search.editAddress.ChangeAddressFragment
import com.pridavik.mywayapp.search.editAddress.EditAddressFragment
import com.pridavik.mywayapp.search.list.PagerListFragment
import com.pridavik.mywayapp.utils.HawkManager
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

/** Job 4: add a stop by address search (default provider, stub geocoder) from the route's add-stop action. */
@RunWith(RobolectricTestRunner::class)
class AddStopTest {
    @Before fun start() { System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}") }
    @After fun stop() = StubServer.stop()

    @Test
    fun searchedAddressBecomesStopAtItsCoordinate() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains startup work on the main looper before the view models and the nav host are used.
        shadowOf(Looper.getMainLooper()).idle()
        val routeVm = ViewModelProvider(activity)[RouteViewModel::class.java]
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        // The route's add action opens the search fragment in the nav host.
        routeVm.onAddItemClicked()
        waitFor("search screen") { host.childFragmentManager.fragments.any { it is SearchFragment && it.view != null } }
        val search = host.childFragmentManager.fragments.first { it is SearchFragment } as SearchFragment
        search.requireView().findViewById<EditText>(R.id.searchView).setText("329 Canal St")
        val address = { search.childFragmentManager.fragments.filterIsInstance<AddressFragment>().first() }
        // Waits for an adapter item of type 1 before any row is tapped.
        waitFor("results") { address().addressAdapter.currentList.any { it.type == 1 } }
        val list = address().requireView().findViewById<RecyclerView>(R.id.addressRecyclerView)
        // Gives the list a size so a holder exists for position 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitFor("stop") { routeVm.route.value.steps.isNotEmpty() }
        // single() fails if the tap added more or fewer than one step.
        val p = routeVm.route.value.steps.single().task.placemark.position
        assertEquals(40.728098, p.lat, 1e-6)
        assertEquals(-73.990283, p.lng, 1e-6)
    }

    /** History: a stop picked with "+" and Done is stored, listed when the screen opens again, and picked from there as a stop; an unknown address shows the invalid panel. */
    @Test
    fun pickedAddressIsKeptInHistoryAndAddedAgainFromIt() {
        val ui = SearchUi()
        ui.vm.onAddItemClicked()
        var s = ui.search()
        val address = { f: SearchFragment -> f.childFragmentManager.fragments.filterIsInstance<AddressFragment>().first() }
        ui.type(s, "Zzyzx Rd")
        // An address the stub does not find must make the invalid field visible.
        ui.waitFor("unknown address") { address(s).requireView().findViewById<View>(R.id.invalidField).visibility == View.VISIBLE }
        ui.type(s, "190 Amsterdam Ave")
        ui.waitFor("results") { address(s).addressAdapter.currentList.any { it.type == 1 } }
        var seen = ui.jobIds()
        // The first result's plus image adds the stop; Done then closes search so reopening it
        // shows history.
        ui.row(address(s).requireView().findViewById(R.id.addressRecyclerView), 0).findViewById<View>(R.id.plusImage).performClick()
        val first = ui.newJob(seen).task.placemark
        s.requireView().findViewById<View>(R.id.doneBtn).performClick()

        ui.vm.onAddItemClicked()
        s = ui.search()
        val history = address(s).requireView().findViewById<RecyclerView>(R.id.historyRV)
        // History fills asynchronously, so it is polled until it has a row.
        ui.waitFor("history") { (history.adapter?.itemCount ?: 0) > 0 }
        val row = ui.row(history, 0)
        assertEquals("190 Amsterdam Ave", row.findViewById<TextView>(R.id.countryName).text.toString())
        seen = ui.jobIds()
        row.performClick()
        // The stop added from history must have the same position as the one first picked.
        assertEquals(first.position, ui.newJob(seen).task.placemark.position)
    }

    /** List page with ArcGIS: an ambiguous line resolves to the candidate nearest the current location; resolving an unknown line opens the edit-address sheet. */
    @Test
    fun arcGisListNearestCandidateAndUnknownResolve() {
        val ui = SearchUi()
        // The provider and a current location are stored before search opens.
        HawkManager.putGeocodingProvider(GeocodingProviderType.ARC_GIS.value)
        HawkManager.putCurrentLocation("40.730610,-73.935242")
        ui.vm.onAddItemClicked()
        val s = ui.search()
        val page = ui.page<PagerListFragment>(s, 4).requireView()
        // Two lines are searched: one that resolves and one that does not.
        page.findViewById<EditText>(R.id.editText).setText("Fulton St\nZzyzx Rd")
        page.findViewById<View>(R.id.searchBtn).performClick()
        val vm = ViewModelProvider(ui.activity)[SearchViewModel::class.java]
        ui.waitFor("list") { vm.unknownAddressList.isNotEmpty() && vm.allAddressList.isNotEmpty() }
        // The resolved line gives a single entry, whose latitude is checked within 1e-6.
        assertEquals(40.722285, vm.allAddressList.single().position.lat, 1e-6)
        val rv = page.findViewById<RecyclerView>(R.id.addressListRecycler)
        ui.waitFor("rows") { rv.adapter?.itemCount == 2 }
        // Row 1 is the line that did not resolve; tapping it asks for confirmation before the
        // edit-address sheet opens.
        ui.row(rv, 1).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ui.waitFor("edit address") { s.childFragmentManager.fragments.any { it is EditAddressFragment && it.view != null } }
        // Its search keeps showing ArcGIS suggestions after the first result.
        val eaf = s.childFragmentManager.fragments.first { it is EditAddressFragment }
        // Returns null until the change-address child exists with a view.
        val caf = { eaf.childFragmentManager.fragments.firstOrNull { it is ChangeAddressFragment && it.view != null } }
        ui.waitFor("change address") { caf() != null }
        listOf("Canal St", "Fulton St").forEach { q ->
            eaf.requireView().findViewById<EditText>(R.id.searchView).setText(q)
            // The adapter's current list, as a string, must contain each query in turn, so the
            // second query shows the list still updating.
            ui.waitFor(q) { "${(caf()!!.requireView().findViewById<RecyclerView>(R.id.addressRecyclerView).adapter as ListAdapter<*, *>).currentList}".contains(q) }
        }
    }

    /** List page: selecting a line adds its stop and enables Add; deselecting it removes the stop and disables Add again. */
    @Test
    fun listPageDeselectUndoesSelect() {
        val ui = SearchUi()
        val page = listPageWithOneRow(ui)
        val rv = page.findViewById<RecyclerView>(R.id.addressListRecycler)
        val add = page.findViewById<View>(R.id.addPlacesBtn)
        // The job ids are taken before the tap so the added stop can be found.
        val seen = ui.jobIds()
        ui.row(rv, 0).performClick()
        val stop = ui.newJob(seen)
        assertTrue(add.isEnabled)
        ui.row(rv, 0).performClick()
        // A second tap on the same row must remove that stop from the route's jobs.
        ui.waitFor("stop removed") { ui.vm.route.value.jobs.none { it.id == stop.id } }
        ui.waitFor("add disabled") { !add.isEnabled }
    }

    /** List page: Select all, tapped again, adds no second stop for the same line. */
    @Test
    fun listPageSelectAllTwiceAddsTheStopOnce() {
        val ui = SearchUi()
        val page = listPageWithOneRow(ui)
        repeat(2) {
            page.findViewById<View>(R.id.selectAll).performClick()
            ui.waitFor("stop added") { ui.jobIds().isNotEmpty() }
            // Advances the main looper by one second, so delayed work from the tap runs before the
            // next one.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
        // After two taps, the route must hold exactly one job.
        assertEquals(1, ui.jobIds().size)
    }

    /** Opens the list page and searches "329 Canal St" until its one row shows; returns the page. */
    private fun listPageWithOneRow(ui: SearchUi): View {
        ui.vm.onAddItemClicked()
        val page = ui.page<PagerListFragment>(ui.search(), 4).requireView()
        page.findViewById<EditText>(R.id.editText).setText("329 Canal St")
        page.findViewById<View>(R.id.searchBtn).performClick()
        ui.waitFor("row") { page.findViewById<RecyclerView>(R.id.addressListRecycler).adapter?.itemCount == 1 }
        return page
    }
}
