/*
 * Builds the navigation action from the contact fragment to the edit-address screen. It carries a
 * NavigationSource and an optional ContactData.
 */
package com.pridavik.mywayapp.savedPlace.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.entities.ContactData
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get the action.
 */
class ContactFragmentDirections private constructor() {
  private data class ActionContactFragmentToEditAddressFragment(
    val fromWhere: NavigationSource,
    val contactData: ContactData?
  ) : NavDirections {
    override val actionId: Int = R.id.action_contactFragment_to_editAddressFragment

    /**
     * The Bundle is rebuilt on each read. Each argument is stored as Parcelable if its class
     * implements it, otherwise as Serializable, and otherwise the getter throws.
     */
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
        if (Parcelable::class.java.isAssignableFrom(ContactData::class.java)) {
          // The nullable cast lets a null contactData be stored under its key as null.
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

  companion object {
    /**
     * Returns the NavDirections interface, so callers never see the private data class.
     */
    fun actionContactFragmentToEditAddressFragment(fromWhere: NavigationSource, contactData: ContactData?): NavDirections =
            ActionContactFragmentToEditAddressFragment(fromWhere, contactData)
  }
}
