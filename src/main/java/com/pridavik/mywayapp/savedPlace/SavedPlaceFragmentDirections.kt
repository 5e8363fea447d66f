/*
 * Builds NavDirections for the two actions leaving the saved-place screen. One goes to the contact
 * sheet with no arguments. The other goes to stop details and carries a step, the caller screen
 * and an optional saved place. The private constructor leaves the companion factories as the only
 * entry points. The argument Bundle is rebuilt each time arguments is read.
 */
package com.pridavik.mywayapp.savedPlace

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.models.route.enums.CallerScreen
import com.pridavik.mywayapp.models.step.Step
import java.io.Serializable

class SavedPlaceFragmentDirections private constructor() {
  private data class ActionSavedPlaceFragmentToStopDetailsFragment(
    public val step: Step,
    public val callerScreen: CallerScreen,
    public val savedPlace: SavedPlace?
  ) : NavDirections {
    /**
     * The action id picks the destination in the navigation graph.
     */
    override public val actionId: Int = R.id.action_savedPlaceFragment_to_stopDetailsFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Each argument is stored under its parameter name, as Parcelable if its class implements
        // that, otherwise as Serializable. A class that is neither makes reading arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Step::class.java)) {
          result.putParcelable("step", this.step as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Step::class.java)) {
          result.putSerializable("step", this.step as Serializable)
        } else {
          throw UnsupportedOperationException(Step::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CallerScreen::class.java)) {
          result.putParcelable("callerScreen", this.callerScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CallerScreen::class.java)) {
          result.putSerializable("callerScreen", this.callerScreen as Serializable)
        } else {
          throw UnsupportedOperationException(CallerScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SavedPlace::class.java)) {
          // savedPlace may be null, and the nullable cast lets a null go into the Bundle under its
          // key.
          result.putParcelable("savedPlace", this.savedPlace as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SavedPlace::class.java)) {
          result.putSerializable("savedPlace", this.savedPlace as Serializable?)
        } else {
          throw UnsupportedOperationException(SavedPlace::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * No arguments are needed, so the plain action id is enough.
     */
    public fun actionSavedPlaceFragmentToContactSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_savedPlaceFragment_to_contactSheet)

    /**
     * Callers pass null for savedPlace when no saved place applies to the stop.
     */
    public fun actionSavedPlaceFragmentToStopDetailsFragment(
      step: Step,
      callerScreen: CallerScreen,
      savedPlace: SavedPlace?
    ): NavDirections = ActionSavedPlaceFragmentToStopDetailsFragment(step, callerScreen,
        savedPlace)
  }
}
