/*
 * Builds the navigation actions that leave the search screen. One action carries no arguments. The
 * other packs fromWhere and an optional contactData into a Bundle under those key names. The class
 * cannot be instantiated, so callers use the companion factory functions.
 */
package com.pridavik.mywayapp.search

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.entities.ContactData
import com.pridavik.mywayapp.models.route.enums.NavigationSource

import java.io.Serializable

class SearchFragmentDirections private constructor() {
  private data class ActionSerachFragmentToEditAddressFragment(
    val fromWhere: NavigationSource,
    val contactData: ContactData?
  ) : NavDirections {
    /**
     * Names the navigation graph action; the arguments bundle is built separately, and afresh each
     * time the property is read.
     */
    override val actionId: Int = R.id.action_serachFragment_to_editAddressFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
          result.putParcelable("fromWhere", this.fromWhere as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
          result.putSerializable("fromWhere", this.fromWhere as Serializable)
        } else {
          throw UnsupportedOperationException(NavigationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // contactData may be null; the nullable casts let a null value be stored under the key
        // instead of failing the cast.
        if (Parcelable::class.java.isAssignableFrom(ContactData::class.java)) {
          result.putParcelable("contactData", this.contactData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ContactData::class.java)) {
          result.putSerializable("contactData", this.contactData as Serializable?)
        } else {
          throw UnsupportedOperationException(ContactData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns a direction that holds only the action id, so the destination receives no arguments
     * from here.
     */
    public fun actionSerachFragmentToLocationDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_serachFragment_to_locationDetailsFragment)

    public fun actionSerachFragmentToEditAddressFragment(fromWhere: NavigationSource,
        contactData: ContactData?): NavDirections = ActionSerachFragmentToEditAddressFragment(fromWhere,
        contactData)
  }
}
