package com.pridavik.mywayapp.route

/**
 * Passes the inverse of isUpdate; without a location fix nothing runs.
 */
fun MainFragment.reOptimizeTask(isUpdate:Boolean) {

    fusedLocationClient
        .lastLocation
        .addOnCompleteListener { task ->
            task.result?.takeIf { task.exception == null }?.also { loc ->
                routeViewModel.optimize(!isUpdate, loc)
            }
        }
}
