/*
 * Attachment content carrying one failure reason, tagged "failureReason" when serialized
 * polymorphically, parcelable for Android, and mapped to a string resource for display.
 */
package com.pridavik.mywayapp.models.step.enums

import com.pridavik.mywayapp.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("failureReason")
@Parcelize
data class FailureReasonContent(
    val failureReason: FailureReason,
) : AttachmentContent {
    /**
     * Only two reasons get their own text; any other reason shows the wrong-parcel string.
     */
    fun getDescriptionId(): Int = when (failureReason) {
        FailureReason.AddressNotFound -> R.string.proofs_failure_reason_address_not_found
        FailureReason.CustomerNotAvailable -> R.string.proofs_failure_reason_customer_is_not_available
        else -> R.string.proofs_failure_reason_parcel_is_wrong
    }
}
