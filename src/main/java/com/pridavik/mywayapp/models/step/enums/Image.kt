/*
 * Holds an image file name, serializable to JSON and parcelable for Android.
 */
package com.pridavik.mywayapp.models.step.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Image(val filename: String) : Parcelable
