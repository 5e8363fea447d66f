/*
 * Carries two navigation arguments, a NavigationSource and an optional ContactData, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "fromWhere" and "contactData".
 * Each direction checks at run time whether a type is Parcelable or Serializable to pick how the
 * value is stored, and throws UnsupportedOperationException when it is neither. Reading needs both
 * keys to be present, and only contactData may hold null.
 */
package com.pridavik.mywayapp.search.editAddress

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pridavik.mywayapp.db.entities.ContactData
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import java.io.Serializable

data class EditAddressFragmentArgs(
    val fromWhere: NavigationSource,
    val contactData: ContactData?
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a type implementing both goes through
     * putParcelable. Any Kotlin enum is Serializable through java.lang.Enum, so it reaches the
     * second branch unless it is also Parcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
            result.putParcelable("fromWhere", this.fromWhere as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
            result.putSerializable("fromWhere", this.fromWhere as Serializable)
        } else {
            throw UnsupportedOperationException(
                NavigationSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The cast targets a nullable type, so a null contactData is stored under the key rather
        // than skipped, and fromBundle later reads it back as null.
        if (Parcelable::class.java.isAssignableFrom(ContactData::class.java)) {
            result.putParcelable("contactData", this.contactData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ContactData::class.java)) {
            result.putSerializable("contactData", this.contactData as Serializable?)
        } else {
            throw UnsupportedOperationException(
                ContactData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same key names and branch order as toBundle, so whatever is written here is read
     * back by fromSavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
            result.set("fromWhere", this.fromWhere as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
            result.set("fromWhere", this.fromWhere as Serializable)
        } else {
            throw UnsupportedOperationException(
                NavigationSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // As in toBundle, a null contactData becomes an explicit null entry, which still passes
        // the contains check in fromSavedStateHandle.
        if (Parcelable::class.java.isAssignableFrom(ContactData::class.java)) {
            result.set("contactData", this.contactData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ContactData::class.java)) {
            result.set("contactData", this.contactData as Serializable?)
        } else {
            throw UnsupportedOperationException(
                ContactData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressFragmentArgs {
            // Sets the class loader before any read so that app-defined Parcelable or Serializable
            // classes can be resolved when the bundle's contents are unpacked.
            bundle.classLoader = EditAddressFragmentArgs::class.java.classLoader
            val __fromWhere : NavigationSource?
            if (bundle.containsKey("fromWhere")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    // Bundle.get returns Any?, which is cast to the nullable type; a present key
                    // holding null is rejected just below because fromWhere must be non-null.
                    __fromWhere = bundle.get("fromWhere") as NavigationSource?
                    if (__fromWhere == null) {
                        throw IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(NavigationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a null value give different messages, but both end in
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"fromWhere\" is missing and does not have an android:defaultValue")
            }
            val __contactData : ContactData?
            if (bundle.containsKey("contactData")) {
                if (Parcelable::class.java.isAssignableFrom(ContactData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ContactData::class.java)) {
                    // Unlike fromWhere, a null stored here is accepted as it is; only an absent
                    // key fails.
                    __contactData = bundle.get("contactData") as ContactData?
                } else {
                    throw UnsupportedOperationException(ContactData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactData\" is missing and does not have an android:defaultValue")
            }
            // __fromWhere is smart-cast to non-null here, since every path that would leave it
            // null has already thrown.
            return EditAddressFragmentArgs(__fromWhere, __contactData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditAddressFragmentArgs {
            val __fromWhere : NavigationSource?
            if (savedStateHandle.contains("fromWhere")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    __fromWhere = savedStateHandle.get<NavigationSource?>("fromWhere")
                    if (__fromWhere == null) {
                        throw IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(NavigationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromWhere\" is missing and does not have an android:defaultValue")
            }
            val __contactData : ContactData?
            if (savedStateHandle.contains("contactData")) {
                if (Parcelable::class.java.isAssignableFrom(ContactData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ContactData::class.java)) {
                    __contactData = savedStateHandle.get<ContactData?>("contactData")
                } else {
                    throw UnsupportedOperationException(ContactData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactData\" is missing and does not have an android:defaultValue")
            }
            return EditAddressFragmentArgs(__fromWhere, __contactData)
        }
    }
}
