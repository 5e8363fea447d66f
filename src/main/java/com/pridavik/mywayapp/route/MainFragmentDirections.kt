/*
 * Builds the NavDirections used to leave the main screen, each pairing a destination action id
 * with a Bundle of arguments. Callers use only the companion factories. These either wrap the
 * arguments in one of the private data classes or return an ActionOnlyNavDirections when the
 * action needs no arguments. Each data class rebuilds its Bundle whenever arguments is read,
 * putting each argument under a fixed string key. Object arguments go through a
 * Parcelable-then-Serializable check, and a type that passes neither makes that read throw.
 */
package com.pridavik.mywayapp.route

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.db.entities.ContactData
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.CallerScreen
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.step.Step
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so all use goes through the companion
 * object.
 */
class MainFragmentDirections private constructor() {
  /**
   * Equality of two instances depends only on fromWhere and contactData, because actionId is
   * declared in the body and so takes no part in the data class equals.
   */
  private data class ActionMainFragmentToEditAddressFragment(
    val fromWhere: NavigationSource,
    val contactData: ContactData?
  ) : NavDirections {
    /**
     * This value is the same for every instance, so only the constructor values differ between
     * directions of this kind.
     */
    override val actionId: Int = R.id.action_mainFragment_to_editAddressFragment

    /**
     * The value is computed on each access rather than stored, so every read yields a new Bundle,
     * and changes to one returned Bundle never show up in the next.
     */
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime value, so a given type takes the same
        // branch on every call. Parcelable is tried first, so a type implementing both interfaces
        // is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
          @Suppress("UNCHECKED_CAST")
          result.putParcelable("fromWhere", this.fromWhere as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
          // A Kotlin enum that does not implement Parcelable lands here, because every Java enum
          // is Serializable. It goes under the same "fromWhere" key as in the Parcelable branch.
          result.putSerializable("fromWhere", this.fromWhere as Serializable)
        } else {
          // This branch runs only when the type implements neither interface. The exception is
          // raised when arguments is read, not when the factory builds the object, so creating the
          // directions still succeeds.
          throw UnsupportedOperationException(NavigationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // contactData is nullable, so both branches cast to a nullable type. A null contact is
        // stored as a null value under "contactData" rather than leaving the key out.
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

  /**
   * Holds the route for the export action, carried under the "route" key. The Route type here is
   * non-null, so this action always sends one.
   */
  private data class ActionMainFragmentToExportFragment(
    val route: Route
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_exportFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Route::class.java)) {
          @Suppress("UNCHECKED_CAST")
          result.putParcelable("route", this.route as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Route::class.java)) {
          result.putSerializable("route", this.route as Serializable)
        } else {
          throw UnsupportedOperationException(Route::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This class has the same single-Step Bundle shape as the three proof-of-delivery classes below.
   * They differ only in actionId, so calling the wrong factory sends the step to another
   * destination with identical arguments.
   */
  private data class ActionMainFragmentToNavigateSheet(
    val step: Step
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_navigateSheet

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Step::class.java)) {
          @Suppress("UNCHECKED_CAST")
          result.putParcelable("step", this.step as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Step::class.java)) {
          result.putSerializable("step", this.step as Serializable)
        } else {
          throw UnsupportedOperationException(Step::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainFragmentToProofOfDeliverSheet(
    val step: Step
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_proofOfDeliverSheet

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Step::class.java)) {
          @Suppress("UNCHECKED_CAST")
          result.putParcelable("step", this.step as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Step::class.java)) {
          result.putSerializable("step", this.step as Serializable)
        } else {
          throw UnsupportedOperationException(Step::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainFragmentToProofOfDelivery2(
    val step: Step
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_proofOfDelivery_2

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Step::class.java)) {
          @Suppress("UNCHECKED_CAST")
          result.putParcelable("step", this.step as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Step::class.java)) {
          result.putSerializable("step", this.step as Serializable)
        } else {
          throw UnsupportedOperationException(Step::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainFragmentToProofOfDelivery22(
    val step: Step
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_proofOfDelivery_22

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Step::class.java)) {
          @Suppress("UNCHECKED_CAST")
          result.putParcelable("step", this.step as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Step::class.java)) {
          result.putSerializable("step", this.step as Serializable)
        } else {
          throw UnsupportedOperationException(Step::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Takes only a required NavigationSource, so unlike the edit-address action the Bundle holds the
   * single key "fromWhere".
   */
  private data class ActionMainFragmentToSerachFragment(
    val fromWhere: NavigationSource
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_serachFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
          @Suppress("UNCHECKED_CAST")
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

  /**
   * Builds a three-key Bundle in which step and callerScreen are required and savedPlace may be
   * null.
   */
  private data class ActionMainFragmentToStopDetailsFragment(
    val step: Step,
    val callerScreen: CallerScreen,
    val savedPlace: SavedPlace?
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_stopDetailsFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Step::class.java)) {
          @Suppress("UNCHECKED_CAST")
          result.putParcelable("step", this.step as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Step::class.java)) {
          result.putSerializable("step", this.step as Serializable)
        } else {
          throw UnsupportedOperationException(Step::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Each argument is checked on its own. If CallerScreen failed its check, the exception
        // would come after step was already put into the local Bundle, which is then dropped.
        if (Parcelable::class.java.isAssignableFrom(CallerScreen::class.java)) {
          @Suppress("UNCHECKED_CAST")
          result.putParcelable("callerScreen", this.callerScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CallerScreen::class.java)) {
          result.putSerializable("callerScreen", this.callerScreen as Serializable)
        } else {
          throw UnsupportedOperationException(CallerScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null savedPlace is put as a null value, so the "savedPlace" key is present even when
        // there is no place.
        if (Parcelable::class.java.isAssignableFrom(SavedPlace::class.java)) {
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

  /**
   * This is the only class with a primitive argument, so it needs no interface check and has no
   * exception path.
   */
  private data class ToOptimisationDialog(
    val isReOptimize: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_optimisationDialog

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // For example, toOptimisationDialog(true) gives a Bundle whose "isReOptimize" entry is
        // true. A false value is stored explicitly as well, so the key is always present.
        result.putBoolean("isReOptimize", this.isReOptimize)
        return result
      }
  }

  /**
   * The factories return NavDirections, which keeps the private classes hidden from callers. Each
   * call creates a new object.
   */
  companion object {
    public fun toOptimisationDialog(isReOptimize: Boolean): NavDirections =
        ToOptimisationDialog(isReOptimize)

    public fun actionMainFragmentToSerachFragment(fromWhere: NavigationSource): NavDirections =
        ActionMainFragmentToSerachFragment(fromWhere)

    /**
     * Actions without arguments use ActionOnlyNavDirections, whose arguments Bundle is empty, so
     * only the action id is passed on.
     */
    public fun actionMainFragmentToMapStyleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_mapStyleFragment)

    /**
     * savedPlace has no default value, so callers must pass null explicitly when there is no
     * place.
     */
    public fun actionMainFragmentToStopDetailsFragment(
      step: Step,
      callerScreen: CallerScreen,
      savedPlace: SavedPlace?
    ): NavDirections = ActionMainFragmentToStopDetailsFragment(step, callerScreen, savedPlace)

    public fun actionMainFragmentToAvoidFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_avoidFragment)

    public fun actionMainFragmentToRoadSideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_roadSideFragment)

    public fun actionMainFragmentToVehicleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_vehicleFragment)

    public fun actionMainFragmentToOptimizationModeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_optimizationModeFragment)

    public fun actionMainFragmentToTimeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_timeFragment)

    public fun actionMainFragmentToWebViewBottomSheetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_webViewBottomSheetFragment)

    public fun actionMainFragmentToExportFragment(route: Route): NavDirections =
        ActionMainFragmentToExportFragment(route)

    public fun actionMainFragmentToRenameRouteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_renameRouteFragment)

    public fun actionMainFragmentToProofOfDelivery2(step: Step): NavDirections =
        ActionMainFragmentToProofOfDelivery2(step)

    public fun actionMainFragmentToNavigateSheet(step: Step): NavDirections =
        ActionMainFragmentToNavigateSheet(step)

    public fun actionMainFragmentToProofOfDeliverSheet(step: Step): NavDirections =
        ActionMainFragmentToProofOfDeliverSheet(step)

    public fun actionMainFragmentToCompleteRouteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_completeRouteFragment)

    public fun actionMainFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingFragment)

    public fun actionMainFragmentToSubscriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_subscriptionFragment)

    /**
     * fromWhere is required, while contactData may be null and is then stored as a null entry.
     */
    public fun actionMainFragmentToEditAddressFragment(fromWhere: NavigationSource,
        contactData: ContactData?): NavDirections = ActionMainFragmentToEditAddressFragment(fromWhere,
        contactData)

    /**
     * This builds the same "step" Bundle as actionMainFragmentToProofOfDelivery2, so only the
     * action id tells the two apart.
     */
    public fun actionMainFragmentToProofOfDelivery22(step: Step): NavDirections =
        ActionMainFragmentToProofOfDelivery22(step)
  }
}
