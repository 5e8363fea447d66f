/*
 * Builds the pages of the address-editing pager, one page per entry in fragmentTitleList. Page 0
 * is always a ChangeAddressFragment that gets the navigation source and contact data, and every
 * later position is a PagerMapFragment for the same source. The CONTACT branch and the other
 * branch create the same fragments.
 */
package com.pridavik.mywayapp.search.editAddress.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pridavik.mywayapp.db.entities.ContactData
import com.pridavik.mywayapp.geocoding.PagerMapFragment
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.search.editAddress.ChangeAddressFragment

class EditAddressPagerAdapter(
    fragment: Fragment,
    private val fragmentTitleList: List<String>,
    private val fromWhere: NavigationSource?,
    private val contactData: ContactData?
) : FragmentStateAdapter(fragment) {

    /**
     * The number of titles sets the page count, so positions above 1 also create map pages.
     */
    override fun getItemCount(): Int = fragmentTitleList.size

    override fun createFragment(position: Int): Fragment {
        return when (fromWhere) {
            NavigationSource.CONTACT -> {
                if (position == 0) {
                    ChangeAddressFragment.newInstance(
                        type = fromWhere,
                        contactData = contactData
                    )
                } else {
                    // Here fromWhere is smart-cast to non-null, because it matched CONTACT.
                    PagerMapFragment.newInstance(fromWhere)
                }
            }
            else -> {
                if (position == 0) {
                    ChangeAddressFragment.newInstance(
                        type = fromWhere,
                        contactData = contactData
                    )
                } else {
                    // If fromWhere is null, this throws NullPointerException for any page after
                    // the first.
                    PagerMapFragment.newInstance(fromWhere!!)
                }
            }
        }
    }
}
