/*
 * Collects small extension helpers for screens: click handling with an optional debounce,
 * visibility and colour setters, keyboard hiding, browser and toast helpers, dp-to-px, and
 * time-window and duration text. It also has UTC date formatting and parsing, encoded-polyline
 * decoding, and JSON export through a FileProvider. The colour setters take resource ids and
 * resolve them with ContextCompat against the view's context. Most helpers are stateless wrappers
 * over Android APIs; the debounce keeps its last-click time in the closure of one listener. The
 * ViewExt object forwards to the same extensions so they can be called in static style.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.pridavik.mywayapp.models.TimeWindow
import java.io.File
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * As an infix function it reads as view onClick { ... }; it replaces any click listener set
 * before.
 */
infix fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Clicks closer than [delay] ms to the last handled one are dropped. */
fun View.onClickWithDelay(delay: Long = 600L, action: (View) -> Unit) {
    // last lives in the closure of this one listener, so each call to onClickWithDelay starts with
    // a fresh timer, and a later setOnClickListener discards it.
    var last = 0L
    setOnClickListener {
        // elapsedRealtime is monotonic, so wall-clock changes neither block nor release clicks.
        // Example with the default 600: clicks at 1000, 1400 and 1700 ms run at 1000 and 1700. The
        // click at 1400 is dropped (400 < 600), and 1700 is measured from 1000 because dropped
        // clicks do not update last.
        val now = SystemClock.elapsedRealtime()
        if (now - last >= delay) {
            last = now
            action(it)
        }
    }
}

fun View.gone() { visibility = View.GONE }
fun View.show() { visibility = View.VISIBLE }
/**
 * INVISIBLE keeps the view's layout space, unlike gone().
 */
fun View.hide() { visibility = View.INVISIBLE }
fun View.makeVisible() = show()
/**
 * false maps to GONE, not INVISIBLE, so the view's space collapses.
 */
fun View.visibilityFrom(visible: Boolean) = if (visible) show() else gone()
fun List<View>.gone() = forEach { it.gone() }
fun List<View>.show() = forEach { it.show() }

fun TextView.applyColor(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))
/**
 * JvmName gives this overload its own JVM name, because the extension TextView.applyColor above
 * already compiles to the static signature applyColor(TextView, int).
 */
@JvmName("applyColorOf")
fun applyColor(view: TextView, @ColorRes color: Int) = view.applyColor(color)
fun CompoundButton.applyAsTintList(@ColorRes color: Int) {
    buttonTintList = ContextCompat.getColorStateList(context, color)
}
fun View.applyBackgroundColor(@ColorRes color: Int) = setBackgroundColor(ContextCompat.getColor(context, color))
/** A null colour clears the tint. */
fun View.applyBackgroundTintList(@ColorRes color: Int?) {
    backgroundTintList = color?.let { ContextCompat.getColorStateList(context, it) }
}
fun ImageView.applyFilter(@ColorRes color: Int) = setColorFilter(ContextCompat.getColor(context, color))

/**
 * The as? cast skips the call if the system service is not an InputMethodManager; the view's own
 * window token identifies the window.
 */
fun View.hideSoftKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.clearText() = setText("")

/**
 * Starts an ACTION_VIEW intent for the parsed string; with no matching activity, startActivity
 * throws ActivityNotFoundException, which openInBrowser2 catches.
 */
fun String.openInBrowser(activity: Activity) =
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))

/** Like [openInBrowser], but a device with no browser gets a toast instead of a crash. */
fun String.openInBrowser2(activity: Activity) {
    try {
        openInBrowser(activity)
    } catch (e: ActivityNotFoundException) {
        // The toast shows the link text itself, so the user still sees the address.
        activity.showToast(this)
    }
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

/** dp to px. */
fun Float.px(resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics).toInt()

/** The window's wall-clock time (in its own zone, else [zone]) shown in [zone]. */
fun TimeWindow.toHourString(zone: TimeZone, is24Hour: Boolean): String {
    // When the window has no zone of its own, a db TimeZone is built from zone's id with a null
    // second argument, so the window is read in the same zone it is displayed in.
    val date = dateWithSameTime(Date(), timeZone ?: com.pridavik.mywayapp.db.entities.TimeZone(zone.id, null))
    // The format is built per call with the device locale; for the same instant, "HH:mm" gives
    // 14:05 where "h:mm a" gives 2:05 plus the locale's PM marker.
    return SimpleDateFormat(if (is24Hour) "HH:mm" else "h:mm a", Locale.getDefault())
        .apply { timeZone = zone }.format(date)
}
fun TimeWindow.toHourString(zone: ZoneId, is24Hour: Boolean) = toHourString(TimeZone.getTimeZone(zone), is24Hour)

/** e.g. 3900 -> "1h 5min"; days drop the minutes. */
fun Long.secondToHourMinuteString(): String {
    // abs drops the sign, so -3900 also gives "1h 5min", and leftover seconds are truncated: 59
    // gives "0min". Example 90061: d = 1, h = 5661 / 3600 = 1, m = 61 / 60 = 1, and the days
    // branch returns "1d 1h" without the minute.
    val d = abs(this) / 86400
    val h = abs(this) % 86400 / 3600
    val m = abs(this) % 3600 / 60
    return when {
        d > 0 -> if (h > 0) "${d}d ${h}h" else "${d}d"
        h > 0 -> if (m > 0) "${h}h ${m}min" else "${h}h"
        else -> "${m}min"
    }
}

/**
 * The quoted 'Z' is literal text, not a zone field, so the output is only UTC because utcFormat
 * pins the formatter's zone.
 */
private const val UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"

/**
 * Locale.US keeps digits and names independent of the device locale; the zone is always UTC
 * whatever pattern is passed.
 */
private fun utcFormat(pattern: String) =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

fun getCurrentFormattedDate(pattern: String = UTC_PATTERN): String =
    utcFormat(pattern).format(Calendar.getInstance().time)

/**
 * Text that does not match pattern makes parse throw ParseException.
 */
fun String.convertFormattedStringToDate(pattern: String = UTC_PATTERN): Date = utcFormat(pattern).parse(this)!!

/** Google encoded polyline (precision 5) to (lat, lng) pairs. */
fun decodePolyline(encoded: String): List<Pair<Double, Double>> {
    // Each coordinate is stored as a signed delta from the previous point, so lat and lng
    // accumulate as integers and are scaled by 1e5 only when a point is added.
    val points = ArrayList<Pair<Double, Double>>()
    var index = 0
    var lat = 0
    var lng = 0
    fun next(): Int {
        var result = 0
        var shift = 0
        var b: Int
        do {
            // After subtracting 63, each character carries 5 data bits plus a continuation bit
            // (0x20); chunks arrive least significant first, hence the growing shl shift.
            b = encoded[index++].code - 63
            result = result or ((b and 0x1f) shl shift)
            shift += 5
        } while (b >= 0x20)
        // The low bit is the sign: odd values decode as the bitwise inverse of result shr 1. For
        // example, result 3 gives (1).inv() = -2 and result 4 gives 2.
        return if (result and 1 != 0) (result shr 1).inv() else result shr 1
    }
    // Reads one latitude and then one longitude per pass; an empty string gives an empty list, and
    // text that ends in the middle of a value makes encoded[index++] throw
    // StringIndexOutOfBoundsException.
    while (index < encoded.length) {
        lat += next()
        lng += next()
        points.add(lat / 1e5 to lng / 1e5)
    }
    return points
}

/** Writes [json] to cacheDir/[fileName].json and shares it through the app's FileProvider. */
fun Context.exportRoute(json: String, fileName: String) {
    // An existing file with the same name is overwritten. getUriForFile throws
    // IllegalArgumentException unless the provider with authority packageName.fileprovider exposes
    // the cache directory.
    val file = File(cacheDir, "$fileName.json").apply { writeText(json) }
    val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    // The read grant travels with the intent so the receiving app can open the content URI without
    // broader file access.
    val send = Intent(Intent.ACTION_SEND)
        .setType("application/json")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a non-Activity Context such as the
    // application.
    startActivity(Intent.createChooser(send, fileName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The same helpers, for calls written as ViewExt.x(view, ...). */
object ViewExt {
    fun onClick(view: View, action: (View) -> Unit) = view.onClick(action)
    fun gone(view: View) = view.gone()
    fun gone(views: List<View>) = views.gone()
    fun show(view: View) = view.show()
    fun show(views: List<View>) = views.show()
    fun hide(view: View) = view.hide()
    fun hideSoftKeyboard(view: View) = view.hideSoftKeyboard()
    fun applyColor(view: TextView, @ColorRes color: Int) = view.applyColor(color)
    fun applyAsTintList(view: CompoundButton, @ColorRes color: Int) = view.applyAsTintList(color)
    fun toHourString(tw: TimeWindow, zone: TimeZone, is24Hour: Boolean) = tw.toHourString(zone, is24Hour)
    fun toHourString(tw: TimeWindow, zone: ZoneId, is24Hour: Boolean) = tw.toHourString(zone, is24Hour)
    fun secondToHourMinuteString(seconds: Long) = seconds.secondToHourMinuteString()
}
