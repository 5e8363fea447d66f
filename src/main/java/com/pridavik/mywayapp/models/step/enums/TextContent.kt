package com.pridavik.mywayapp.models.step.enums

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "notes" as an AttachmentContent; text is required, unlike ImageContent's fields.
 */
@Serializable
@SerialName("notes")
@Parcelize
data class TextContent(
    val text: Description
) : AttachmentContent
