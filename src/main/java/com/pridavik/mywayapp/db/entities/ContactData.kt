/*
 * Pairs a nullable contact name and number as a Parcelable value.
 */
package com.pridavik.mywayapp.db.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactData(val name: String?,
                       val number: String?): Parcelable
