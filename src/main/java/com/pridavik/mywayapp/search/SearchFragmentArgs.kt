/*
 * Carries the one required navigation argument, fromWhere, for the search screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "fromWhere". The writers choose between
 * Parcelable and Serializable storage by checking at runtime which interface NavigationSource
 * implements, trying Parcelable first. The readers cast the stored value back, and both throw when
 * the key is missing or holds null.
 */
package com.pridavik.mywayapp.search

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.pridavik.mywayapp.models.route.enums.NavigationSource

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class SearchFragmentArgs(
  val fromWhere: NavigationSource
) : NavArgs {
  /**
   * The suppression covers the casts below; only the branch that matches NavigationSource's actual
   * interface runs, so the cast inside it succeeds.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
      result.putParcelable("fromWhere", this.fromWhere as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
      result.putSerializable("fromWhere", this.fromWhere as Serializable)
    } else {
      // Reached only if NavigationSource implements neither interface, and then every call fails,
      // whatever the value.
      throw UnsupportedOperationException(NavigationSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
      result.set("fromWhere", this.fromWhere as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
      result.set("fromWhere", this.fromWhere as Serializable)
    } else {
      throw UnsupportedOperationException(NavigationSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // Sets the class loader before reading so that a Parcelable value can be unmarshalled with
      // the app's classes.
      bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      val __fromWhere : NavigationSource?
      if (bundle.containsKey("fromWhere")) {
        if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
          // Bundle.get returns the stored object whichever put method wrote it, so a single cast
          // serves both storage forms.
          __fromWhere = bundle.get("fromWhere") as NavigationSource?
        } else {
          throw UnsupportedOperationException(NavigationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key, which
        // keeps fromWhere non-null.
        if (__fromWhere == null) {
          throw IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromWhere\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__fromWhere)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      val __fromWhere : NavigationSource?
      if (savedStateHandle.contains("fromWhere")) {
        if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) ||
            Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
          // Applies the same checks as fromBundle, but reads the typed value straight from the
          // handle.
          __fromWhere = savedStateHandle.get<NavigationSource?>("fromWhere")
        } else {
          throw UnsupportedOperationException(NavigationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__fromWhere == null) {
          throw IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromWhere\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__fromWhere)
    }
  }
}
