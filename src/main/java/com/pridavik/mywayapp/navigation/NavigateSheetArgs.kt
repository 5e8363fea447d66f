/*
 * Rebuilds the navigate sheet's single Step argument from a navigation Bundle and fails at once
 * when that argument is absent.
 */
package com.pridavik.mywayapp.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pridavik.mywayapp.models.step.Step

/**
 * The step that MainFragmentDirections.actionMainFragmentToNavigateSheet writes under "step".
 */
data class NavigateSheetArgs(
    val step: Step
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavigateSheetArgs {
            // The app's class loader lets the stored Step class be resolved when the value is read
            // back.
            bundle.classLoader = NavigateSheetArgs::class.java.classLoader
            // A missing key or a stored null throws IllegalArgumentException; a value of some
            // other type fails the cast with ClassCastException.
            val __step = bundle.get("step") as Step?
                ?: throw IllegalArgumentException("Required argument \"step\" is missing or null")
            return NavigateSheetArgs(__step)
        }
    }
}
