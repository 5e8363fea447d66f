/*
 * Holds the stop details navigation arguments and rebuilds them from a Bundle: step and
 * callerScreen are required, and savedPlace may be null.
 */
package com.pridavik.mywayapp.route.stopDetails

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.models.route.enums.CallerScreen
import com.pridavik.mywayapp.models.step.Step

/** Read under the keys MainFragmentDirections and SavedPlaceFragmentDirections write. */
data class StopDetailsFragmentArgs(val step: Step, val callerScreen: CallerScreen, val savedPlace: SavedPlace?) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): StopDetailsFragmentArgs {
            // Set before reading, so the Parcelable Step and SavedPlace load with the app's
            // classes.
            bundle.classLoader = StopDetailsFragmentArgs::class.java.classLoader
            val step = requireNotNull(bundle.getParcelable<Step>("step")) { "Required argument \"step\" is missing" }
            // A missing key fails requireNotNull with IllegalArgumentException, and a value of
            // another type fails the cast.
            val callerScreen = requireNotNull(bundle.getSerializable("callerScreen") as CallerScreen?) { "Required argument \"callerScreen\" is missing" }
            return StopDetailsFragmentArgs(step, callerScreen, bundle.getParcelable("savedPlace"))
        }
    }
}
