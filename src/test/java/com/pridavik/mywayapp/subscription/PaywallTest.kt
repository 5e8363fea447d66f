/*
 * Exercises the paywall both as a full screen opened from the settings hub and as a sheet shown
 * for the optimizer's free-stops event. The shared unpaidPaywall check waits for prices and shows
 * that the buy and restore buttons leave every access gate closed. It then hands a paid profile to
 * the app's Adapty listener and waits for the gates to open. gate() reads the Hawk access level,
 * the stored subscription and OptimizationPolicy together. Once paid, the full screen returns to
 * settings and the sheet is removed.
 */
package com.pridavik.mywayapp.subscription

import com.pridavik.mywayapp.Fixtures.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.adapty.Adapty
import com.adapty.listeners.OnProfileUpdatedListener
import com.adapty.models.AdaptyProfile
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel
import com.pridavik.mywayapp.route.MainFragment
import com.pridavik.mywayapp.route.UiEventCollector
import com.pridavik.mywayapp.settings.SettingFragment
import com.pridavik.mywayapp.utils.HawkManager
import kotlinx.coroutines.runBlocking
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
import java.time.Duration

/** Job 24: the paywall, full screen from the settings hub and sheet from the optimizer's free-stops event, through the unpaid Adapty stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    @Before fun start() {
        System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // One second of looper time lets the main screen come up before tests read the top
        // fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
    @After fun stop() = StubServer.stop()

    /**
     * Last of the nav host's fragments, the screen currently shown.
     */
    private fun top() = host.childFragmentManager.fragments.last()

    /**
     * True only when all three flags equal open; a mix of paid and unpaid flags fails both
     * gate(true) and gate(false).
     */
    private fun gate(open: Boolean) = listOf(HawkManager.hasAccessLevel, HawkManager.getSubscription(), OptimizationPolicy(true).allowed()).all { it == open }

    /** Hands a profile built here (paid: an active "premium" level) to the profile listener the app registered with the unpaid stand-in. */
    private fun report(paid: Boolean) {
        // Reads the static listener field by reflection, so get takes null. The non-null cast
        // throws if no listener was registered.
        val listener = Adapty::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(null) as OnProfileUpdatedListener
        // A paid profile holds one active "premium" access level; an unpaid one holds none.
        listener.onProfileReceived(AdaptyProfile(if (paid) mapOf("premium" to AdaptyProfile.AccessLevel(true, "2099-01-01T00:00:00.000000+0000", null)) else emptyMap()))
    }

    /** Catalogue prices shown; buying grants nothing; Restore tells there is nothing to restore; a paid profile handed to the app's listener reaches the Hawk flags. */
    private fun unpaidPaywall(root: View) {
        fun text(id: Int) = root.findViewById<TextView>(id).text.toString()
        // The wait uses the annual price only; the monthly price is then checked once.
        waitFor("prices") { text(R.id.annualPriceTextView).contains("59.99") }
        assertTrue(text(R.id.monthlyPriceTextView).contains("9.99"))
        root.findViewById<View>(R.id.doneBtn).performClick()
        // Lets queued purchase work run before the gates are read, so gate(false) shows buying
        // granted nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(gate(false))
        root.findViewById<View>(R.id.restoreBtn).performClick()
        waitFor("nothing to restore") {
            // The restore result is read from the message of the newest dialog.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.purchase_nothing_to_restore)
        }
        assertTrue(gate(false))
        report(paid = true)
        // The flags open only through the app's own listener; the test writes nothing to Hawk
        // itself.
        waitFor("paid flags") { gate(true) }
    }

    @Test
    fun fullScreenFromSettingsShowsProductsAndStaysUnpaid() {
        top().requireView().findViewById<View>(R.id.drawerMenuBtn).performClick()
        waitFor("settings") { (top() as? SettingFragment)?.view != null }
        top().requireView().findViewById<View>(R.id.getPremiumFields).performClick()
        waitFor("paywall") { (top() as? SubscriptionFragment)?.view != null }
        unpaidPaywall(top().requireView())
        // Being paid closes the full screen, and navigation lands back on the settings
        // destination.
        waitFor("paywall closed once paid") { host.navController.currentDestination?.id == R.id.settingFragment }
    }

    @Test
    fun sheetFromFreeStopsEventShowsProductsAndStaysUnpaid() {
        // MainActivity's profile listener keeps the Hawk flags current: paid, then lapsed again.
        report(paid = true); waitFor("paid flags") { gate(true) }
        // The unpaid report after the paid one shows the listener also clears the flags, and it
        // leaves the gates closed before the sheet opens.
        report(paid = false); waitFor("unpaid flags") { gate(false) }
        // Emits the free-stops event through the main screen's collector inside runBlocking, so
        // the emit completes before the wait.
        runBlocking { UiEventCollector(top() as MainFragment).emit(OptimizationRouteViewModel.Event.CheckFreeStops) }
        // The sheet is looked up by tag in the activity's fragment manager, not the nav host's.
        val sheet = activity.supportFragmentManager.let { fm ->
            waitFor("sheet") { fm.findFragmentByTag("SubscriptionDialogFragment")?.view != null }
            fm.findFragmentByTag("SubscriptionDialogFragment") as SubscriptionDialogFragment
        }
        unpaidPaywall(sheet.requireView())
        // Being paid removes the sheet, and the nav destination stays the main screen.
        waitFor("sheet closed once paid") { !sheet.isAdded }
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }
}
