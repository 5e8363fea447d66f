/*
 * Exercises the saved-routes screen and the main-screen route menu through real view clicks under
 * Robolectric, with the app's base URL pointed at a local stub server that is started for each
 * test and stopped after it. newRoute builds each fixture route through the view model, waiting
 * after every asynchronous change. savedRoutes walks from the main screen's drawer button to the
 * routes screen, row lays out the Scheduled tab's RecyclerView and finds a row by its name text,
 * rowMenu opens that row's popup, pick chooses a popup item by menu id, and confirm presses the
 * positive button of the latest dialog. The tests use these helpers to rename, delete, export,
 * open, duplicate and create routes, to restart a completed route, and to check that recycled rows
 * draw only their own progress.
 */
package com.pridavik.mywayapp.route

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.Fixtures.placemark
import com.pridavik.mywayapp.Fixtures.routeDto
import com.pridavik.mywayapp.Fixtures.stepDto
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.customDialogs.CreateNewRouteSheet
import com.pridavik.mywayapp.exportRoute.view.ExportFragment
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.models.step.enums.StepState
import com.pridavik.mywayapp.route.routes.DraftRoutesFragment
import com.pridavik.mywayapp.route.routes.DraftRoutesPagingViewModel
import com.pridavik.mywayapp.route.routes.RouteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer
import java.time.Duration

/** Job 20 through the saved routes screen (reached from settings) and job 15's restart / new route on the main screen menu. */
@RunWith(RobolectricTestRunner::class)
class SavedRoutesTest {
    private lateinit var activity: MainActivity
    private lateinit var vm: RouteViewModel
    /**
     * These are getters, read again at each use, so after any navigation they reflect the current
     * back stack. top is the last fragment added to the nav host.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    private val top: Fragment? get() = host.childFragmentManager.fragments.lastOrNull()
    private val route get() = vm.route.value

    @Before fun start() {
        // Port 0 lets the server pick a free port; the port it returns becomes part of the base
        // URL before the activity is built.
        System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[RouteViewModel::class.java]
        // Advances the looper clock a second, so tasks delayed during startup run before the test
        // begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
    @After fun stop() = StubServer.stop()

    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Advancing the clock 100 ms per pass, rather than only idling, also lets delayed
            // tasks come due while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** A new active route with the given name and one stop. */
    private fun newRoute(name: String, stop: String = "Shop"): String {
        // The old id is kept so the switch made by createNewRoute can be detected.
        val old = route.id
        vm.createNewRoute()
        waitUntil { route.id != old }
        vm.setCurrentRouteName(name)
        waitUntil { route.name == name }
        vm.addStop(Route.fromDto(routeDto(listOf(stepDto("j", JobTask(placemark = placemark(stop, 40.01, -74.0)))))).steps.single())
        // Both conditions are checked together, so the returned id belongs to a route that has the
        // name and exactly one job.
        waitUntil { route.name == name && route.jobs.size == 1 }
        return route.id
    }

    /**
     * Clicks on the main screen are only made once a MainFragment is on top and resumed.
     */
    private fun onMain() = waitUntil { (top as? MainFragment)?.isResumed == true }

    /**
     * Searches depth first and returns the first ListView found, or null, because the popup's
     * content view nests its list inside other groups.
     */
    private fun findList(v: View): ListView? =
        v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }

    /** Picks the item from the popup menu just shown. */
    private fun pick(id: Int) {
        // The latest popup shown in the application holds the menu list; first() throws if no item
        // has the id.
        val lv = findList(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        val pos = (0 until lv.adapter.count).first { (lv.adapter.getItem(it) as android.view.MenuItem).itemId == id }
        // Idling after the click runs the menu action's main-thread work before the caller goes
        // on.
        lv.performItemClick(null, pos, lv.adapter.getItemId(pos))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Casting to the AppCompat dialog type fails with a ClassCastException if the latest dialog is
     * of any other type.
     */
    private fun confirm() = (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
        .getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** Settings hub -> saved routes; the Scheduled tab's list. */
    private fun savedRoutes(): RouteFragment {
        onMain()
        top!!.requireView().findViewById<View>(R.id.drawerMenuBtn).performClick()
        waitUntil { top?.view?.findViewById<View>(R.id.routesField) != null }
        top!!.requireView().findViewById<View>(R.id.routesField).performClick()
        waitUntil { (top as? RouteFragment)?.view != null }
        return top as RouteFragment
    }

    /** The Scheduled tab's row view for the route named [name]. */
    private fun row(screen: RouteFragment, name: String): View {
        var found: View? = null
        waitUntil {
            // Returns false until the Scheduled tab's fragment and its list exist, so the wait
            // goes on.
            val list = screen.childFragmentManager.fragments.filterIsInstance<DraftRoutesFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.routesRecyclerView) ?: return@waitUntil false
            // A 20000-pixel-tall layout gives the list room to bind a holder for each item, so
            // rows are not missed for lack of height.
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            // Positions without a bound holder are skipped; the first row whose name text matches
            // is taken.
            found = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.routeName)?.text == name }
            found != null
        }
        return found!!
    }

    private fun rowMenu(screen: RouteFragment, name: String, id: Int) {
        row(screen, name).findViewById<View>(R.id.menu).performClick()
        pick(id)
    }

    @Test
    fun savedRoutesScreenRenamesDeletesExportsOpensDuplicatesAndCreates() {
        // Each new route becomes the current one, so Gamma is current when the screen opens.
        val alpha = newRoute("Alpha")
        val beta = newRoute("Beta")
        newRoute("Gamma")
        var screen = savedRoutes()

        rowMenu(screen, "Alpha", R.id.renameRoute)
        (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).findViewById<EditText>(R.id.renameRouteText)!!.setText("Renamed")
        confirm()
        // Finding the row under its new name confirms that the rename was applied.
        row(screen, "Renamed")

        rowMenu(screen, "Beta", R.id.delete)
        confirm()
        // The Scheduled tab fragment's own list view model is read directly.
        val drafts = screen.childFragmentManager.fragments.filterIsInstance<DraftRoutesFragment>().single().viewModel
        // After Beta disappears, the list is reloaded. Waiting for Alpha to reappear shows the
        // reload has finished before the test checks that Beta is still gone.
        waitUntil { drafts.routes.value.none { it.id == beta } }
        drafts.loadInitialData()
        waitUntil { drafts.routes.value.any { it.id == alpha } }
        assertTrue(drafts.routes.value.none { it.id == beta })

        rowMenu(screen, "Renamed", R.id.exportRoute)
        waitUntil { top is ExportFragment }
        // The export screen receives the route as the Parcelable argument "route", and it is the
        // renamed Alpha.
        assertEquals(alpha, (top as ExportFragment).requireArguments().getParcelable<Route>("route")!!.id)
        host.navController.navigateUp()

        // Tapping the row body opens that route on the main screen as the current route.
        row(screen, "Renamed").findViewById<View>(R.id.routeField).performClick()
        onMain()
        waitUntil { route.id == alpha }
        assertEquals("Renamed", route.name)

        // Opening a route left the saved-routes screen, so a fresh screen reference is needed.
        screen = savedRoutes()
        rowMenu(screen, "Renamed", R.id.duplicateRoute)
        confirm()
        onMain()
        waitUntil { route.id != alpha }
        // The duplicate gets the suffixed name and keeps the original's stop.
        assertEquals("Renamed (1)", route.name)
        assertEquals(listOf("Shop"), route.jobs.map { it.task.placemark.title })

        screen = savedRoutes()
        val copy = route.id
        // The toolbar plus button shows CreateNewRouteSheet as a child of the saved-routes screen.
        screen.requireView().findViewById<View>(R.id.toolbarPlusButton).performClick()
        waitUntil { screen.childFragmentManager.fragments.any { it is CreateNewRouteSheet && it.view != null } }
        screen.childFragmentManager.fragments.filterIsInstance<CreateNewRouteSheet>().single()
            .requireView().findViewById<View>(R.id.createRouteBtn).performClick()
        onMain()
        waitUntil { route.id != copy }
        // A route created from the sheet starts with no jobs.
        assertTrue(route.jobs.isEmpty())
    }

    @Test
    fun mainMenuRestartsCompletedRouteAndCreatesNewOne() {
        val id = newRoute("Done")
        // The route's one stop is marked successful before it is completed, so it has a completed
        // job to restart.
        vm.startRoute()
        waitUntil { route.activeStop != null }
        vm.onClickedStatus(route.activeStop!!, StepState.Success)
        waitUntil { route.jobs.single().isCompleted }
        vm.completeRoute(true)
        waitUntil { route.state == RouteState.COMPLETED.definition }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the proof-of-delivery sheet opens over the main screen
        // Pops back to the main fragment without removing it, which drops anything stacked above
        // it.
        host.navController.popBackStack(R.id.mainFragment, false)
        onMain()
        val main = top as MainFragment

        // The bottom sheet's menu button opens the popup that pick reads.
        main.perBottomSheet.menu.performClick()
        pick(R.id.restartRoute)
        confirm()
        // Restarting returns the route to draft, and its job becomes scheduled again rather than
        // completed.
        waitUntil { route.state == RouteState.DRAFT.definition }
        assertFalse(route.jobs.single().isCompleted)
        assertTrue(route.jobs.single().isScheduled)

        main.perBottomSheet.menu.performClick()
        pick(R.id.createNew)
        // The new route is empty, and the restarted route, now a draft, stays listed among drafts.
        waitUntil { route.id != id }
        assertTrue(route.jobs.isEmpty())
        assertTrue(ViewModelProvider(activity)[DraftRoutesPagingViewModel::class.java].routes.value.any { it.id == id })
    }

    @Test
    fun recycledRouteRowDrawsOnlyItsOwnProgress() {
        // Full gets a single successful stop, so its row should show 100%.
        newRoute("Full")
        vm.startRoute()
        waitUntil { route.activeStop != null }
        vm.onClickedStatus(route.activeStop!!, StepState.Success)
        waitUntil { route.jobs.single().isCompleted }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.navController.popBackStack(R.id.mainFragment, false)
        // Six more rows mean a list only 300 pixels tall must scroll, and its view holders get
        // reused for other routes.
        repeat(6) { newRoute("Empty$it") }
        val screen = savedRoutes()
        row(screen, "Full")
        val list = screen.childFragmentManager.fragments.filterIsInstance<DraftRoutesFragment>().single().requireView().findViewById<RecyclerView>(R.id.routesRecyclerView)
        list.layout(0, 0, 1080, 300)
        // Only DecoView series in this colour are compared with each row's percentage text.
        val fg = android.graphics.Color.argb(255, 46, 139, 254)
        var full = 0
        // Thirty scrolls of 100 pixels down, then thirty up, move the Full row off screen and
        // back.
        for (dy in List(30) { 100 } + List(30) { -100 }) {
            list.scrollBy(0, dy)
            shadowOf(Looper.getMainLooper()).idle()
            for (v in (0 until list.childCount).map { list.getChildAt(it) }) {
                // Children without a DecoView are skipped.
                val deco = v.findViewById<com.hookedonplay.decoviewlib.DecoView>(R.id.progressRoute) ?: continue
                // Each row must hold exactly one series of this colour, whose value as a whole
                // percent equals the row's text; a value of 100.0 maps to "100%".
                val pct = v.findViewById<android.widget.TextView>(R.id.textPercentage).text.toString()
                if (pct == "100%") full++
                assertEquals(v.findViewById<android.widget.TextView>(R.id.routeName).text.toString(), listOf(pct), deco.series.filter { it.color == fg }.map { "${it.value.toInt()}%" })
            }
        }
        // Requiring at least one 100% sighting proves that the Full row was actually compared.
        assertTrue(full > 0)
    }
}
