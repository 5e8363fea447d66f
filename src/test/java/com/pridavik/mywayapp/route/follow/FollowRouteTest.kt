/*
 * Follows an active route through MainActivity's route view model and the main-screen panel under
 * Robolectric. Setup adds a start step at "Depot", then job stops a, b and c at rising latitudes,
 * with b given kind "house" and an address; it then starts the route and waits until a is active,
 * using waitFor after every change because changes land asynchronously. step reads a step by id
 * from the current route, shown waits for a nav-host fragment of a given type to have a view, and
 * panel finds a view by id inside the main screen outside its lists. The tests cover status
 * changes with undo, skip and make active, proof-of-delivery attachments ending in route
 * completion, and the view intent the navigate sheet fires for a chosen app.
 */
package com.pridavik.mywayapp.route.follow

import com.pridavik.mywayapp.Fixtures.waitFor
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.CompleteRouteFragment
import com.pridavik.mywayapp.Fixtures.placemark
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.StepState
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.navigation.NavigateSheet
import com.pridavik.mywayapp.navigation.NavigationPrecisionEnum
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.db.entities.Address
import com.pridavik.mywayapp.route.MainFragment
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.route.proofOfDelivery.DetailsDialog
import com.pridavik.mywayapp.route.proofOfDelivery.ProofOfDeliverSheet
import com.pridavik.mywayapp.route.proofOfDelivery.SignatureFragment
import com.pridavik.mywayapp.route.proofOfDelivery.SignatureView
import com.pridavik.mywayapp.models.step.enums.ImageContent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 12 and 13: follow an active route (statuses, undo, skip, make active, proof of delivery, complete), navigate to a stop. */
@RunWith(RobolectricTestRunner::class)
class FollowRouteTest {
    private lateinit var activity: MainActivity
    private lateinit var vm: RouteViewModel
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        vm = ViewModelProvider(activity)[RouteViewModel::class.java]
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // A StartTask step sets the route's start rather than adding a job.
        vm.addStop(Step.empty().copy(id = "s", task = StartTask(placemark = placemark("Depot", 40.0, -74.0))))
        waitFor("start") { vm.route.value.start != null }
        // After the stop at index i is added, the route has i + 1 jobs; for example, after b (i =
        // 1) it has two.
        listOf("a" to 40.01, "b" to 40.02, "c" to 40.03).forEachIndexed { i, (id, lat) ->
            val house = if (id == "b") placemark("Stop b", lat, -74.0).copy(kind = "house", address = Address("12 Main St, Springfield",
                null, null, null, null, null, null, null, null, null, null)) else placemark("Stop $id", lat, -74.0)
            vm.addStop(Step.empty().copy(id = id, task = JobTask(placemark = house)))
            waitFor("stop $id") { vm.route.value.jobs.size == i + 1 }
        }
        vm.startRoute()
        // Starting the route makes the first job, a, active.
        waitFor("active route") { vm.route.value.isActive && vm.route.value.activeStop?.id == "a" }
    }

    /**
     * Reads the current route on each call, so it returns the step's latest state; first() throws
     * if no step has the id.
     */
    private fun step(id: String) = vm.route.value.steps.first { it.id == id }
    /**
     * The type is reified so the is-check on F compiles; the wait requires a view, and the first
     * fragment of type F is returned.
     */
    private inline fun <reified F : Fragment> shown(): F {
        waitFor(F::class.simpleName!!) { host.childFragmentManager.fragments.any { it is F && it.view != null } }
        return host.childFragmentManager.fragments.first { it is F } as F
    }

    /** The active-stop panel's own view (the stop rows in the lists carry the same ids). */
    private fun panel(id: Int): View {
        // RecyclerView subtrees are not searched, so a list row carrying the same id is never
        // matched; !! fails if nothing matches.
        fun find(v: View): View? = if (v.id == id) v else if (v is ViewGroup && v !is RecyclerView)
            (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
        return find(shown<MainFragment>().requireView())!!
    }

    @Test
    fun statusesMoveTheActiveStopAndUndoRestores() {
        vm.changeStopState(step("a"), StepState.Arrived)
        waitFor("arrived") { step("a").isArrived }
        vm.changeStopState(step("a"), StepState.Success)
        // Success on a moves the active stop on to b.
        waitFor("success") { step("a").isSuccess && vm.route.value.activeStop?.id == "b" }
        vm.undoStopState(step("a"))
        // Undo clears a's completion states, which leaves it scheduled.
        waitFor("undo") { step("a").completionStates.isEmpty() }
        assertTrue(step("a").isScheduled)
        vm.makeSkip("b")
        waitFor("skip") { step("b").isSkipped }
        // A skipped stop moves to the end of the steps and is no longer active.
        assertEquals("b", vm.route.value.steps.last().id)
        assertFalse(step("b").isActive)
        vm.makeActive(step("c"))
        waitFor("make active") { vm.route.value.activeStop?.id == "c" }
        // Making c active leaves exactly one active step.
        assertEquals(1, vm.route.value.steps.count { it.isActive })
        vm.makeScheduled("b")
        waitFor("scheduled again") { step("b").isScheduled }
    }

    @Test
    fun proofSheetStoresNotesAndReasonThenLastStopCompletesRoute() {
        // The "isVisible" key is stored as true here and set to false before the later success
        // taps; with true, this failure tap is followed by ProofOfDeliverSheet, which the test
        // waits for.
        Hawk.put("isVisible", true)
        panel(R.id.failureBtn).performClick()
        val sheet = shown<ProofOfDeliverSheet>()
        waitFor("failed") { step("a").isFailed }
        // This choice supplies the FailureReason attachment checked below.
        sheet.requireView().findViewById<View>(R.id.radioCustomer).performClick()
        sheet.requireView().findViewById<View>(R.id.detailsField).performClick()
        val notes = shown<DetailsDialog>().requireView()
        notes.findViewById<EditText>(R.id.detailsText).setText("Left at the back door")
        notes.findViewById<View>(R.id.doneBtn).performClick()
        waitFor("notes") { step("a").attachments.any { it.kind == AttachmentKind.Notes } }
        // Camera permission is granted before the photo tap, which then starts an image chooser.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        sheet.requireView().findViewById<View>(R.id.photoField).performClick()
        var pick: Intent? = null
        waitFor("image chooser") {
            // Started-for-result intents are drained until a chooser turns up; any others are
            // discarded.
            pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; pick != null
        }
        // The result carries an 8 by 8 bitmap in the "data" extra, the form a camera thumbnail
        // result takes.
        shadowOf(activity).receiveResult(pick!!, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        waitFor("photo") { step("a").attachments.any { it.kind == AttachmentKind.Photo } }
        // Signature: a stroke drawn on the pad, Done stores it as an image file on the stop.
        sheet.requireView().findViewById<View>(R.id.signatureField).performClick()
        val pad = shown<SignatureFragment>().requireView()
        // Laying out the pad at 400 by 200 keeps the touch points inside it.
        val sv = pad.findViewById<SignatureView>(R.id.signatureView).apply { layout(0, 0, 400, 200) }
        val t = SystemClock.uptimeMillis()
        // One stroke with y equal to half of x: down at (20, 10), moves to (120, 60) and (300,
        // 150), up at (300, 150).
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)
            .forEach { (a, x) -> sv.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, x / 2, 0)) }
        pad.findViewById<View>(R.id.doneBtn).performClick()
        waitFor("signature") { step("a").attachments.any { it.kind == AttachmentKind.Signature } }
        val sig = step("a").attachments.first { it.kind == AttachmentKind.Signature }.content as ImageContent
        // The signature must exist as a non-empty file on disk.
        assertTrue(File(sig.image!!.filename).length() > 0)
        // After all of these steps, a has exactly these four attachment kinds and no others.
        assertEquals(setOf(AttachmentKind.FailureReason, AttachmentKind.Notes, AttachmentKind.Photo, AttachmentKind.Signature), step("a").attachments.map { it.kind }.toSet())
        sheet.requireView().findViewById<View>(R.id.doneBtn).performClick()
        // Closing the sheet leaves a failed, and b becomes active.
        waitFor("next stop") { vm.route.value.activeStop?.id == "b" }

        Hawk.put("isVisible", false)
        panel(R.id.successBtn).performClick()
        waitFor("b done, c active") { step("b").isSuccess && vm.route.value.activeStop?.id == "c" }
        panel(R.id.successBtn).performClick()
        // After c there are no uncompleted stops, so the panel can offer route completion.
        waitFor("c done") { step("c").isSuccess && vm.route.value.unCompletedStops.isEmpty() }
        val done = vm.route.value.id
        panel(R.id.completeRouteBtn).performClick()
        val complete = shown<CompleteRouteFragment>()
        assertEquals(RouteState.COMPLETED.definition, vm.route.value.state)
        // Three stops are counted, the same as the three job stops a, b and c.
        assertEquals("3", complete.requireView().findViewById<android.widget.TextView>(R.id.stopsCount).text.toString())
        complete.requireView().findViewById<View>(R.id.continueBtn).performClick()
        // Continue replaces the completed route with a new draft and returns to the main screen.
        waitFor("new route") { vm.route.value.id != done && vm.route.value.isDraft }
        shown<MainFragment>()
    }

    @Test
    fun navigateSheetDoneOpensChosenAppAtTheStop() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = activity.getSystemService(LocationManager::class.java)
        // Permissions and a last known location at the depot's coordinates are set so the sheet
        // has a current position.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.0; longitude = -74.0; time = System.currentTimeMillis() })
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.waze" })
        // Address precision is stored before the first navigation, so the check below shows it
        // being changed.
        HawkManager.putNavigationPrecision(NavigationPrecisionEnum.ADDRESS)
        // Waits for any earlier sheet to close, opens the sheet, picks the app row, taps Done,
        // then drains started activities to the first ACTION_VIEW and returns its data string.
        fun navigate(open: () -> Unit, choose: Int): String {
            waitFor("sheet closed") { host.childFragmentManager.fragments.none { it is NavigateSheet } }
            open()
            val sheet = shown<NavigateSheet>().requireView()
            sheet.findViewById<View>(choose).performClick()
            sheet.findViewById<View>(R.id.doneBtn).performClick()
            var intent: Intent? = null
            waitFor("navigation intent") { intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; intent != null }
            return intent!!.dataString!!
        }
        // A stop that is no house address is navigated to by its coordinates whatever precision was stored.
        assertEquals("waze://?ll=40.01,-74.0&navigate=yes", navigate({ panel(R.id.menuBtn).performClick() }, R.id.wazeFields))
        // The chosen app is stored under "navigation", and the precision was rewritten to
        // coordinates.
        assertEquals("waze", Hawk.get<String>("navigation"))
        assertEquals(NavigationPrecisionEnum.COORDINATE, HawkManager.getNavigationPrecision())
        // A house keeps the stored address precision.
        HawkManager.putNavigationPrecision(NavigationPrecisionEnum.ADDRESS)
        assertEquals("waze://?q=12 Main St, Springfield&ll=40.02,-74.0&navigate=yes",
            navigate({ vm.goToNavigationMenu(step("b")) }, R.id.wazeFields))
        // Google Maps and HERE WeGo open at the stop's coordinates too (Google Maps only when it resolves the Intent).
        mapOf(R.id.googleFields to ("com.google.android.apps.maps" to "http://maps.google.com/maps?daddr=@40.01,-74.0&directionsmode=driving"),
            R.id.hereWeGoFields to ("com.here.app.maps" to "https://share.here.com/r/mylocation/40.01,-74.0,?m=d&a=tollroad")).forEach { (id, app) ->
            val cn = ComponentName(app.first, "${app.first}.Main")
            // Each package gets an activity with an ACTION_VIEW filter for the http scheme in the
            // default category, so the view intent can resolve to it.
            shadowOf(activity.packageManager).apply { installPackage(PackageInfo().apply { packageName = app.first }); addActivityIfNotPresent(cn)
                addIntentFilterForActivity(cn, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") }) }
            // The data string is decoded before comparing, since it arrives percent-encoded.
            assertEquals(app.second, Uri.decode(navigate({ panel(R.id.menuBtn).performClick() }, id)))
        }
    }
}
