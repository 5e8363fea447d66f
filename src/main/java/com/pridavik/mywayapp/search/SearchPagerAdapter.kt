/*
 * Supplies the pages of the search screen's pager and creates a new fragment for each position.
 * The page count equals the number of titles passed in, and the source screen decides which
 * fragment a high position gets.
 */
package com.pridavik.mywayapp.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pridavik.mywayapp.geocoding.PagerMapFragment
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.savedPlace.contact.ContactFragment
import com.pridavik.mywayapp.search.address.ui.AddressFragment
import com.pridavik.mywayapp.search.list.PagerListFragment
import com.pridavik.mywayapp.search.places.PlacesFragment

class SearchPagerAdapter(
    val fragment: Fragment,
    private val fragmentTitleList: List<String>,
    private val fromWhere: NavigationSource
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = fragmentTitleList.size

    override fun createFragment(position: Int): Fragment =
        when (fromWhere) {
            // For these two sources, positions 0 to 3 match the other case, and any position from
            // 4 upward becomes the list page.
            NavigationSource.ADD_STOP_LOCATION, NavigationSource.ADD_NEW_STOP ->
                when (position) {
                    0 -> AddressFragment.newInstance(fromWhere)
                    1 -> PagerMapFragment.newInstance(fromWhere)
                    2 -> PlacesFragment.newInstance(fromWhere)
                    3 -> ContactFragment()
                    else -> PagerListFragment()
                }

            else -> when (position) {
                0 -> AddressFragment.newInstance(fromWhere)
                1 -> PagerMapFragment.newInstance(fromWhere)
                // In this case any position from 3 upward gives a contact page, so more than four
                // titles would show repeated contact tabs.
                2 -> PlacesFragment.newInstance(fromWhere)
                else -> ContactFragment()
            }
        }
}
