/*
 * Holds the single required routeKey string for the deep-link screen and moves it into and out of
 * a Bundle or a SavedStateHandle, always under the key "routeKey". Both readers reject a missing
 * key or a null value with IllegalArgumentException, so any instance they build has a non-null
 * routeKey.
 */
package com.pridavik.mywayapp.deepLink

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeepLinkFragmentArgs(
    val routeKey: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("routeKey", this@DeepLinkFragmentArgs.routeKey)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("routeKey", this@DeepLinkFragmentArgs.routeKey)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeepLinkFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = DeepLinkFragmentArgs::class.java.classLoader
            val __routeKey : String?
            if (bundle.containsKey("routeKey")) {
                __routeKey = bundle.getString("routeKey")
                // The key can be present with a null value, for example after
                // putString("routeKey", null). That case throws here rather than producing an args
                // object.
                if (__routeKey == null) {
                    throw IllegalArgumentException("Argument \"routeKey\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"routeKey\" is missing and does not have an android:defaultValue")
            }
            return DeepLinkFragmentArgs("""$__routeKey""")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DeepLinkFragmentArgs {
            val __routeKey : String?
            if (savedStateHandle.contains("routeKey")) {
                __routeKey = savedStateHandle["routeKey"]
                if (__routeKey == null) {
                    throw IllegalArgumentException("Argument \"routeKey\" is marked as non-null but was passed a null value")
                }
            } else {
              throw IllegalArgumentException("Required argument \"routeKey\" is missing and does not have an android:defaultValue")
            }
            return DeepLinkFragmentArgs("""$__routeKey""")
        }
    }
}
