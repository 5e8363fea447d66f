/*
 * Failure reasons, which kotlinx.serialization reads and writes as the text in each SerialName
 * rather than the constant name.
 */
package com.pridavik.mywayapp.models.step.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("failureReason")
enum class FailureReason {
    @SerialName("Address not found")
    AddressNotFound,
    @SerialName("Customer is not available")
    CustomerNotAvailable,
    @SerialName("Parcel is wrong")
    ParcelIsWrong
}
