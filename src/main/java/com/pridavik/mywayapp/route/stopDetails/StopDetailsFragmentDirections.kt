/*
 * Builds the navigation directions for leaving the stop-details screen. The help route carries no
 * arguments. The search route wraps a NavigationSource and puts it in a Bundle under the key
 * "fromWhere". That Bundle is rebuilt each time `arguments` is read.
 */
package com.pridavik.mywayapp.route.stopDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import java.io.Serializable

/**
 * The private constructor blocks instantiation, so directions come only from the companion
 * factories.
 */
class StopDetailsFragmentDirections private constructor() {
    companion object {
        fun actionStopDetailsFragmentToHelpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_stopDetailsFragment_to_helpFragment)

        fun actionStopDetailsFragmentToSearchFragment(fromWhere: NavigationSource): NavDirections =
            ActionStopDetailsFragmentToSearchFragment(fromWhere)
    }

    /**
     * Being a data class, two instances with the same fromWhere are equal.
     */
    private data class ActionStopDetailsFragmentToSearchFragment(
        val fromWhere: NavigationSource
    ) : NavDirections {
        override val actionId: Int = R.id.action_stopDetailsFragment_to_searchFragment

        /**
         * The type check runs on NavigationSource's class, so every instance takes the same
         * branch.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Store fromWhere as Parcelable when possible, otherwise as Serializable
                if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    result.putParcelable("fromWhere", this.fromWhere as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    result.putSerializable("fromWhere", this.fromWhere as Serializable)
                } else {
                    // Reached only when NavigationSource is neither Parcelable nor Serializable,
                    // so reading `arguments` fails instead of returning a Bundle.
                    throw UnsupportedOperationException(
                        NavigationSource::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
