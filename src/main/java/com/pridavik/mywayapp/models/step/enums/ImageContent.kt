/*
 * Image attachment, serializable and parcelable as one kind of AttachmentContent.
 */
package com.pridavik.mywayapp.models.step.enums

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("signature")
@Parcelize
data class ImageContent(
    val fileName: String? = null,
    val image: Image? = null
) : AttachmentContent
