/*
 * Supplies the two tabs of a ViewPager2 page. Draft routes appear at position 0 and completed
 * routes at position 1.
 */
package com.pridavik.mywayapp.route

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pridavik.mywayapp.route.routes.CompletedRoutesFragment
import com.pridavik.mywayapp.route.routes.DraftRoutesFragment

private const val NUM_TABS = 2

class ViewPagerRouteAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return NUM_TABS
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 produces the completed routes fragment. A new instance is
        // created on each call.
        return  if (position == 0) DraftRoutesFragment() else CompletedRoutesFragment()
    }
}
