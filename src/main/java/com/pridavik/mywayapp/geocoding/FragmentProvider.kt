/*
 * Wraps one fixed fragment as a function that returns it unchanged.
 */
package com.pridavik.mywayapp.geocoding

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
