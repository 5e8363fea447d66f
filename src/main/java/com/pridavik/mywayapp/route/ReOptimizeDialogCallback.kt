/*
 * Handles the answer to a re-optimize dialog by fetching the last location and asking the
 * fragment's route view model to optimize from it with the given step.
 */
package com.pridavik.mywayapp.route

import com.pridavik.mywayapp.models.step.Step

class ReOptimizeDialogCallback(
    private val fragment: MainFragment,
    private val step: Step?
): (Boolean) -> Unit {
    override fun invoke(optimize: Boolean) {
        if (!optimize) return

        fragment.launchOnMain {
            fragment.fusedLocationClient.lastLocation.addOnCompleteListener {
                // A failed location task or a null last location skips optimization silently, with
                // no retry.
                if (it.isSuccessful) {
                    it.result?.let { location ->
                        fragment.routeViewModel.optimize(true, location, step)
                    }
                }
            }
        }
    }
}
