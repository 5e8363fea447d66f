/*
 * Non-instantiable holder whose companion builds the argument-free NavDirections for moving from
 * the pager list screen to the main screen.
 */
package com.pridavik.mywayapp.search.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R

class PagerListFragmentDirections private constructor() {
    companion object {
        fun actionPagerListFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pagerListFragment_to_mainFragment)
    }
}
