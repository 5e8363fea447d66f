/*
 * Opens the settings hub from the main screen's drawer button before each test, then walks the
 * settings screens by clicking views in the nav host's top fragment. screen<F>() waits until the
 * last fragment is an F with a view, which confirms each navigation before the next click. The
 * tests pick ArcGIS as geocoding provider and see the search use it. They also check the chat
 * page's loaded URL, the hub's route and place counters, and the intents its link rows start, read
 * from Robolectric's record of started activities.
 */
package com.pridavik.mywayapp.settings

import com.pridavik.mywayapp.Fixtures.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.database.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.pridavik.mywayapp.geocoding.ArcGis.SearchArcGisViewModel
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.route.MainFragment
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.search.SearchFragment
import com.pridavik.mywayapp.utils.UiEvent
import com.pridavik.mywayapp.webView.ChatFragment
import com.pridavik.mywayapp.webView.SUPPORT_URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import com.pridavik.mywayapp.utils.HawkManager
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Jobs 23 and 26: settings hub -> preferences -> geocoding provider (stored in Hawk, used by the search); talk-to-us chat page. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    @Before fun start() {
        System.setProperty("mywayapp.baseUrl", "http://127.0.0.1:${StubServer.start(0)}")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // One second of looper time lets the main screen finish starting before the drawer button
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(R.id.drawerMenuBtn)
        screen<SettingFragment>()
    }
    @After fun stop() = StubServer.stop()

    private inline fun <reified F : Fragment> screen(): F {
        // Both the type and a non-null view are required, since a fragment can be last in the
        // manager before its view exists.
        waitFor(F::class.simpleName!!) { host.childFragmentManager.fragments.lastOrNull() is F && host.childFragmentManager.fragments.last().view != null }
        return host.childFragmentManager.fragments.last() as F
    }

    /**
     * Always clicks in the top fragment, so it must follow a screen<F>() wait for the screen that
     * owns the id.
     */
    private fun click(id: Int) = host.childFragmentManager.fragments.last().requireView().findViewById<View>(id).performClick()

    @Test
    fun geocodingProviderChosenOnScreenIsStoredAndUsedBySearch() {
        click(R.id.preferenceFields)
        screen<PreferencesFragment>()
        click(R.id.geocodingProviderField)
        screen<GeocodingProviderFragment>()
        // The starting provider must not already be ArcGIS, so the next assertion proves the click
        // changed it.
        assertNotEquals("arcGis", HawkManager.getGeocodingProvider(activity))
        click(R.id.arcGisField)
        // Read straight from Hawk under the "provider" key, where the chosen provider is stored.
        assertEquals("arcGis", Hawk.get<String>("provider"))

        // Three ups leave the provider, preferences and settings screens, back to the main screen.
        repeat(3) { host.navController.navigateUp() }
        waitFor("main screen") { (host.childFragmentManager.fragments.lastOrNull() as? MainFragment)?.isResumed == true }
        ViewModelProvider(activity)[RouteViewModel::class.java].onAddItemClicked()
        screen<SearchFragment>().requireView().findViewById<EditText>(R.id.searchView).setText("329 Canal St")
        val arcGis = ViewModelProvider(activity)[SearchArcGisViewModel::class.java]
        // The ArcGIS view model's suggestion state reaching Success shows the typed search went
        // through that provider.
        waitFor("ArcGIS suggestions") { arcGis.suggestion.value is UiEvent.Success<*> }
    }

    @Test
    fun talkToUsOpensSupportChatPage() {
        click(R.id.talkToUsField)
        val web = screen<ChatFragment>().requireView().findViewById<WebView>(R.id.chatWebView)
        // lastLoadedUrl is the URL the shadow WebView recorded; it must equal the app's
        // SUPPORT_URL.
        assertEquals(SUPPORT_URL, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun hubCountsWhatIsStoredAndLinkRowsFireTheirIntents() {
        val db = AppDataBase.getDataBase(activity)
        // Counts are read from the database on the IO dispatcher inside runBlocking, giving the
        // numbers the hub's counters must show.
        val (routes, places) = runBlocking(Dispatchers.IO) { db.routeDao().getAllRoutes().size to db.savedPlaceDao().getAllSavedPlaceList().size }
        // A route count above zero is required, so the counter must show a stored number.
        assertTrue(routes > 0)
        val text = { id: Int -> host.childFragmentManager.fragments.last().requireView().findViewById<TextView>(id).text.toString() }
        waitFor("counters") { text(R.id.textRouteCount) == "$routes" && text(R.id.textRouteCount2) == "$places" }

        // Clicks a row, then takes the next intent the activity started; each call uses up one, so
        // rows are checked in click order.
        val started = { id: Int -> click(id); shadowOf(activity).nextStartedActivity }
        started(R.id.helpFields).run { assertEquals(Intent.ACTION_VIEW, action); assertEquals("https://help.sample-app.example/", dataString) }
        assertEquals("https://sample-app.example", started(R.id.aboutFields).dataString)
        // The share row starts a chooser, and the send intent sits in its EXTRA_INTENT.
        val share = started(R.id.shareAppField).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=com.pridavik.mywayapp"))
        started(R.id.contactFields).run { assertEquals(Intent.ACTION_SENDTO, action); assertTrue(dataString!!.startsWith("mailto:support@sample-app.example")) }
    }
}
