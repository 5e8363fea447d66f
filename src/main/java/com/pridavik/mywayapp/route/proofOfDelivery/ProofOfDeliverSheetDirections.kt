/*
 * Exposes the navigation action from the proof-of-delivery sheet to the signature screen as
 * NavDirections, built only through its companion factory.
 */
package com.pridavik.mywayapp.route.proofOfDelivery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R

class ProofOfDeliverSheetDirections private constructor() {
    companion object {
        fun actionProofOfDeliverSheetToSignatureFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_proofOfDeliverSheet_to_signatureFragment)
    }
}
