/*
 * Exercises the main screen of a fully started activity. Routes are pushed into RouteViewModel,
 * and the tests read the bottom sheet's list, the map's markers, lines and style, popup menus,
 * dialogs and started intents. Location permissions are granted before the activity is built.
 * Every wait idles the main looper in 100 ms steps with short real sleeps. open() and rows()
 * provide a three-stop route and its laid-out rows by title; menu(), findList() and texts() reach
 * popup entries and row text; callbackOf() and release() work ItemTouchHelper's drag and swipe by
 * hand.
 */
package com.pridavik.mywayapp.route

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.pridavik.mywayapp.Fixtures.placemark
import com.pridavik.mywayapp.Fixtures.routeDto
import com.pridavik.mywayapp.Fixtures.stepDto
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.contact.ContactServiceType
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.DirectionDto
import com.pridavik.mywayapp.models.step.enums.GroupDto
import com.pridavik.mywayapp.swipeActions.SwipeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Main screen: jobs 3 (route in sheet and map), 14 (edit the list), 18 (live location, map style), 19 (contacts). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var activity: MainActivity
    private lateinit var vm: RouteViewModel
    /**
     * Getters, so each use reads the current fragments and views rather than ones captured
     * earlier.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    private val main get() = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().first()
    /**
     * !! fails while the map is not ready, which is why open() waits for googleMap != null.
     */
    private val map: GoogleMap get() = main.googleMap!!
    private val list: RecyclerView get() = main.perBottomSheet.bottomRecView
    private val titles get() = vm.route.value.jobs.map { it.task.placemark.title }

    @Before
    fun start() {
        // Granted before the activity is built, so the app finds location permission in place at
        // startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[RouteViewModel::class.java]
    }

    /**
     * Idles 100 ms of virtual time before each check, so pending main-thread work runs once even
     * when the condition already holds. Fails after 10 s of real time.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** Stops A, B, C (each with the leg from the stop before) put on the active route; started when asked. */
    private fun open(active: Boolean = false, contacts: List<PersonContacts>? = null) {
        val ids = listOf("A", "B", "C")
        // Stop i lies at latitude 40.0 + i/100 (A 40.00, B 40.01, C 40.02). Its direction names
        // the previous stop's id as origin (null for A), with 60 s, 600.0 m and one encoded path.
        val dto = routeDto(ids.mapIndexed { i, id ->
            stepDto("s$id", JobTask(placemark = placemark(id, 40.0 + i / 100.0, -74.0), personContacts = contacts))
                .copy(direction = DirectionDto(ids.getOrNull(i - 1)?.let { "s$it" }, 60, 600.0, "_p~iF~ps|U"))
        })
        vm.updateSteps(Route.fromDto(dto).steps)
        // Waits for both the titles and a ready map, since the map getters need it.
        waitUntil { titles == ids && main.googleMap != null }
        if (active) {
            // Only when asked, starting makes A the active stop.
            vm.startRoute()
            waitUntil { vm.route.value.activeStop?.task?.placemark?.title == "A" }
        }
        waitUntil { rows().size == 3 }
    }

    /** The list's stop rows (laid out), by stop title. */
    private fun rows(): Map<String, RecyclerView.ViewHolder> {
        // A 5000 px tall layout gives all three rows bound view holders at once.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val adapter = main.currentRouteAdapter
        // Skips items that are not Step models and steps that are not jobs, and keys each
        // remaining row by its title; title!! fails on a job without one.
        return (0 until adapter.itemCount).mapNotNull { p ->
            val step = adapter.getModel(p).modelType as? Step ?: return@mapNotNull null
            list.findViewHolderForAdapterPosition(p)?.takeIf { step.isJob }?.let { step.task.placemark.title!! to it }
        }.toMap()
    }

    /**
     * Collects the text of every TextView below v, depth first.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** Picks a route menu entry through the sheet's menu button, then confirms the dialog it opens (if any). */
    private fun menu(id: Int, confirm: Boolean = true) {
        // The menu button opens a popup window whose ListView holds the MenuItem entries.
        main.perBottomSheet.menu.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val lv = findList(popup.contentView)!!
        // Finds the position by item id, so menu order does not matter; first() fails if the id is
        // missing.
        val pos = (0 until lv.adapter.count).first { (lv.adapter.getItem(it) as android.view.MenuItem).itemId == id }
        lv.performItemClick(null, pos, lv.adapter.getItemId(pos))
        // Runs pending work so the dialog the entry opens is showing before it is confirmed.
        shadowOf(Looper.getMainLooper()).idle()
        if (confirm) (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Depth first; returns the first ListView found, or null.
     */
    private fun findList(v: View): ListView? =
        v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }

    @Test
    fun activeRouteShowsInSheetAndOnMap() {
        open()
        // Each job row shows its own title.
        rows().forEach { (title, holder) -> assertTrue(title in texts(holder.itemView)) }
        waitUntil { map.markers.isNotEmpty() }
        val stops = vm.route.value.jobs.map { LatLng(it.task.coordinate.lat, it.task.coordinate.lng) }
        assertEquals(stops.toSet(), map.markers.map { it.position }.toSet())
        // Set equality plus a size of 3 means exactly one marker per stop and no extra ones.
        assertEquals(3, map.markers.size)
        // each leg: wide tinted line under a narrow one, along the decoded path
        assertEquals(6, map.polylines.size)
        // Two lines per leg times three legs gives 6; each line must hold exactly the one listed
        // point.
        assertTrue(map.polylines.all { it.points == listOf(LatLng(38.5, -120.2)) })
    }

    @Test
    fun editListSwipeReorderReverseBackToDraftDeleteAll() {
        open(active = true)
        // Switches the sheet into editing; the same button then reads done.
        main.perBottomSheet.editBtn.performClick()
        waitUntil { vm.isEditing().value }
        assertEquals(activity.getString(R.string.app_action_done), main.perBottomSheet.editBtn.text.toString())
        // ItemTouchHelper adds itself as an item decoration when attached, so both helpers are
        // found among the decorations.
        val helpers = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>()

        // swipe actions on the active (first) stop: skip it, then delete the next one
        val swipe = helpers.map { callbackOf(it) }.filterIsInstance<StopsSwipeHelper>().single()
        // Builds the row's underlay buttons and draws button i into a 10×10 rect, so it has a
        // drawn area. It then taps at (5, 5), inside that rect, and onClick must report the tap
        // handled.
        fun swipeButton(title: String, i: Int) {
            val buttons = mutableListOf<SwipeHelper.UnderlayButton>()
            swipe.instantiateUnderlayButton(rows().getValue(title), buttons)
            buttons[i].onDraw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), RectF(0f, 0f, 10f, 10f), 0)
            assertTrue(buttons[i].onClick(5f, 5f))
        }
        fun active() = vm.route.value.activeStop?.task?.placemark?.title
        assertEquals("A", active())
        // On A, button 1 skips: A ends up in skippedList and B becomes active.
        swipeButton("A", 1)
        waitUntil { vm.route.value.steps.any { it.isSkipped } || active() != "A" }
        assertEquals(listOf("A"), vm.route.value.skippedList.map { it.task.placemark.title })
        assertEquals("B", active())
        // On B, button 0 deletes: B leaves the route and C becomes active.
        swipeButton("B", 0)
        waitUntil { "B" !in titles && active() != null }
        assertEquals("C", active())

        // drag C onto B's row and release; a later drag released in place changes nothing
        open(active = true)
        // The drag helper is the one whose callback is StopsItemTouchCallback.
        val drag = helpers.first { callbackOf(it) is StopsItemTouchCallback }
        var r = rows()
        // startDrag and a direct onMove call take the place of a finger moving; true means the
        // move was accepted.
        drag.startDrag(r.getValue("C"))
        assertTrue(callbackOf(drag).onMove(list, r.getValue("C"), r.getValue("B")))
        // An ACTION_UP on the list ends the drag, and the order is checked only after it.
        release()
        waitUntil { titles == listOf("A", "C", "B") }
        r = rows()
        // Dragged and released with no onMove, so after 1 s the order must still be A, C, B.
        drag.startDrag(r.getValue("B"))
        release()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("A", "C", "B"), titles)

        // Reverse turns A, C, B into B, C, A.
        menu(R.id.reverseRoute)
        waitUntil { titles == listOf("B", "C", "A") }
        // Returns the route to DRAFT with no dialog to confirm, and keeps the reversed order.
        menu(R.id.editRoute, confirm = false)
        waitUntil { vm.route.value.state == RouteState.DRAFT.definition }
        assertEquals(listOf("B", "C", "A"), titles)
        // Confirmed removal empties the jobs and clears every marker.
        menu(R.id.removeStops)
        waitUntil { vm.route.value.jobs.isEmpty() && map.markers.isEmpty() }
    }

    @Test
    fun reverseKeepsAFinishedStartOnceAtTheFront() {
        // H is a start already in the Finished group, ahead of jobs A and B.
        val home = stepDto("sH", StartTask(placemark = placemark("H", 40.0, -74.01))).copy(group = GroupDto.Finished)
        vm.updateSteps(Route.fromDto(routeDto(listOf(home) + listOf("A", "B").map { stepDto("s$it", JobTask(placemark = placemark(it, 40.0, -74.0))) })).steps)
        waitUntil { titles == listOf("A", "B") && main.googleMap != null }
        menu(R.id.reverseRoute)
        waitUntil { titles == listOf("B", "A") }
        // Reversing turns over only the jobs; H stays first and appears once.
        assertEquals(listOf("H", "B", "A"), vm.route.value.steps.map { it.task.placemark.title })
    }

    @Test
    fun draftTotalTimeCountsWaitingAtAStopOnce() {
        open()
        // three 60 s drives, three 300 s stops, and 600 s of waiting before B opens, kept in the saved route
        val route = vm.route.value
        // Selecting a deep copy through the drafts view model replaces the route; B's lateness of
        // -600 is its 600 s wait.
        ViewModelProvider(activity)[com.pridavik.mywayapp.route.routes.DraftRoutesPagingViewModel::class.java]
            .select(route.deepCopy(steps = route.steps.map { if (it.task.placemark.title == "B") it.copy(lateness = -600) else it }))
        waitUntil { vm.route.value.steps.any { it.lateness == -600L } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 3 × 60 + 3 × 300 + 600 = 1680 s; counting the wait twice would give 2280.
        assertEquals(com.pridavik.mywayapp.utils.date.DefaultDatesFormatter(activity).secondToHourMinuteString(1680L),
            main.perBottomSheet.allTimeTextEditMode.text.toString())
    }

    /**
     * Reads ItemTouchHelper's private mCallback field by reflection.
     */
    private fun callbackOf(h: ItemTouchHelper) =
        ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(h) as ItemTouchHelper.Callback

    private fun release() {
        // Down time and event time are both now; (1, 1) lies inside the list.
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun liveLocationFollowsAndMapStyleSheetAppliesStyleAndTraffic() {
        open()
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Simulates a GPS fix stamped with the current wall time and elapsed-realtime nanos.
        fun fix(lat: Double, lng: Double) = shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        fix(41.0, 29.0)
        // The first tap starts following, and the camera moves to the fix.
        main.binding.locationButton.performClick()
        waitUntil { map.cameraPosition.target == LatLng(41.0, 29.0) }
        // Six seconds of virtual time pass before the second fix is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        fix(41.001, 29.002)
        waitUntil { map.markers.any { it.position == LatLng(41.001, 29.002) } }
        assertTrue("ripple around the live location", map.circles.isNotEmpty())
        // a second tap stops following: later fixes no longer move the puck
        main.binding.locationButton.performClick()
        // After the second tap and 6 s, the fix at (42, 30) must not get a marker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        fix(42.0, 30.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(map.markers.none { it.position == LatLng(42.0, 30.0) })

        main.binding.mapStyleBtn.performClick()
        lateinit var sheet: MapStyleFragment
        waitUntil { host.childFragmentManager.fragments.filterIsInstance<MapStyleFragment>().firstOrNull()?.also { sheet = it }?.view != null }
        sheet.requireView().findViewById<View>(R.id.mapStyleSatellite).performClick()
        // Satellite gives MAP_TYPE_HYBRID; the standard choice gives NORMAL with a style set.
        waitUntil { map.mapType == GoogleMap.MAP_TYPE_HYBRID }
        sheet.requireView().findViewById<View>(R.id.mapStyleStandart).performClick()
        waitUntil { map.mapType == GoogleMap.MAP_TYPE_NORMAL && map.style != null }
        // Reads traffic first, so the check is a toggle whatever the starting state.
        val traffic = map.isTrafficEnabled
        sheet.requireView().findViewById<CheckBox>(R.id.trafficCheckbox).performClick()
        waitUntil { map.isTrafficEnabled == !traffic }
    }

    @Test
    fun deletingAStopByItsPlaceRemovesThatStop() {
        open()
        // as the saved places tab does when a chosen place is unticked
        vm.deleteSelectedStop(vm.route.value.jobs[1].task.placemark)
        // Waits for fewer than three jobs, then checks that B, jobs[1], was the one removed.
        waitUntil { titles.size < 3 }
        assertEquals(listOf("A", "C"), titles)
    }

    @Test
    fun contactMenuCallsAndMessagesTheStopsPerson() {
        open(contacts = listOf(
            PersonContacts(ContactServiceType.Mobile, "+15550100"),
            PersonContacts(ContactServiceType.SendMessage, "+15550101")
        ))
        // Runs pending work, taps A's contact field, waits for the popup, clicks row i and returns
        // the next started intent.
        fun pick(i: Int): Intent {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            rows().getValue("A").itemView.findViewById<View>(R.id.textContact).performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitUntil { app.latestPopupWindow?.isShowing == true }
            val lv = findList(app.latestPopupWindow.contentView)!!
            lv.performItemClick(null, i, i.toLong())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return shadowOf(activity).nextStartedActivity
        }
        val call = pick(0)
        // Entry 0 dials the Mobile number.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+15550100", call.dataString)
        val message = pick(1)
        // Entry 1 sends to the SendMessage number.
        assertEquals(Intent.ACTION_SENDTO, message.action)
        assertEquals("smsto:+15550101", message.dataString)
    }

    @Test
    fun distanceUnitChosenInPreferencesIsWhatTheSheetShows() {
        open()
        // Waits until the last child fragment both satisfies f and has a view.
        fun shown(f: (androidx.fragment.app.Fragment) -> Boolean) = waitUntil { host.childFragmentManager.fragments.lastOrNull()?.let { f(it) && it.view != null } == true }
        fun click(id: Int) = host.childFragmentManager.fragments.last().requireView().findViewById<View>(id).performClick()
        fun pick(unit: Int): String {
            click(R.id.drawerMenuBtn); shown { it is com.pridavik.mywayapp.settings.SettingFragment }
            click(R.id.preferenceFields); shown { it is com.pridavik.mywayapp.settings.PreferencesFragment }
            click(unit)
            // Preferences → settings → main.
            repeat(2) { host.navController.navigateUp() }
            shown { it is MainFragment }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return main.perBottomSheet.allDistanceText.text.toString()
        }
        // three legs of 600 m
        assertEquals("1.1mi", pick(R.id.textMiles))
        // Three 600 m legs give 1800 m, shown as 1.8km; in miles, 1800 / 1609.344 ≈ 1.118, shown
        // as 1.1mi above.
        assertEquals("1.8km", pick(R.id.textKilometr))
    }
}
