/*
 * Runs a share-then-open round trip in one Robolectric JVM. A first MainActivity adds one delivery
 * stop, shares the route and takes the link from the chooser intent it starts, then is destroyed.
 * The link must resolve through the package manager to MainActivity, and a second activity is
 * launched with it. The test waits for the DeepLinkFragment to show success, list the stop, place
 * one pin and use the delivery icon. Pressing Done must replace the active route with the imported
 * copy.
 */
package com.pridavik.mywayapp.deepLink

import com.pridavik.mywayapp.Fixtures.waitFor
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.pridavik.mywayapp.Fixtures.placemark
import com.pridavik.mywayapp.Fixtures.routeDto
import com.pridavik.mywayapp.Fixtures.stepDto
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.Shipment
import com.pridavik.mywayapp.models.ShipmentType
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.route.RouteViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** Job 2: a shared route's link opens the app, the deep-link sheet shows the route, Done imports it as the active route. */
@RunWith(RobolectricTestRunner::class)
class ImportTest {
    @Test
    fun sharedLinkOpensSheetAndDoneImportsRoute() {
        System.setProperty("mywayapp.storage.dir", Files.createTempDirectory("storage").toString())
        val sharer = Robolectric.buildActivity(MainActivity::class.java).setup()
        val svm = ViewModelProvider(sharer.get())[RouteViewModel::class.java]
        svm.addStop(Route.fromDto(routeDto(listOf(stepDto("j", JobTask(placemark = placemark("Depot 7", 40.02, -74.01), shipment = Shipment(ShipmentType.DELIVERY, 2)))))).steps.single())
        waitFor("stop") { svm.route.value.jobs.size == 1 }
        svm.shareRouteAndNotify(svm.route.value)
        var link: String? = null
        // The share text sits inside the chooser's EXTRA_INTENT, so the link is read from the
        // wrapped intent; the one-argument getParcelableExtra is deprecated, hence the
        // suppression.
        waitFor("link") {
            @Suppress("DEPRECATION")
            link = shadowOf(sharer.get()).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
            link != null
        }
        // Captured before the sharer is destroyed so the imported route can be shown to have a
        // different id.
        val shared = svm.route.value
        sharer.pause().stop().destroy()

        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // single() throws on zero or several matches, so this confirms the BROWSABLE view link
        // resolves to MainActivity alone.
        assertEquals(MainActivity::class.java.name, app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name)

        val activity = Robolectric.buildActivity(MainActivity::class.java, view).setup().get()
        val vm = ViewModelProvider(activity)[RouteViewModel::class.java]
        // A lambda, because the sheet may not exist yet and is looked up again on every poll.
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<DeepLinkFragment>().firstOrNull() }
        waitFor("sheet with route") { sheet()?.view?.findViewById<View>(R.id.success)?.visibility == View.VISIBLE }
        val s = sheet()!!
        assertEquals(View.GONE, s.binding.errorTextField.visibility)
        val list = s.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Collects the text of every TextView under v, depth first.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        // The list is measured and laid out at 1080 by 1920 on every poll so the adapter has room
        // to bind rows before their text is read.
        waitFor("row and pin") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); "Depot 7" in texts(list) && s.googleMap?.markers?.isNotEmpty() == true }
        assertEquals(40.02, s.googleMap!!.markers.single().position.latitude, 1e-9)
        val box = list.findViewById<ImageView>(R.id.boxIconDelivery) // a delivery shows the package_export icon
        assertEquals(R.drawable.package_export, box.drawable?.let { shadowOf(it).createdFromResId })

        s.binding.doneBtn.performClick()
        // Done succeeds only when the active route has a new id and holds exactly the one stop
        // titled Depot 7.
        waitFor("imported active route") { vm.route.value.id != shared.id && vm.route.value.jobs.map { it.task.placemark.title } == listOf("Depot 7") }
    }
}
