/*
 * Builds the navigation action from the contact sheet to the search screen, carrying one
 * NavigationSource argument.
 */
package com.pridavik.mywayapp.savedPlace.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import java.io.Serializable

class ContactSheetDirections private constructor() {
  private data class ActionContactSheetToSerachFragment(
    val fromWhere: NavigationSource
  ) : NavDirections {
    override val actionId: Int = R.id.action_contactSheet_to_serachFragment

    /**
     * The Bundle is rebuilt on each read, with the key "fromWhere". A Parcelable class is checked
     * first, then a Serializable one; an enum passes as Serializable, and any other type makes the
     * getter throw.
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
        return result
      }
  }

  companion object {
    /**
     * Exposes the action only through the NavDirections interface.
     */
    fun actionContactSheetToSerachFragment(fromWhere: NavigationSource): NavDirections =
            ActionContactSheetToSerachFragment(fromWhere)
  }
}
