/*
 * Drives route optimization end to end from the main screen against a stub optimizer server whose
 * URL is set before each test. Stops are added through RouteViewModel. The floating action button
 * leads to a comparison sheet, and its done button either applies the new order or is blocked.
 * Every wait idles the main looper and sleeps in real time, so the stub's answers and other
 * background work can arrive. Later tests make the route active, then re-run optimization through
 * the option dialog, a chosen stop or the settings chips, and check order, ETAs, stored settings
 * and screen state.
 */
package com.pridavik.mywayapp.optimization

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.pridavik.mywayapp.Fixtures.placemark
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.entities.toJobStep
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import com.pridavik.mywayapp.models.route.enums.RoadSide
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel
import com.pridavik.mywayapp.route.MainFragment
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.utils.HawkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.time.Duration
import java.util.Date

/** Jobs 9, 10, 11 and the >15-jobs gate of 24, from the main screen against the optimizer stub. */
@RunWith(RobolectricTestRunner::class)
class OptimizeTest {
    /**
     * Kept so a test can recreate the activity; after that, activity, vm and host have to be read
     * again.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var vm: RouteViewModel
    private lateinit var host: NavHostFragment

    /**
     * Runs before each test and writes a fresh stub's port into the base-URL property, which the
     * activity built afterwards uses.
     */
    @Before fun server() { System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}") }
    @After fun stop() = StubServer.stop()

    /**
     * Polls cond for up to 20 s of real time. Each round advances the main looper by 100 ms of
     * virtual time and sleeps 50 ms of real time so background threads can progress. On timeout,
     * the message carries state().
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${state()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50)
        }
    }

    /**
     * Returns an empty string until vm is assigned. Otherwise it gives each step's title with its
     * completed and finished flags, followed by the current destination.
     */
    private fun state() = if (!::vm.isInitialized) "" else vm.route.value.steps.map { "${it.task.placemark.title}:${it.isCompleted}${it.isFinished}" }.toString() + host.navController.currentDestination

    /**
     * Titles of the route's jobs in their current order; most tests assert on this order.
     */
    private val titles get() = vm.route.value.jobs.map { it.task.placemark.title }

    /** Starts the app online with a start at the origin and [stops] (east, in 0.01° of longitude) in the active route. */
    private fun start(stops: List<Int>, startLat: Double = 52.0) {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Runs queued startup work on the main thread before the network is faked.
        shadowOf(Looper.getMainLooper()).idle()
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        vm = ViewModelProvider(activity)[RouteViewModel::class.java]
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The start is at (startLat, 13.0). With the default it shares the stops' latitude, so a
        // higher stop number means a stop farther east of the start.
        vm.createStartTask(placemark("start", startLat, 13.0))
        waitFor("start") { vm.route.value.hasStart }
        stops.forEach { addStop(it) }
    }

    private fun addStop(at: Int) {
        // Stop at lies at longitude 13.0 + at × 0.01, e.g. 3 → 13.03, titled "s3".
        vm.addStop(placemark("s$at", 52.0, 13.0 + at * 0.01).toJobStep(vm.route.value))
        // Waits by title, so each stop is in the route before the next one is added.
        waitFor("stop $at") { "s$at" in titles }
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /** Waits for the comparison sheet with its two cards. */
    private fun sheet(): DialogFragment {
        waitFor("comparison sheet") { host.navController.currentDestination?.id == R.id.optimizationFragment }
        // single() fails if the host holds anything other than exactly one dialog fragment.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // The view model is scoped to the sheet; two uiModel entries stand for its two cards.
        waitFor("comparison cards") { sheet.view != null && ViewModelProvider(sheet)[OptimizationRouteViewModel::class.java].uiModel.value.size == 2 }
        return sheet
    }

    private fun done(sheet: DialogFragment) = sheet.requireView().findViewById<View>(R.id.doneBtn).performClick()

    /** Every job is reached after the one before it, by the drive time of its segment. */
    private fun assertEtasFollowOrder() = vm.route.value.jobs.zipWithNext { a, b ->
        assertTrue(b.direction!!.time > 0 && b.eta!!.time >= a.eta!!.time + b.direction!!.time * 1000)
    }

    @Test
    fun fabRegistersOptimizesAndDoneAppliesOrder() {
        // Added as 3, 1, 2, so the expected s1, s2, s3 differs from the insertion order.
        start(listOf(3, 1, 2))
        // There is no token before the first optimization and a non-empty one afterwards, so the
        // flow obtained one on the way.
        assertTrue(HawkManager.getAccessToken().isEmpty())
        click(R.id.floatingActionButton)
        done(sheet())
        waitFor("applied order") { titles == listOf("s1", "s2", "s3") }
        assertTrue(HawkManager.getAccessToken().isNotEmpty())
        assertEtasFollowOrder()
        waitFor("let's go") { vm.letsGoButtonVisible.value }
    }

    @Test
    fun staleTokenIsRenewedAndOptimizationRetried() {
        start(listOf(2, 1))
        // Plants a token the flow is expected to replace; the applied order shows the retried call
        // went through.
        HawkManager.saveAccessToken("1|stale")
        click(R.id.floatingActionButton)
        done(sheet())
        waitFor("applied order") { titles == listOf("s1", "s2") }
        assertNotEquals("1|stale", HawkManager.getAccessToken())
    }

    @Test
    fun doneWithMoreThan15JobsUnpaidOpensPaywall() {
        // Sixteen jobs, one more than fifteen, with no paid state set.
        start((1..16).toList())
        // Job ids before the tap; equal ids afterwards show the paywall stopped done from applying
        // the order.
        val before = vm.route.value.jobs.map { it.id }
        click(R.id.floatingActionButton)
        done(sheet())
        waitFor("paywall") { activity.supportFragmentManager.findFragmentByTag("SubscriptionDialogFragment") != null }
        assertEquals(before, vm.route.value.jobs.map { it.id })
    }

    @Test
    fun failedOptimizationShowsErrorAndKeepsRoute() {
        // 91.0 lies outside the ±90 latitude range.
        start(listOf(2, 1), startLat = 91.0) // a start the optimizer cannot place: it answers FAILED
        click(R.id.floatingActionButton)
        // Matches the optimizer's error text inside the dialog's message view.
        waitFor("error dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.contains("start_sequence names no job") == true }
        // The route keeps its insertion order and the screen stays on main.
        assertEquals(listOf("s2", "s1"), titles)
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }

    /** Opens the FAB's option dialog on the active route, picks update or re-optimize, taps its button. */
    private fun optionDialog(reoptimize: Boolean) {
        click(R.id.floatingActionButton)
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        lateinit var dialog: OptimizationOptionDialog
        // Found by tag among MainFragment's children and captured into dialog as soon as its view
        // exists.
        waitFor("option dialog") { (main.childFragmentManager.findFragmentByTag("OptimizationOptionDialog") as? OptimizationOptionDialog)?.also { dialog = it }?.view != null }
        if (reoptimize) dialog.requireView().run { // the highlighted title follows the choice
            findViewById<View>(R.id.reoptimizeRouteField).performClick()
            // After choosing re-optimize, the distance title must show mainColor and the time
            // title mainTextColor.
            assertEquals(listOf(R.color.mainColor, R.color.mainTextColor).map { activity.getColor(it) }, listOf(R.id.optimizeForDistanceTitle, R.id.optimizeForTimeTitle).map { findViewById<TextView>(it).currentTextColor })
        }
        // The same button runs update or re-optimize, depending on the field chosen above.
        dialog.requireView().findViewById<View>(R.id.reoptimizeBtn).performClick()
    }

    @Test
    fun activeRouteUpdatedThenReoptimizedFromOptionDialog() {
        HawkManager.setShouldUseLocation(false)
        start(listOf(1, 2, 3))
        click(R.id.floatingActionButton)
        done(sheet())
        waitFor("let's go") { vm.letsGoButtonVisible.value }
        click(R.id.letsGoBtn)
        waitFor("active") { vm.route.value.isActive }
        // s5 is added before s4, so an update that keeps the order leaves them out of east-west
        // order.
        addStop(5); addStop(4)
        optionDialog(reoptimize = false) // update: the order stays, the new stops get their drives
        // Done once every job has a drive, including the two new ones.
        waitFor("updated") { vm.route.value.jobs.all { it.direction != null } }
        assertEquals(listOf("s1", "s2", "s3", "s5", "s4"), titles)
        optionDialog(reoptimize = true)
        done(sheet())
        // Re-optimizing puts s4 before s5, following the longitude order.
        waitFor("re-optimized") { titles == listOf("s1", "s2", "s3", "s4", "s5") }
        assertEtasFollowOrder()
    }

    /** The option dialog recreated with its screen (a rotation): its button still updates the route through the new main screen. */
    @Test
    fun optionDialogRecreatedWithTheScreenStillUpdates() {
        HawkManager.setShouldUseLocation(false)
        start(listOf(1, 2))
        click(R.id.floatingActionButton)
        done(sheet())
        waitFor("let's go") { vm.letsGoButtonVisible.value }
        click(R.id.letsGoBtn)
        waitFor("active") { vm.route.value.isActive }
        addStop(3)
        click(R.id.floatingActionButton)
        // A lambda, so each call finds the current MainFragment; after recreation the old one is
        // gone.
        val dialog = { ((host.childFragmentManager.primaryNavigationFragment as? MainFragment)?.childFragmentManager?.findFragmentByTag("OptimizationOptionDialog") as? OptimizationOptionDialog)?.view }
        waitFor("option dialog") { dialog() != null }
        // recreate() tears the activity down and builds a new one. The old host and vm references
        // would point at the destroyed activity, so both are read again.
        activity = controller.recreate().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        vm = ViewModelProvider(activity)[RouteViewModel::class.java]
        waitFor("option dialog again") { dialog() != null }
        dialog()!!.findViewById<View>(R.id.reoptimizeBtn).performClick()
        waitFor("updated") { vm.route.value.jobs.all { it.direction != null } }
        // s3 was appended after s1 and s2, and the update kept it there.
        assertEquals(listOf("s1", "s2", "s3"), titles)
    }

    @Test
    fun reoptimizeFromChosenStopVisitsItFirst() {
        HawkManager.setShouldUseLocation(false)
        start(listOf(1, 2, 3))
        click(R.id.floatingActionButton)
        done(sheet())
        waitFor("let's go") { vm.letsGoButtonVisible.value }
        click(R.id.letsGoBtn)
        waitFor("active") { vm.route.value.isActive }
        // Picks the last job, s3, as the stop to go to; a confirmation dialog comes first.
        vm.makeActive(vm.route.value.jobs.last())
        waitFor("confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming leads to the comparison sheet, whose done applies the order.
        done(sheet())
        // The order starts at the chosen s3 and then runs back west: s2, s1.
        waitFor("re-optimized") { titles == listOf("s3", "s2", "s1") }
    }

    /**
     * Scrolls to pos, then measures (spec 0 = unspecified) and lays the list out at 1080×1920, so
     * that row has a bound view holder; !! fails if it still has none.
     */
    private fun RecyclerView.lay(pos: Int): View { scrollToPosition(pos); measure(0, 0); layout(0, 0, 1080, 1920); return findViewHolderForAdapterPosition(pos)!!.itemView }

    /**
     * Flattens the view tree depth first, each view ahead of its children.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The route settings row on the main screen. */
    private fun chips(): RecyclerView {
        waitFor("main") { host.navController.currentDestination?.id == R.id.mainFragment }
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        // The route list is the RecyclerView whose adapter is the very same object as
        // currentRouteAdapter.
        val list = main.requireView().all().first { (it as? RecyclerView)?.adapter === main.currentRouteAdapter } as RecyclerView
        lateinit var chips: RecyclerView
        // The chips row sits inside the list's rows, so the list is laid out again on each poll
        // until the row appears.
        waitFor("settings chips") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.all().firstOrNull { it.id == R.id.recyclerViewSettings }?.also { chips = it as RecyclerView } != null }
        return chips
    }

    /** Taps chip [pos] of the route settings row on the main screen; returns the view of the sheet it opens at [dest]. */
    private fun chip(pos: Int, dest: Int): View {
        // These tests use positions 0 vehicle, 1 time, 2 avoid, 3 road side, 4 optimization mode.
        chips().lay(pos).performClick()
        // Waits for both the new destination and a dialog fragment whose view exists.
        waitFor("sheet $dest") { host.navController.currentDestination?.id == dest && host.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
    }

    @Test
    fun routeSettingsChipsAreStoredAndSentToOptimizer() {
        start(listOf(2, 1))
        // The stored-settings check below expects Vehicle.PEDESTRIAN after clicking carField in
        // row 5 of the vehicle list.
        chip(0, R.id.vehicleFragment).findViewById<RecyclerView>(R.id.recyclerView).lay(5).findViewById<View>(R.id.carField).performClick()
        chip(2, R.id.avoidFragment).run { findViewById<View>(R.id.tollRoads).performClick(); findViewById<View>(R.id.doneBtn).performClick() }
        chip(3, R.id.roadSideFragment).findViewById<View>(R.id.oppositeSideField).performClick()
        chip(4, R.id.optimizationModeFragment).findViewById<View>(R.id.radioOptimizeDistanceField).performClick()
        // The current time cut to a whole minute plus 86,400,000 ms (one day), e.g. 10:37:42
        // becomes 10:37:00 the next day.
        val departure = Date(System.currentTimeMillis() / 60_000 * 60_000 + 86_400_000)
        chip(1, R.id.timeFragment).run { findViewById<SingleDateAndTimePicker>(R.id.timePicker).setDefaultDate(departure); findViewById<View>(R.id.doneBtn).performClick() }
        // All five settings must be stored in the route before the FAB is tapped, so the request
        // is built from them.
        waitFor("settings stored") { vm.route.value.run { vehicle == Vehicle.PEDESTRIAN && avoid == listOf(RoadRestriction.Tolls) && roadSide == RoadSide.Opposite && directionMode == OptimizationMode.DISTANCE && scheduledDepartureTime != null } }
        click(R.id.floatingActionButton)
        done(sheet())
        waitFor("applied") { titles == listOf("s1", "s2") && vm.route.value.jobs.all { it.direction != null } }
        // time ≈ distance / 1.4 within 1 s means 1.4 m/s, e.g. 700 m → 500 s.
        vm.route.value.jobs.forEach { assertEquals(it.direction!!.distance / 1.4, it.direction!!.time.toDouble(), 1.0) } // walking pace
        val first = vm.route.value.jobs[0]
        // The first ETA must fall between departure plus its drive and one hour after that, so the
        // scheduled departure was used, not the current time.
        assertTrue(first.eta!!.time - departure.time - first.direction!!.time * 1000 in 0..3_600_000)
    }

    /** A keep-order route (as an imported route may carry) shows the distance mode on its chip, as the mode sheet does, not the earlier mode's text. */
    @Test
    fun keepOrderModeChipShowsDistanceAsItsSheet() {
        start(listOf(1))
        // TIME first gives the chip a different, known text, so the later wait proves the chip
        // follows the change.
        vm.optimizationMode = OptimizationMode.TIME
        // Re-lays out and re-reads the chip text on every poll.
        val text = { chips().lay(4).findViewById<TextView>(R.id.typeName).text.toString() }
        waitFor("time chip") { text() == activity.getString(R.string.enums_direction_mode_time) }
        vm.optimizationMode = OptimizationMode.KeepOrder
        waitFor("keep-order chip") { text() == activity.getString(R.string.enums_direction_mode_distance) }
    }

    @Test
    fun avoidSheetKeepsATunnelsRestrictionItHasNoBoxFor() {
        start(listOf(1))
        // Tunnels has no checkbox on the avoid sheet.
        vm.setAvoid(listOf(RoadRestriction.Tunnels)) // as an imported route may carry it
        waitFor("tunnels") { vm.route.value.avoid == listOf(RoadRestriction.Tunnels) }
        chip(2, R.id.avoidFragment).run { findViewById<View>(R.id.tollRoads).performClick(); findViewById<View>(R.id.doneBtn).performClick() }
        // Waits for Tolls to appear; comparing as sets then ignores order in avoid.
        waitFor("stored") { RoadRestriction.Tolls in vm.route.value.avoid }
        assertEquals(setOf(RoadRestriction.Tunnels, RoadRestriction.Tolls), vm.route.value.avoid.toSet())
    }
}
