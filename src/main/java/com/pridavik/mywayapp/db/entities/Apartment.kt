/*
 * Holds an apartment's kind, number and name as a Parcelable, serializable value, and turns its
 * kind into localized text through the kind's getDefinition and getName.
 */
package com.pridavik.mywayapp.db.entities

import android.content.Context
import android.os.Parcelable
import com.pridavik.mywayapp.models.placemark.global.enums.ApartmentKind
import com.pridavik.mywayapp.models.placemark.global.enums.getDefinition
import com.pridavik.mywayapp.models.placemark.global.enums.getName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Apartment(val kind: ApartmentKind?,
                     val number: String?,
                     val name: String?): Parcelable {

    fun localizedDefinition(context: Context) : String {
        // A null kind or a null lookup gives an empty string, so callers never receive null.
        if (kind != null) return kind.getDefinition(context) ?: ""
        return ""
    }

    fun localizedName(context: Context) : String {
        if (kind != null) return kind.getName(context) ?: ""
        return ""
    }

}
