/*
 * Carries the navigation argument isReOptimize for the optimization screen. It writes the value to
 * a Bundle or SavedStateHandle and reads it back, under the key "isReOptimize". Both readers treat
 * the argument as required and throw IllegalArgumentException when the key is absent. The
 * SavedStateHandle reader also throws when the stored value is null.
 */
package com.pridavik.mywayapp.optimization.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@SuppressWarnings("LongMethod", "StringLiteralDuplication")
data class OptimizationFragmentArgs(
  val isReOptimize: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isReOptimize", this.isReOptimize)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isReOptimize", this.isReOptimize)
    return result
  }

  companion object {
    @Suppress("CyclomaticComplexMethod", "LongMethod", "DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): OptimizationFragmentArgs {
      bundle.setClassLoader(OptimizationFragmentArgs::class.java.classLoader)
      val __isReOptimize : Boolean
      if (bundle.containsKey("isReOptimize")) {
        // containsKey is checked first because getBoolean returns false for a missing key, which
        // would hide an absent argument.
        __isReOptimize = bundle.getBoolean("isReOptimize")
      } else {
        throw IllegalArgumentException("Required argument \"isReOptimize\" is missing and does not have an android:defaultValue")
      }
      return OptimizationFragmentArgs(__isReOptimize)
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OptimizationFragmentArgs {
      val __isReOptimize : Boolean?
      if (savedStateHandle.contains("isReOptimize")) {
        __isReOptimize = savedStateHandle["isReOptimize"]
        // The field is a non-null Boolean, so a null stored under the key is rejected rather than
        // defaulted.
        if (__isReOptimize == null) {
          throw IllegalArgumentException("Argument \"isReOptimize\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isReOptimize\" is missing and does not have an android:defaultValue")
      }
      return OptimizationFragmentArgs(__isReOptimize)
    }
  }
}
