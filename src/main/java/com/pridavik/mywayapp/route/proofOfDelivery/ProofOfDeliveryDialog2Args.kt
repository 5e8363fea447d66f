/*
 * Navigation arguments of the second proof-of-delivery dialog, rebuilt from a bundle holding the
 * required "step".
 */
package com.pridavik.mywayapp.route.proofOfDelivery

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pridavik.mywayapp.models.step.Step

data class ProofOfDeliveryDialog2Args(val step: Step) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProofOfDeliveryDialog2Args {
            // Setting the loader first lets getParcelable find the Step class; requireNotNull
            // turns a missing step into IllegalArgumentException.
            bundle.classLoader = ProofOfDeliveryDialog2Args::class.java.classLoader
            @Suppress("DEPRECATION")
            val step = requireNotNull(bundle.getParcelable<Step>("step")) { "Required argument \"step\" is missing" }
            return ProofOfDeliveryDialog2Args(step)
        }
    }
}
