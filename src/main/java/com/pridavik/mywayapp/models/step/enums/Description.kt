/*
 * Wraps one description string, serializable under the name "notes" and parcelable for passing
 * between Android components.
 */
package com.pridavik.mywayapp.models.step.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("notes")
@Parcelize
data class Description(
    val description: String
) : Parcelable
