/*
 * Refreshes the floating action button from fragment state; the passed flag is ignored.
 */
package com.pridavik.mywayapp.route

class FabStateRefresher(private val fragment: MainFragment) {

    suspend operator fun invoke(active: Boolean) {
        fragment.updateFabWithState()
    }
}
