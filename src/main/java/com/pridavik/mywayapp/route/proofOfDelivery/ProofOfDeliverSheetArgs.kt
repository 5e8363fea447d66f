/*
 * Navigation arguments of the proof-of-delivery sheet: fromBundle rebuilds them from the bundle's
 * required "step".
 */
package com.pridavik.mywayapp.route.proofOfDelivery

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pridavik.mywayapp.models.step.Step

data class ProofOfDeliverSheetArgs(val step: Step) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProofOfDeliverSheetArgs {
            // The class loader is set before reading so the Parcelable Step can be unmarshalled; a
            // missing step throws IllegalArgumentException.
            bundle.classLoader = ProofOfDeliverSheetArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val step = requireNotNull(bundle.getParcelable<Step>("step")) { "Required argument \"step\" is missing" }
            return ProofOfDeliverSheetArgs(step)
        }
    }
}
