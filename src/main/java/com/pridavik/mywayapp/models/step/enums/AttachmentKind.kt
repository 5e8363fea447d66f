/*
 * Attachment kinds; serialization uses each SerialName, while Attachment's parcel stores the
 * Kotlin name.
 */
package com.pridavik.mywayapp.models.step.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AttachmentKind {
    @SerialName("photo")
 Photo,
    @SerialName("signature")
 Signature,
    @SerialName("notes")
 Notes,
    @SerialName("failureReason")
 FailureReason
}
