/*
 * Re-optimizes the route from the last known location; nothing happens if that lookup fails or
 * returns no location.
 */
package com.pridavik.mywayapp.route

fun MainFragment.reOptimizeTask(isUpdate:Boolean) {

    fusedLocationClient
        .lastLocation
        .addOnCompleteListener { task ->
            task.takeIf { it.isSuccessful }?.result?.also { loc ->
                routeViewModel.optimize(!isUpdate, loc)
            }
        }
}
