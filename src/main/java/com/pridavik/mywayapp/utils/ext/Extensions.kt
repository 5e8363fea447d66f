/*
 * Adds extension helpers for navigation, connectivity, views, contacts, coordinate text,
 * addresses, time zones, maps and analytics. Several have a @JvmName top-level twin that takes the
 * receiver as its first argument, so Java can call them as plain static methods. No state is
 * shared; the only top-level value is the LAT_LON pattern behind isLatLon and toLatLon.
 */
package com.pridavik.mywayapp.utils.ext

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.RawRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.snackbar.Snackbar
import com.pridavik.mywayapp.contact.ContactServiceType
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.contact.PopupMenuAdapter
import com.pridavik.mywayapp.db.entities.Coordinate
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.models.placemark.global.enums.GeocodingItemKind
import java.util.TimeZone

/** Navigates only while [currentDestinationId] is the current destination (no double navigation). */
fun NavController.safeNavigate(@IdRes currentDestinationId: Int, directions: NavDirections) {
    // A null current destination or a different id drops the call silently, so a second tap from a
    // screen already left does not navigate again.
    if (currentDestination?.id == currentDestinationId) navigate(directions)
}
@JvmName("safeNavigateOf")
fun safeNavigate(navController: NavController, @IdRes currentDestinationId: Int, directions: NavDirections) =
    navController.safeNavigate(currentDestinationId, directions)

fun Context.isNetworkAvailable(): Boolean {
    // A missing or mistyped service gives false instead of a cast failure.
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // No active network, or no capabilities for it, counts as offline.
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
@JvmName("isNetworkAvailableOf")
fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()
/**
 * Gives the same result as isNetworkAvailable under another name.
 */
fun Context.isConnectedToInternet() = isNetworkAvailable()
@JvmName("isConnectedToInternetOf")
fun isConnectedToInternet(context: Context) = context.isNetworkAvailable()

/**
 * Null-safe: a null view makes this and showSnackbar no-ops.
 */
fun View?.performHaptic() {
    this?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun View?.showSnackbar(message: String) {
    this?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
}

/** Seconds to (hours, minutes). */
fun Long.toHoursAndMinutes(): Pair<Long, Long> = this / 3600 to this % 3600 / 60

/** A stored kind: an enum name or a HERE result type; anything else is OTHER. */
fun String?.castStringToKind(): GeocodingItemKind =
    GeocodingItemKind.entries.find { it.name == this } ?: GeocodingItemKind.from(this)
@JvmName("castStringToKindOf")
fun castStringToKind(kind: String?) = kind.castStringToKind()

/** Draws the view (laid out at its wrap size first if it never was) into a bitmap. */
fun View.loadBitmapFromView(): Bitmap {
    // A view that was never laid out has zero size; measuring with UNSPECIFIED lets it take its
    // content size first.
    if (width == 0 || height == 0) {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(spec, spec)
        layout(0, 0, measuredWidth, measuredHeight)
    }
    // coerceAtLeast(1) keeps createBitmap, which rejects zero dimensions, working for a view that
    // measures empty.
    return Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        .also { draw(Canvas(it)) }
}
@JvmName("loadBitmapFromViewOf")
fun loadBitmapFromView(view: View) = view.loadBitmapFromView()

/** A popup of the contacts under this view; a pick opens the call, message, mail or app link. */
fun View.showContactMenu(contacts: List<PersonContacts>) {
    val popup = ListPopupWindow(context)
    popup.anchorView = this
    popup.setAdapter(PopupMenuAdapter(context, contacts))
    popup.setOnItemClickListener { _, _, position, _ ->
        val c = contacts[position]
        // A null identifier becomes empty, leaving nothing after the scheme.
        val id = c.userIdentifier.orEmpty()
        val uri = when (c.service) {
            ContactServiceType.Mobile, ContactServiceType.Phone -> "tel:$id"
            ContactServiceType.SendMessage -> "smsto:$id"
            ContactServiceType.Email -> "mailto:$id"
            // Only digits stay, so "+1 (202) 010-2000" gives wa.me/12020102000.
            ContactServiceType.Whatsapp -> "https://wa.me/${id.filter { it.isDigit() }}"
            // A leading @ is dropped, so "@name" gives t.me/name.
            ContactServiceType.Telegram -> "https://t.me/${id.removePrefix("@")}"
            ContactServiceType.Facebook -> "https://facebook.com/$id"
            ContactServiceType.Instagram -> "https://instagram.com/${id.removePrefix("@")}"
        }
        // tel: opens the dialer without calling, http links open in a viewer, and sms and mail
        // links use SENDTO.
        val action = if (uri.startsWith("tel:")) Intent.ACTION_DIAL else if (uri.startsWith("http")) Intent.ACTION_VIEW else Intent.ACTION_SENDTO
        // Any failure, such as no app handling the link, is swallowed; the popup closes either
        // way.
        try {
            context.startActivity(Intent(action, Uri.parse(uri)))
        } catch (_: Exception) {
        }
        popup.dismiss()
    }
    popup.show()
}
@JvmName("showContactMenuOf")
fun showContactMenu(view: View, contacts: List<PersonContacts>) = view.showContactMenu(contacts)

fun Location.asLatLng() = LatLng(latitude, longitude)
/**
 * Property form of asLatLng; it calls the function.
 */
val Location.asLatLng get() = asLatLng()

/**
 * Latitude takes up to two integer digits and longitude up to three, each with an optional sign
 * and decimals. Spaces are allowed around both numbers and around the comma.
 */
private val LAT_LON = Regex("""^\s*([-+]?\d{1,2}(?:\.\d+)?)\s*,\s*([-+]?\d{1,3}(?:\.\d+)?)\s*$""")

/** "lat,lng" with lat in [-90, 90] and lng in [-180, 180]. */
fun CharSequence.isLatLon(): Boolean {
    // The pattern alone admits 99, so the range test follows: "91,10" fails and "45.5, -122.6"
    // passes.
    val (lat, lon) = LAT_LON.find(this)?.destructured ?: return false
    return lat.toDouble() in -90.0..90.0 && lon.toDouble() in -180.0..180.0
}

/** "lat,lng" to a Coordinate; null for other text. */
fun String.toLatLon(): Coordinate? {
    if (!isLatLon()) return null
    // The pattern admits exactly one comma, so the split always gives two numbers.
    val (lat, lon) = split(",").map { it.trim().toDouble() }
    return Coordinate(lat, lon)
}
@JvmName("toLatLonOf")
fun toLatLon(text: String) = text.toLatLon()

/**
 * Length counts after trimming: " a " is too short and "ab" is enough.
 */
fun isValidSearchQuery(query: String) = query.trim().length >= 2

/** A multi-line postal address (e.g. from a phone contact) as one comma-separated line. */
fun String.flattenAddress(): String =
    lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString(", ")
@JvmName("flattenAddressOf")
fun flattenAddress(address: String) = address.flattenAddress()

/** The placemarks among the items that have a real position (not 0,0). */
fun List<*>.filterValidItems(): List<Placemark> =
    filterIsInstance<Placemark>().filter { it.position.lat != 0.0 || it.position.lng != 0.0 }

/**
 * Id of the device's default zone, such as "Europe/Paris".
 */
fun getTimeZoneId(): String = TimeZone.getDefault().id
@get:JvmName("timeZoneId")
val timeZoneId: String get() = getTimeZoneId()

fun GoogleMap.setStyle(context: Context, @RawRes style: Int) {
    setMapStyle(MapStyleOptions.loadRawResourceStyle(context, style))
}

fun AppsFlyerLib.startTracking(context: Context, userId: Int) {
    // The customer id is set before start, so it is in place when tracking begins.
    setCustomerUserId(userId.toString())
    start(context)
}
