/*
 * Carries one required Route argument for the export screen and converts it to and from a Bundle
 * or a SavedStateHandle under the key "route". The instance methods choose Parcelable or
 * Serializable storage by checking Route's class at runtime. The companion methods read the same
 * key back and reject a missing key or a null value, so anything one side writes, the other can
 * read.
 */
package com.pridavik.mywayapp.exportRoute.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pridavik.mywayapp.models.route.Route
import java.io.Serializable

data class ExportFragmentArgs(
    val route: Route
) : NavArgs {
    /**
     * Parcelable is tested first, so a Route that implements both interfaces is stored with
     * putParcelable. If Route implements neither, no Bundle is returned and
     * UnsupportedOperationException is thrown.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Route::class.java)) {
            result.putParcelable("route", this.route as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Route::class.java)) {
            result.putSerializable("route", this.route as Serializable)
        } else {
            throw UnsupportedOperationException(Route::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Works like toBundle but fills a new SavedStateHandle, with the same Parcelable-first choice
     * and the same exception when Route implements neither.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Route::class.java)) {
            result.set("route", this.route as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Route::class.java)) {
            result.set("route", this.route as Serializable)
        } else {
            throw UnsupportedOperationException(Route::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExportFragmentArgs {
            // Uses this class's loader so the Bundle can unmarshal app-defined Parcelable classes
            // such as Route when the value is read.
            bundle.classLoader = ExportFragmentArgs::class.java.classLoader
            val __route : Route?
            if (bundle.containsKey("route")) {
                if (Parcelable::class.java.isAssignableFrom(Route::class.java) ||
                        Serializable::class.java.isAssignableFrom(Route::class.java)) {
                    __route = bundle.get("route") as Route?
                } else {
                    throw UnsupportedOperationException(Route::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key.
                // Both cases end in IllegalArgumentException, with different messages.
                if (__route == null) {
                    throw IllegalArgumentException("Argument \"route\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"route\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ExportFragmentArgs(__route)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExportFragmentArgs {
            val __route : Route?
            if (savedStateHandle.contains("route")) {
                if (Parcelable::class.java.isAssignableFrom(Route::class.java) ||
                        Serializable::class.java.isAssignableFrom(Route::class.java)) {
                    __route = savedStateHandle.get<Route?>("route")
                } else {
                    throw UnsupportedOperationException(Route::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__route == null) {
                    throw IllegalArgumentException("Argument \"route\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"route\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ExportFragmentArgs(__route)
        }
    }
}
