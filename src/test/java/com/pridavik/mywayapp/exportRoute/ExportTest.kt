/*
 * Drives the started app from the main screen through each button of the export sheet, and checks
 * two things per format: it writes a non-empty file in the cache directory that contains the
 * stop's title, and it starts another activity. One test method does all the setup first: a stub
 * server, an online network, a registered viewer activity and one stop in the route view model.
 * The loop then runs navigate, click, wait for file, read, wait for intent in that order. At the
 * end, the MIME types gathered from all four intents are checked together.
 */
package com.pridavik.mywayapp.exportRoute

import com.pridavik.mywayapp.Fixtures.waitFor
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.pridavik.mywayapp.Fixtures.placemark
import com.pridavik.mywayapp.Fixtures.routeDto
import com.pridavik.mywayapp.Fixtures.stepDto
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.exportRoute.view.ExportFragment
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.route.MainFragmentDirections
import com.pridavik.mywayapp.route.RouteViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipFile

/** Job 17: the export sheet's CSV / XLSX reports (optimizer stub), GPX and manifest PDF each give a file with the route's stops. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    /**
     * Runs after the test even when it fails, so the stub server started inside the test does not
     * outlive it.
     */
    @After fun stop() = StubServer.stop()

    @Test
    fun eachFormatWritesFileWithStops() {
        // start(0) returns the port that is put into the URL, and port 0 lets the server take any
        // free one. The property is set before the activity is built, so it is in place when the
        // app starts.
        System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}")
        // A fresh temporary directory on each run keeps stored data from earlier runs out of this
        // one.
        System.setProperty("mywayapp.storage.dir", Files.createTempDirectory("storage").toString())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // Gives the active network internet capability so the app treats itself as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val viewer = ComponentName("org.viewer", "org.viewer.Open")
        shadowOf(activity.packageManager).run {
            addActivityIfNotPresent(viewer)
            // Registers VIEW, SEND and CHOOSER on the viewer, so each of these actions resolves
            // whether or not the started intent carries a data type.
            for (a in listOf(Intent.ACTION_VIEW, Intent.ACTION_SEND, Intent.ACTION_CHOOSER))
                addIntentFilterForActivity(viewer, IntentFilter(a).apply { addCategory(Intent.CATEGORY_DEFAULT); if (a != Intent.ACTION_CHOOSER) addDataType("*/*") })
        }
        val vm = ViewModelProvider(activity)[RouteViewModel::class.java]
        // single() takes the only step of a one-job fixture route; "Depot 7" is the text every
        // export is later searched for.
        vm.addStop(Route.fromDto(routeDto(listOf(stepDto("j", JobTask(placemark = placemark("Depot 7", 40.02, -74.01)))))).steps.single())
        waitFor("stop") { vm.route.value.jobs.size == 1 }
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        val intents = mutableListOf<Intent>()
        // Each pair maps an export button to the file-name ending its output is found by.
        for ((button, ext) in listOf(R.id.csv to ".csv", R.id.xls to ".xlsx", R.id.manifestField to "_manifest.pdf", R.id.gpx to ".gpx")) {
            // Emptying the cache before each format means the file found next was written by this
            // click.
            activity.cacheDir.listFiles()!!.forEach { it.delete() }
            // Intents seen so far; the wait at the end of this pass needs at least one more.
            val opened = intents.size
            // The sheet is opened by an action from the main screen, so each pass first waits
            // until the previous sheet has closed.
            waitFor("main screen") { nav.currentDestination?.id == R.id.mainFragment }
            nav.navigate(MainFragmentDirections.actionMainFragmentToExportFragment(vm.route.value))
            // A lambda, so each call looks the sheet up again after navigation has attached it.
            val sheet = { (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments.filterIsInstance<ExportFragment>().firstOrNull() }
            waitFor("export sheet") { sheet()?.view != null }
            sheet()!!.requireView().findViewById<View>(button).performClick()
            var file: File? = null
            // length() > 0 skips a file that has been created but not yet written.
            waitFor(ext) { file = activity.cacheDir.listFiles()!!.firstOrNull { it.name.endsWith(ext) && it.length() > 0 }; file != null }
            // An XLSX file is a ZIP archive, so its entries are read and joined before searching.
            // The other files are read as ISO-8859-1, which maps every byte to a character, so no
            // input fails to decode.
            val text = if (ext == ".xlsx") ZipFile(file).use { z -> z.entries().toList().joinToString { z.getInputStream(it).readBytes().decodeToString() } } else file!!.readText(Charsets.ISO_8859_1)
            assertTrue("$ext lacks the stop: $text", "Depot 7" in text)
            // generateSequence keeps taking started activities until nextStartedActivity returns
            // null, and appends them all to intents.
            waitFor("$ext opened") { generateSequence { shadowOf(activity).nextStartedActivity }.toCollection(intents); intents.size > opened }
        }
        // A chooser intent carries the shared intent in EXTRA_INTENT, so its type is read from
        // there; any other intent is used as is.
        @Suppress("DEPRECATION") val types = intents.map { (it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it).type }
        // containsAll ignores order and extra intents, so each of the four types only has to
        // appear at least once.
        assertTrue(types.toString(), types.containsAll(listOf("text/csv", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/gpx+xml", "application/pdf")))
    }
}
