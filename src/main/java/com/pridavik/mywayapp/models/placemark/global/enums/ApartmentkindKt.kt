/*
 * Resolves ApartmentKind values to localized text from Android string resources, either as an
 * abbreviation or as a full name. Both functions need a Context and cover every enum constant
 * without an else branch, so adding a constant forces a new branch in each. The JvmName annotation
 * fixes the class name that Java callers see.
 */
@file:JvmName("ApartmentkindKt")

package com.pridavik.mywayapp.models.placemark.global.enums

import android.content.Context
import com.pridavik.mywayapp.R

/**
 * Localized counterpart of the enum's fixed definition. The text comes from the abbreviation
 * resources and follows the context's current configuration.
 */
fun ApartmentKind.getDefinition(context: Context): String {
    return when (this) {
        ApartmentKind.Apartment -> context.getString(R.string.enums_apartment_abbr_apartment)
        ApartmentKind.Room -> context.getString(R.string.enums_apartment_abbr_room)
        ApartmentKind.Suite -> context.getString(R.string.enums_apartment_abbr_suite)
        ApartmentKind.Unit -> context.getString(R.string.enums_apartment_abbr_unit)
        ApartmentKind.Mailbox -> context.getString(R.string.enums_apartment_abbr_mailbox)
        ApartmentKind.Penthouse -> context.getString(R.string.enums_apartment_abbr_penthouse)
        ApartmentKind.Building -> context.getString(R.string.enums_apartment_abbr_building)
        ApartmentKind.Other -> context.getString(R.string.enums_apartment_abbr_other)
    }
}

/**
 * Returns the full localized word rather than the abbreviation, from a separate set of string
 * resources.
 */
fun ApartmentKind.getName(context: Context): String {
    return when (this) {
        ApartmentKind.Apartment -> context.getString(R.string.enums_apartment_apartment)
        ApartmentKind.Room -> context.getString(R.string.enums_apartment_room)
        ApartmentKind.Suite -> context.getString(R.string.enums_apartment_suite)
        ApartmentKind.Unit -> context.getString(R.string.enums_apartment_unit)
        ApartmentKind.Mailbox -> context.getString(R.string.enums_apartment_mailbox)
        ApartmentKind.Penthouse -> context.getString(R.string.enums_apartment_penthouse)
        ApartmentKind.Building -> context.getString(R.string.enums_apartment_building)
        ApartmentKind.Other -> context.getString(R.string.enums_apartment_other)
    }
}
