/*
 * Drives the account flow against a local stub server. With the base URL pointed at the stub and
 * MainActivity started, it asserts that no access token exists. It then calls sendRegistration and
 * waits for a token and a device email in Hawk. dev() navigates to settings and then the developer
 * screen, and confirm() fills the latest AlertDialog and presses its positive button. With these
 * the test signs up, logs out and logs in again, checking the stored token and email after each
 * step. The @After hook stops the stub even when the test fails.
 */
package com.pridavik.mywayapp.dev

import com.pridavik.mywayapp.Fixtures.waitFor
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.settings.SettingFragment
import com.pridavik.mywayapp.utils.HawkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** Job 25: auto-registration stores a device token; the developer screen signs up, logs out and logs in against the optimizer stub. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @After fun stop() = StubServer.stop()

    @Test
    fun registrationThenSignUpLogoutLogin() {
        System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals("", HawkManager.getAccessToken())
        ViewModelProvider(activity)[RouteViewModel::class.java].sendRegistration()
        waitFor("device account") { HawkManager.getAccessToken().isNotEmpty() && Hawk.get("email", "").endsWith("@device.local") }

        fun dev(): View {
            // Each call navigates from wherever the controller is, so settings and the developer
            // screen are pushed again on top of the back stack.
            host.navController.navigate(R.id.settingFragment)
            waitFor("settings") { host.childFragmentManager.fragments.lastOrNull() is SettingFragment }
            // The action belongs to the settings destination, so it is taken only after settings
            // is current.
            host.navController.navigate(R.id.action_settingFragment_to_developmentFragment)
            waitFor("developer screen") { (host.childFragmentManager.fragments.last() as? DevelopmentFragment)?.view != null }
            // One second of looper time lets work posted after the developer screen's view is
            // created finish before its fields are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return host.childFragmentManager.fragments.last().requireView()
        }
        fun confirm(vararg fields: Pair<Int, String>) {
            // Takes the most recent dialog, so it must be called right after the click that opens
            // the wanted one.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            fields.forEach { (id, text) -> dialog.findViewById<EditText>(id)!!.setText(text) }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        var screen = dev()
        // The developer screen must show the token that registration stored.
        assertEquals(HawkManager.getAccessToken(), screen.findViewById<TextView>(R.id.accessTokenText).text.toString())
        screen.findViewById<View>(R.id.signUpField).performClick()
        confirm(R.id.name to "Ann", R.id.email to "ann@example.com", R.id.password to "secret1", R.id.repeatPassword to "secret1")
        waitFor("sign-up") { Hawk.get("email", "") == "ann@example.com" && HawkManager.getAccessToken().isNotEmpty() }

        screen = dev()
        screen.findViewById<View>(R.id.logoutField).performClick()
        // The logout dialog has no fields; with no pairs, confirm() only presses the positive
        // button.
        confirm()
        waitFor("logout") { HawkManager.getAccessToken().isEmpty() && Hawk.get("email", "") == "" }

        screen = dev()
        screen.findViewById<View>(R.id.loginField).performClick()
        confirm(R.id.emailLogin to "ann@example.com", R.id.passwordLogin to "secret1")
        waitFor("login") { HawkManager.getAccessToken().isNotEmpty() && Hawk.get("email", "") == "ann@example.com" }
    }
}
