/*
 * Checks the state right after a first launch. It builds MainActivity under Robolectric and drains
 * the main looper so queued start-up work runs. It then reads the nav host's current destination,
 * the activity's RouteViewModel and the subscription flag that HawkManager keeps.
 */
package com.pridavik.mywayapp

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.utils.HawkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the app starts on the main screen with a new empty draft route; Adapty's unpaid profile lands in Hawk. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun firstStartShowsMainScreenWithNewDraftRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.mainFragment, host.navController.currentDestination!!.id)
        // ViewModelProvider(activity) returns the instance the activity already holds, so this
        // reads the route the app created rather than a new one.
        val route = ViewModelProvider(activity)[RouteViewModel::class.java].route.value
        assertEquals(RouteState.DRAFT.definition, route.state)
        assertTrue(route.steps.isEmpty())
        assertFalse(HawkManager.getSubscription())
    }
}
