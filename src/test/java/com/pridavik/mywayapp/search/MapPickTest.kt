/*
 * Drives the search screen against a local stub server to check picking a point on the map tab. A
 * typed "lat,lng" entry opens the map, the picked point is reverse geocoded, and the select button
 * adds it to the route as a new job. Each test builds a fresh SearchUi and records the existing
 * job ids. It then waits for a job outside that set, so earlier stops never satisfy the check. The
 * ArcGIS tests switch the provider through HawkManager. A pure check covers the toLatLon text
 * rule, and one test watches the main map's long-press lookup end after the server is stopped.
 */
package com.pridavik.mywayapp.search

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.geocoding.PagerMapFragment
import com.pridavik.mywayapp.models.route.enums.GeocodingProviderType
import com.pridavik.mywayapp.route.MainFragment
import com.pridavik.mywayapp.search.address.ui.AddressFragment
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.ext.toLatLon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** Job 6: pick a point on the map tab (typed "lat,lng", then a drag), reverse geocoded, added as a stop (HERE, ArcGIS); the "lat,lng" text rule. */
@RunWith(RobolectricTestRunner::class)
class MapPickTest {
    /**
     * Starts the stub server on a free port (0) before each test and points the app's base URL at
     * it through a system property, so the app's network calls in the test go to the local server.
     */
    @Before fun start() { System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}") }
    @After fun stop() = StubServer.stop()

    @Test
    fun typedPointFarFromAddressKeepsPointDraggedNearOneSnapsToIt() {
        val ui = SearchUi()
        // Opens the search screen for adding a stop; search() then waits for that new
        // SearchFragment to have a view.
        ui.vm.onAddItemClicked()
        val s = ui.search()
        // Job ids present before any pick; newJob compares against this set to find the stop the
        // pick adds.
        val seen = ui.jobIds()
        ui.type(s, "40.729,-73.9903")
        val entry = s.childFragmentManager.fragments.filterIsInstance<AddressFragment>().first().requireView().findViewById<TextView>(R.id.textEmptySearch)
        // The address tab's empty-search text must be shown carrying exactly the typed coordinates
        // before it is tapped to move to the map tab.
        ui.waitFor("coordinates entry") { entry.isShown && entry.text.toString() == "40.729,-73.9903" }
        entry.performClick()
        val map = s.childFragmentManager.fragments.filterIsInstance<PagerMapFragment>().first()
        val text = map.requireView().findViewById<TextView>(R.id.locationTextPager)
        // For this point the test expects isCustom true: the stop then keeps the exact typed
        // coordinates (tolerance 1e-9), with title equal to name.
        ui.waitFor("far point resolved") { map.address?.isCustom == true }
        assertTrue(text.text.toString(), text.text.startsWith("~ "))
        map.requireView().findViewById<View>(R.id.selectPlaceBtn).performClick()
        val first = ui.newJob(seen)
        val far = first.task.placemark
        assertEquals(40.729, far.position.lat, 1e-9)
        assertEquals(-73.9903, far.position.lng, 1e-9)
        assertEquals(far.title, far.name)

        // Moves the map 0.0007 degrees south of the typed latitude (40.729 to 40.7283), and the
        // lookup there is expected to give an address (isCustom false).
        map.googleMap!!.drag(LatLng(40.7283, -73.9903))
        ui.waitFor("near point resolved") { map.address?.isCustom == false }
        map.requireView().findViewById<View>(R.id.selectPlaceBtn).performClick()
        // The first stop's id joins the seen set, so only the stop from the second select counts.
        val near = ui.newJob(seen + first.id).task.placemark
        // The stop takes the resolved latitude 40.728098 rather than the dragged 40.7283, which is
        // the snapping the test name refers to.
        assertEquals(40.728098, near.position.lat, 1e-6)
        assertTrue(near.title.orEmpty(), near.title.orEmpty().contains("329 Canal St"))
    }

    @Test
    fun arcGisProviderResolvesPickedPoint() {
        val ui = SearchUi()
        // Chooses ArcGIS as the provider before the search screen is opened.
        HawkManager.putGeocodingProvider(GeocodingProviderType.ARC_GIS.value)
        ui.vm.onAddItemClicked()
        val s = ui.search()
        val seen = ui.jobIds()
        ui.type(s, "40.7283,-73.9903")
        s.childFragmentManager.fragments.filterIsInstance<AddressFragment>().first().requireView().findViewById<View>(R.id.textEmptySearch).performClick()
        val map = s.childFragmentManager.fragments.filterIsInstance<PagerMapFragment>().first()
        // Any address ends the wait. The checks below show the stop gets the resolved longitude
        // -73.990283 rather than the typed -73.9903.
        ui.waitFor("point resolved") { map.address != null }
        map.requireView().findViewById<View>(R.id.selectPlaceBtn).performClick()
        val stop = ui.newJob(seen).task.placemark
        assertEquals(40.728098, stop.position.lat, 1e-6)
        assertEquals(-73.990283, stop.position.lng, 1e-6)
    }

    /** A long press on the main map whose lookup fails while online: the wait ends (loading line and pin spinner go), with no offline text. */
    @Test
    fun mainMapPickFailingOnlineEndsTheWait() {
        val ui = SearchUi()
        val main = ui.host.childFragmentManager.fragments.filterIsInstance<MainFragment>().first()
        ui.waitFor("map") { main.googleMap != null }
        val cm = ui.activity.getSystemService(ConnectivityManager::class.java)
        // Makes the shadowed active network report internet capability, so the lookup fails while
        // the device counts as online, the case the final assertion on the connection-error field
        // is about.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // With the server stopped, the long-press lookup cannot connect and fails.
        StubServer.stop()
        main.googleMap!!.longClick(LatLng(40.7283, -73.9903))
        val details = main.binding.locationDetails
        // Seeing the pin spinner appear first proves the lookup began, so the next wait can't pass
        // on the state from before the long press.
        ui.waitFor("lookup started") { main.binding.progressPin.visibility == View.VISIBLE }
        ui.waitFor("wait ended") { main.binding.progressPin.visibility != View.VISIBLE && details.loadingField.visibility == View.GONE }
        assertEquals(View.GONE, details.connectionErrorField.visibility)
    }

    @Test
    fun latLngTextParsing() {
        // Spaces around each part are tolerated: the padded text parses to the same Coordinate.
        assertEquals(Coordinate(40.729, -73.9903), " 40.729 , -73.9903 ".toLatLon())
        // Each is rejected: latitude 91 is above 90, longitude 181 is above 180, a street address
        // is not numbers, and a single number has no longitude.
        listOf("91,0", "0,181", "329 Canal St", "40.7").forEach { assertNull(it, it.toLatLon()) }
    }

    @Test
    fun arcGisSuggestionsOnMapTabAfterDrag() {
        val ui = SearchUi()
        HawkManager.putGeocodingProvider(GeocodingProviderType.ARC_GIS.value)
        ui.vm.onAddItemClicked()
        val s = ui.search()
        // Index 1 of the pager is the map tab; page waits for PagerMapFragment to be resumed.
        val map = ui.page<PagerMapFragment>(s, 1)
        // Renders the map list adapter's current items as one string, so the waits can search it
        // for street names.
        val shown = { "${(map.requireView().findViewById<RecyclerView>(R.id.addressMapRecyclerView).adapter as ListAdapter<*, *>).currentList}" }
        ui.type(s, "Canal St")
        ui.waitFor("suggestions") { shown().contains("Canal St") }
        // The drag falls between two queries; the test checks that suggestions still follow a new
        // query after the map has moved.
        map.googleMap!!.drag(LatLng(40.7283, -73.9903))
        ui.type(s, "Fulton St")
        ui.waitFor("later suggestions") { shown().contains("Fulton St") }
    }
}
