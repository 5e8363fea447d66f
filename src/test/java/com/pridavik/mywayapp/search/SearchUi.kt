/*
 * Wraps one Robolectric MainActivity for a test and gives helpers that push the main looper until
 * a condition holds. In waitFor, each round idles the looper 100 ms, then sleeps 50 ms of real
 * time, and the test fails after 10 seconds. search() remembers the SearchFragment it returned
 * last, so each call waits for a newly opened one. jobIds and newJob let a test spot the stop its
 * action added.
 */
package com.pridavik.mywayapp.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.main.MainActivity
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.route.RouteViewModel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The running app for a test: main screen, its route view model, and the screens it opens. */
class SearchUi {
    /**
     * setup() takes the activity through create, start and resume, so the nav host and its first
     * screen exist.
     */
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Activity-scoped RouteViewModel; tests call its actions and read route from it.
     */
    val vm = ViewModelProvider(activity)[RouteViewModel::class.java]
    val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    /**
     * Last SearchFragment returned by search(); the next call skips it even while it is still in
     * the fragment manager.
     */
    private var last: SearchFragment? = null

    init { idle() }

    /**
     * Runs main-looper tasks due within the next 100 ms of shadow time.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // The real sleep gives work on other threads time to post back; the next idle then
            // runs what was posted.
            idle(); Thread.sleep(50)
        }
    }

    fun jobIds() = vm.route.value.jobs.map { it.id }.toSet()

    /** Waits for a job not among [seen] and returns it. */
    fun newJob(seen: Set<String>): Step {
        waitFor("new stop") { vm.route.value.jobs.any { it.id !in seen } }
        // If the action added more than one job, the first in route order is returned.
        return vm.route.value.jobs.first { it.id !in seen }
    }

    /** The search screen the last action opened (a new one each time). */
    fun search(): SearchFragment {
        waitFor("search screen") { host.childFragmentManager.fragments.any { it is SearchFragment && it !== last && it.view != null } }
        return (host.childFragmentManager.fragments.first { it is SearchFragment && it !== last } as SearchFragment).also { last = it }
    }

    inline fun <reified T : Fragment> page(search: SearchFragment, index: Int): T {
        // Selecting the pager page brings that tab's fragment up; the wait needs it resumed, not
        // only added.
        search.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = index
        waitFor("page $index") { search.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return search.childFragmentManager.fragments.first { it is T } as T
    }

    fun type(search: SearchFragment, text: String) = search.requireView().findViewById<EditText>(R.id.searchView).setText(text)

    fun row(list: RecyclerView, position: Int): View {
        // Measures and lays the list out in a fixed 1080x1920 box so it binds rows. A holder
        // exists only for rows that fit, and the !! throws for any other position.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
