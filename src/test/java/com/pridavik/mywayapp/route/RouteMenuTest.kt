/*
 * Drives the activity-scoped route view model of a freshly built MainActivity under Robolectric to
 * check renaming and duplicating a route, the numbering of new route names, sharing a route as a
 * link and reading it back, and the draft and completed lists with their counts. Before each test,
 * start points the app's storage at a new temp directory, builds the activity and adds a single
 * stop titled "Shop". View-model changes land asynchronously, so every action is followed by
 * waitUntil, which pumps the main looper and polls a condition until it holds or ten seconds pass.
 */
package com.pridavik.mywayapp.route

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.renameRoute.RenameRouteFragment
import com.pridavik.mywayapp.Fixtures.placemark
import com.pridavik.mywayapp.Fixtures.routeDto
import com.pridavik.mywayapp.Fixtures.stepDto
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.route.routes.CompletedRoutesPagingViewModel
import com.pridavik.mywayapp.route.routes.DraftRoutesPagingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** Jobs 15, 16, 20: route menu (rename, duplicate), share link, saved routes lists with counts. */
@RunWith(RobolectricTestRunner::class)
class RouteMenuTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own empty directory, which
     * start passes to the app.
     */
    private val storage: File = Files.createTempDirectory("storage").toFile()
    private lateinit var activity: MainActivity
    /**
     * Taken from ViewModelProvider(activity), so later lookups with the same activity return this
     * same instance.
     */
    private lateinit var vm: RouteViewModel

    @Before
    fun start() {
        // Set before the activity is built, so the property is already in place when the app
        // starts.
        System.setProperty("mywayapp.storage.dir", storage.path)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[RouteViewModel::class.java]
        // The DTO fixtures build a one-step route only to take its step; single() fails setup
        // unless there is exactly one step.
        vm.addStop(Route.fromDto(routeDto(listOf(stepDto("j", JobTask(placemark = placemark("Shop", 40.01, -74.0))))))
            .steps.single())
        // addStop finishes later, so waiting here means every test starts with exactly one job.
        waitUntil { vm.route.value.jobs.size == 1 }
    }

    /**
     * Each pass runs all pending main-looper tasks, then checks; a condition that is already true
     * returns after one pass.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            // The deadline is only checked after a failed check, so a condition that becomes true
            // on the last pass still passes.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The pause lets work on background threads move on between passes.
            Thread.sleep(50)
        }
    }

    @Test
    fun renameThenDuplicateListsCopyAmongDrafts() {
        // Renaming first means the copy's name is derived from a known name.
        vm.setCurrentRouteName("Tuesday")
        waitUntil { vm.route.value.name == "Tuesday" }
        val original = vm.route.value
        // Duplicating switches the current route to the copy, so a change of id marks the copy as
        // loaded.
        vm.duplicateRoute(null)
        waitUntil { vm.route.value.id != original.id }
        val copy = vm.route.value
        // The copy takes the original's name plus a counter suffix: "Tuesday" becomes "Tuesday
        // (1)".
        assertEquals("Tuesday (1)", copy.name)
        assertEquals(RouteState.DRAFT.definition, copy.state)
        assertEquals("Shop", copy.jobs.single().task.placemark.title)
        // The stop's placemark carries over, but the copied job gets an id of its own.
        assertNotEquals(original.jobs.single().id, copy.jobs.single().id)
        val drafts = ViewModelProvider(activity)[DraftRoutesPagingViewModel::class.java].routes.value.map { it.id }
        assertTrue(drafts.containsAll(listOf(original.id, copy.id)))
    }

    @Test
    fun newRoutesAreNumberedOnAndRenameSheetShowsTheNumber() {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The rename sheet is reached by its navigation action; the test waits for its view before
        // reading it.
        host.navController.navigate(R.id.action_mainFragment_to_renameRouteFragment)
        waitUntil { host.childFragmentManager.fragments.any { it is RenameRouteFragment && it.view != null } }
        val sheet = host.childFragmentManager.fragments.first { it is RenameRouteFragment }.requireView()
        // The sheet shows the current name wrapped in double quotes.
        assertEquals("\"${vm.route.value.name}\"", sheet.findViewById<TextView>(R.id.sequenceName).text.toString())
        val names = mutableListOf(vm.route.value.name)
        // Two more routes are created, waiting each time for the id to change, so three names are
        // collected.
        repeat(2) { val id = vm.route.value.id; vm.createNewRoute(); waitUntil { vm.route.value.id != id }; names += vm.route.value.name }
        // The list equals its distinct version only if none of the three names repeats.
        assertEquals(names.distinct(), names)
    }

    @Test
    fun shareUploadsRouteAndEmitsLink() {
        vm.shareRouteAndNotify(vm.route.value)
        var chooser: Intent? = null
        // nextStartedActivity takes intents off the queue one at a time; takeIf drops any that are
        // not choosers, and the wait keeps polling.
        waitUntil { chooser = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }; chooser != null }
        // The chooser wraps the real share intent in EXTRA_INTENT, and the link is that intent's
        // EXTRA_TEXT.
        @Suppress("DEPRECATION") val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The code is the text after the link's last slash.
        val code = link.substringAfterLast('/')
        assertEquals("https://links.example/s/$code", link)
        // The upload is written as share/<code>.json under the temp storage directory set in
        // start.
        assertTrue(File(storage, "share/$code.json").isFile)
        // Loading by code fills importedRoute with a pair whose first element is the route read
        // back.
        vm.loadRoute(code)
        waitUntil { vm.importedRoute.value != null }
        val shared = vm.importedRoute.value!!.first!!
        assertEquals(vm.route.value.name, shared.name)
        assertEquals(listOf("Shop"), shared.jobs.map { it.task.placemark.title })
    }

    @Test
    fun savedRoutesListDraftsAndCompletedWithCounts() {
        // The Room database is a process-wide singleton, so earlier tests' routes may still be there.
        fun counts() = runBlocking {
            listOf(vm.completedRoutesCount.first(), vm.draftOrActiveRouteCount.first(), vm.allRoutesCount.first())
        }
        // The database outlives single tests, so the test checks changes against this snapshot
        // rather than absolute values.
        val before = counts()
        val done = vm.route.value.id
        vm.completeRoute(true)
        waitUntil { vm.route.value.state == RouteState.COMPLETED.definition }
        vm.createNewRoute()
        waitUntil { vm.route.value.id != done }
        val provider = ViewModelProvider(activity)
        val completed = provider[CompletedRoutesPagingViewModel::class.java].routes.value.map { it.id }
        val drafts = provider[DraftRoutesPagingViewModel::class.java].routes.value.map { it.id }
        assertTrue(done in completed && done !in drafts)
        assertTrue(vm.route.value.id in drafts && vm.route.value.id !in completed)
        // Completing moves one route from draft-or-active to completed, and the new route joins
        // draft-or-active. For example, [2, 1, 3] before gives [3, 1, 4].
        assertEquals(listOf(before[0] + 1, before[1], before[2] + 1), counts())
    }
}
