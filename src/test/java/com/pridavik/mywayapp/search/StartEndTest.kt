/*
 * Sets a route's start by address search, then its end with the return-to-start button, and checks
 * that both ends share one position. onHomeStopClicked opens the start search, and tapping the
 * first result row sets the start. The end search is opened from the main screen's bottom-sheet
 * row of the finish-button view type. The button on that search's address tab makes the end the
 * same point as the start.
 */
package com.pridavik.mywayapp.search

import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.route.MainFragment
import com.pridavik.mywayapp.route.adapter.CurrentRouteAdapter
import com.pridavik.mywayapp.search.address.ui.AddressFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job 5: set the route's start and end (address, return to start). */
@RunWith(RobolectricTestRunner::class)
class StartEndTest {
    @Before fun start() { System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}") }
    @After fun stop() = StubServer.stop()

    /**
     * Address tab of a given search screen, written as a SearchUi extension so the test reads as
     * ui.address(s).
     */
    private fun SearchUi.address(s: SearchFragment) = s.childFragmentManager.fragments.filterIsInstance<AddressFragment>().first()

    @Test
    fun startByAddressThenEndReturnsToStart() {
        val ui = SearchUi()
        ui.vm.onHomeStopClicked()
        val s = ui.search()
        ui.type(s, "329 Canal St")
        // Waits for an item of type 1; row 0 is tapped next, so the first row must be that result.
        ui.waitFor("results") { ui.address(s).addressAdapter.currentList.any { it.type == 1 } }
        ui.row(ui.address(s).requireView().findViewById<RecyclerView>(R.id.addressRecyclerView), 0).performClick()
        // Done when the start's latitude equals the resolved 40.728098; a null anywhere in the
        // chain keeps it waiting.
        ui.waitFor("start") { ui.vm.route.value.start?.task?.placemark?.position?.lat == 40.728098 }

        // Tapping the main screen's end row (a draft with no end) opens the end search with its return-to-start button.
        val main = ui.host.childFragmentManager.fragments.filterIsInstance<MainFragment>().first()
        val list = { main.perBottomSheet.bottomRecView }
        // Scans every adapter position for the finish-button view type and gives its index, or
        // null while the list has none.
        val endRow = { (0 until (list().adapter?.itemCount ?: 0)).firstOrNull { list().adapter!!.getItemViewType(it) == CurrentRouteAdapter.VIEW_TYPE_FINISH_BUTTON } }
        ui.waitFor("end row") { main.isResumed && endRow() != null }
        ui.row(list(), endRow()!!).performClick()
        val e = ui.search()
        val back = { ui.address(e).view?.findViewById<android.view.View>(R.id.returnStartBtn) }
        ui.waitFor("return to start") { back()?.isShown == true }
        back()!!.performClick()
        ui.waitFor("end") { ui.vm.route.value.end != null }
        val route = ui.vm.route.value
        // The end equals the start's whole position, and its longitude is the resolved -73.990283
        // rather than the typed -73.9903.
        assertEquals(route.start!!.task.placemark.position, route.end!!.task.placemark.position)
        assertEquals(-73.990283, route.end!!.task.placemark.position.lng, 1e-6)
    }
}
