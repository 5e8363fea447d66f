/*
 * Shows a bottom sheet that compares the optimized route with the current route by finish time,
 * distance, issue count and the time and distance the optimized route saves. Data comes from three
 * places: the activity-scoped RouteViewModel (routeCopy, optimizedRoute), the arguments written by
 * newInstance (service times, waiting times, issue counts), and a base departure time taken from
 * the route. onViewCreated sums segment time and distance for each route, then posts three blocks
 * to the root view that fill the two cards and the savings line. Tapping a card flips
 * isOptimizedRoute and its highlight. The fix and done buttons report that choice through
 * OnClickButton.
 */
package com.pridavik.mywayapp.optimization

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentOptimizationBinding
import com.pridavik.mywayapp.formatter.FormatterImpl
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.Route.Companion.jobs
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.route.TimeModelSerializer
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.task.StartTask
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.utils.GsonUtils
import com.pridavik.mywayapp.utils.HawkManager
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import unnamed.onClick

class OptimizationFragment : BottomSheetDialogFragment() {

	private var _binding: FragmentOptimizationBinding? = null
	private val binding get() = _binding!!

	/**
	 * Filled in onViewCreated: optimized is the first entry of viewModel.optimizedRoute.routes and
	 * current is the last.
	 */
	var current: OptimizationMainResponse.Route? = null
	var optimized: OptimizationMainResponse.Route? = null
	/**
	 * Running totals summed over each route's segments. Times are seconds (they are multiplied by
	 * 1000 before being added to epoch millis) and distances are meters (divided by 1000 for km).
	 */
	var currentTime: Long = 0
	var optimizedTime: Long = 0
	var currentDistance: Long = 0
	var optimizedDistance: Long = 0
	/**
	 * A nonzero count replaces that card's distance text with a red plural issue count and
	 * controls errorField visibility.
	 */
	var optimizedRouteIssues: Int = 0
	var currentRouteIssues: Int = 0
	/**
	 * waitingTime1 belongs to the optimized route and waitingTime2 to the current one. Only their
	 * absolute values enter the totals, so a sign never shortens a route.
	 */
	var waitingTime1: Long = 0
	var waitingTime2: Long = 0
	/**
	 * Seconds of service time, added to the driving seconds before conversion to millis.
	 */
	var serviceTimeCurrent: Int = 0
	var serviceTimeOptimized: Int = 0

	/**
	 * The listener is set by newInstance and is not kept in arguments. After the framework
	 * recreates the fragment, the parent fragment (or the activity) that implements OnClickButton
	 * takes its place.
	 */
	private var listener: OnClickButton? = null
	private val viewModel: RouteViewModel by activityViewModels()

	/**
	 * Starts true to match the initial highlight on the optimized card. It is flipped by the card
	 * taps and read by the fix and done buttons.
	 */
	var isOptimizedRoute = true
	private lateinit var formatter: FormatterImpl
	/**
	 * Epoch millis of departure; each finish time is this plus the route's total seconds times
	 * 1000.
	 */
	private var currentTimeMillis: Long = 0

	/**
	 * The formatter needs a context, so it is built here; only the savings block in onViewCreated
	 * uses it.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		formatter = FormatterImpl(context)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (listener == null) listener = parentFragment as? OnClickButton ?: activity as? OnClickButton
		// Each value falls back to 0 when arguments are absent.
		waitingTime1 = arguments?.getLong(ARG_WAITING_TIME1) ?: 0
		waitingTime2 = arguments?.getLong(ARG_WAITING_TIME2) ?: 0
		optimizedRouteIssues = arguments?.getInt(ARG_OPTIMIZED_ROUTE_ISSUES) ?: 0
		currentRouteIssues = arguments?.getInt(ARG_CURRENT_ROUTE_ISSUES) ?: 0
		serviceTimeOptimized = arguments?.getInt(ARG_SERVICE_TIME_OPTIMIZED) ?: 0
		serviceTimeCurrent = arguments?.getInt(ARG_SERVICE_TIME_CURRENT) ?: 0
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// binding throws after onDestroy clears _binding, so view code must run between these two
		// callbacks.
		_binding = FragmentOptimizationBinding.inflate(layoutInflater, container, false)
		return binding.root
	}

	@RequiresApi(Build.VERSION_CODES.O)
	fun getCurrentDateInTimeZone(timeZoneId: String): ZonedDateTime {
		// ZoneId.of throws DateTimeException for an unknown or malformed zone id.
		val zoneId = ZoneId.of(timeZoneId)
		return ZonedDateTime.now(zoneId) // Current date and time in the specified time zone
	}
	@RequiresApi(Build.VERSION_CODES.O)
	fun getTimeFromZonedDateTime(zonedDateTime: ZonedDateTime): LocalTime {
		return zonedDateTime.toLocalTime() // Return only the time, ignoring the date
	}
	@RequiresApi(Build.VERSION_CODES.O)
	fun convertLocalTimeToDate(localTime: LocalTime): Date {
		// Combine LocalTime with the current date (LocalDate) and set the time zone
		val localDateTime = LocalDateTime.of(LocalDate.now(), localTime)
		// Places a wall-clock time on today's date in the device zone. Example: the device is at
		// 10:00 UTC and the start zone is UTC+3. The chained helpers yield 13:00, and this returns
		// today 13:00 UTC.
		return Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant())
	}

	@RequiresApi(Build.VERSION_CODES.O)
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		dialog?.window?.setDimAmount(0.35f)
		val is24HourFormat = DateFormat.is24HourFormat(requireContext())

		val route: Route

		// Without routeCopy the sheet is dismissed, but the route is still decoded from storage
		// because the rest of this method keeps running and needs one.
		if (viewModel.routeCopy == null) {
			dismiss()
			route = getCurrentRoute()
		} else {
			route = viewModel.routeCopy!!
		}

		// Base time order: the scheduled departure if set, else the current clock reading in the
		// start placemark's zone, else the device clock. The start task must be a StartTask, or
		// the cast throws ClassCastException.
		if (route.scheduledDepartureTime != null) {
			currentTimeMillis =
				route.scheduledDepartureTime?.let { TimeModelSerializer.toDate(it) }?.time!!
		} else {
			if ((route.start?.task as StartTask).placemark.timeZone != null) {

				val startDate = convertLocalTimeToDate(getTimeFromZonedDateTime(getCurrentDateInTimeZone((route.start?.task as StartTask).placemark.timeZone?.name.toString())))
				currentTimeMillis = startDate.time
			} else {
				currentTimeMillis = System.currentTimeMillis()
			}
		}

		// routes.first() throws on an empty list, and the catch turns that into a dismissal. With
		// a single route, optimized and current are the same object.
		try {
			if (viewModel.optimizedRoute != null) {
				optimized = viewModel.optimizedRoute!!.routes.first()
				current = viewModel.optimizedRoute!!.routes.last()

				optimized!!.segments.forEach { segment ->
					optimizedTime += segment.time.toLong()
					optimizedDistance += segment.distance
				}

				current!!.segments.forEach { segment ->
					currentTime += segment.time.toLong()
					currentDistance += segment.distance
				}
			} else {
				dismiss()
			}
		} catch (e: Exception){
			dismiss()
		}

		// Posted blocks run after onViewCreated returns, in the order queued. They therefore see
		// the summed totals, and their red issue colors override the default colors set in
		// binding.apply below.
		binding.root.post {

			// Example: optimizedTime 3600 s, serviceTimeOptimized 600 s and waitingTime1 -300 give
			// 4500 s. Adding 4,500,000 ms to an 08:00 base gives a finish time of 09:15.
			val currentTimeTotalMillis = (optimizedTime + serviceTimeOptimized + abs(waitingTime1)) * 1000 + currentTimeMillis

			// In TIME mode the large text is the finish time with a day suffix and the small text
			// is distance. In any other mode the roles swap: the large text is the distance and
			// the small text is the finish label with a bare time (isDistance = true).
			if (route.directionMode == OptimizationMode.TIME) {
				// route.startedAt must be non-null; getEta counts calendar days from it to the
				// finish time.
				binding.textOptimizedTime.text = getEta(false, currentTimeTotalMillis, route.startedAt!!.time, is24HourFormat)
				if (HawkManager.showMiles) {
					// 0.000621371 converts meters to miles; 16093 m formats as 10.0. String.format
					// uses the default locale, so the decimal separator may be a comma.
					val distance = String.format("%.1f", optimizedDistance * 0.000621371)
					binding.textOptimizedDistance.text = distance + getString(R.string.enums_distance_mi)
				} else {
					val distance = String.format("%.1f", optimizedDistance.toDouble() / 1000)
					binding.textOptimizedDistance.text = distance +  getString(R.string.enums_distance_km)
				}
				// With issues, the distance text is replaced by the count in red and errorField is
				// shown, because the optimized card is the one selected at start.
				if (optimizedRouteIssues != 0){
					binding.textOptimizedDistance.text = resources.getQuantityString(R.plurals.route_number_of_issues_issues, optimizedRouteIssues, optimizedRouteIssues)
					binding.textOptimizedDistance.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
					binding.errorField.visibility = View.VISIBLE
				}

			} else {
				binding.textOptimizedDistance.text = getString(R.string.optimization_finish) + " " + getEta(true, currentTimeTotalMillis, route.startedAt!!.time, is24HourFormat)
				binding.textOptimizedTime.text = getDistance(if (HawkManager.showMiles) String.format("%.1f", optimizedDistance * 0.000621371) else String.format("%.1f", optimizedDistance.toDouble() / 1000))
				if (optimizedRouteIssues != 0){
					binding.textOptimizedDistance.text = resources.getQuantityString(R.plurals.route_number_of_issues_issues, optimizedRouteIssues, optimizedRouteIssues)
					binding.textOptimizedDistance.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
					binding.errorField.visibility = View.VISIBLE
				} }
		}
		// Mirrors the block above for the current card but leaves errorField alone; the card tap
		// handlers set errorField when the current card is chosen.
		binding.root.post {
			val currentTimeTotalMillis = (currentTime + serviceTimeCurrent + abs(waitingTime2)) * 1000 + currentTimeMillis
			if (route.directionMode == OptimizationMode.TIME) {
				binding.textCurrentTime.text = getEta(false, currentTimeTotalMillis, route.startedAt!!.time, is24HourFormat)
				if (HawkManager.showMiles){
					val distance = String.format("%.1f", currentDistance * 0.000621371)
					binding.textCurrentDistance.text = distance + getString(R.string.enums_distance_mi)
				} else {
					val distance = String.format("%.1f", currentDistance.toDouble() / 1000)
					binding.textCurrentDistance.text = distance +  getString(R.string.enums_distance_km)
				}
				if (currentRouteIssues != 0){
					binding.textCurrentDistance.text = resources.getQuantityString(R.plurals.route_number_of_issues_issues, currentRouteIssues, currentRouteIssues)
					binding.textCurrentDistance.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
				}
			 }
			else {
				binding.textCurrentDistance.text = getString(R.string.optimization_finish) + " " + getEta(true, currentTimeTotalMillis, route.startedAt!!.time, is24HourFormat)
				binding.textCurrentTime.text = getDistance(if (HawkManager.showMiles) String.format("%.1f", currentDistance * 0.000621371) else String.format("%.1f", currentDistance.toDouble() / 1000))
				if (currentRouteIssues != 0){
					binding.textCurrentDistance.text = resources.getQuantityString(R.plurals.route_number_of_issues_issues, currentRouteIssues, currentRouteIssues)
					binding.textCurrentDistance.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
				}
			}
		}
		binding.root.post {
			// Unlike the other totals, this one stays in seconds; the next line multiplies it by
			// 1000 itself.
			val currentTimeTotalMillisOptimized = optimizedTime + serviceTimeOptimized + abs(waitingTime1)
			val currentTimeTotalMillisCurrent = (currentTime + serviceTimeCurrent + abs(waitingTime2)) * 1000 + currentTimeMillis
			// Time saved by the optimized route, in seconds
			val timeInMillisDifference = (currentTimeTotalMillisCurrent - (currentTimeMillis + currentTimeTotalMillisOptimized * 1000)) / 1000

			val timeDifference = formatter.secondToHourMinuteString(timeInMillisDifference.toInt())

			// Meters; positive means the optimized route is shorter.
			val distanceDifference = currentDistance.toDouble() - optimizedDistance

			val stringDistance: String = if (HawkManager.showMiles) {
				val distance = String.format("%.1f", distanceDifference * 0.000621371)
				distance + getString(R.string.enums_distance_mi)
			} else {
				val distance = String.format("%.1f", distanceDifference / 1000)
				distance + getString(R.string.enums_distance_km)
			}

			// Integer division makes the test "at least 60 s saved". Both values show when
			// distance and at least a minute are saved. Only distance shows when under a minute is
			// saved, and only time shows when the route is longer but faster. Any other case,
			// including a distance difference of exactly 0, hides the whole field.
			if (distanceDifference > 0 && timeInMillisDifference / 60 >= 1){
				binding.saveTime.text = timeDifference
				binding.saveDistanceText.text = stringDistance
			} else if (distanceDifference > 0 && timeInMillisDifference / 60 < 1){
				binding.saveTime.visibility = View.GONE
				binding.andText.visibility = View.GONE
				binding.saveDistanceText.text = stringDistance
			} else if (distanceDifference < 0 && timeInMillisDifference / 60 >= 1){
				binding.saveTime.text = timeDifference
				binding.saveTime.visibility = View.VISIBLE
				binding.andText.visibility = View.GONE
				binding.saveDistanceText.visibility = View.GONE
			} else {
				binding.saveTimeAndDistanceField.visibility = View.GONE
			}
		}

		// These colors reproduce the same two highlight states that the card taps switch between.
		val colorWhite = ContextCompat.getColor(requireContext(), R.color.staticWhite)
		val colorSecondaryTextColor = ContextCompat.getColor(requireContext(), R.color.secondaryTextColor)
		val optimizationSheetColor = ContextCompat.getColorStateList(requireContext(), R.color.optimizationSheetColor)
		val optimizationMainTextColor = ContextCompat.getColorStateList(requireContext(), R.color.optimizationMainTextColor)
		val white = ContextCompat.getColorStateList(requireContext(), R.color.white)
		val colorYellow = ContextCompat.getColor(requireContext(), R.color.colorYellow)

		binding.apply {

			mainCurrentField.backgroundTintList = white
			textCurrent.setTextColor(colorSecondaryTextColor)
			textCurrentTime.setTextColor(optimizationMainTextColor)
			textCurrentDistance.setTextColor(colorSecondaryTextColor)

			mainOptimizedField.backgroundTintList = optimizationSheetColor
			textOptimized.setTextColor(colorWhite)
			textOptimizedTime.setTextColor(colorYellow)
			textOptimizedDistance.setTextColor(colorWhite)

			optimizedIcon.setColorFilter(colorWhite)
			currentIcon.setColorFilter(colorSecondaryTextColor)

			dismissBtn.onClick {
				dismiss()
			}
			// Reports which card is selected, then closes the sheet.
			fixBtn.onClick {
				if (isOptimizedRoute){
					listener?.onClickFixButton(true)
				} else {
					listener?.onClickFixButton(false)
				}
				dismiss()
			}
			// Routes with more than 15 jobs need a subscription. With one, the chosen route's
			// option errors are appended to stepOptimizedSelectedErrorsList before the choice is
			// reported. Without one, onCallSubscription fires and the sheet stays open. With 15 or
			// fewer jobs, the choice is reported and no errors are copied. A null routeCopy just
			// dismisses.
			doneBtn.onClick {
				val jobs = viewModel.routeCopy?.jobs()?.size
				if (jobs != null) {
					if (jobs > 15){
						if (HawkManager.subscription) {
							if (isOptimizedRoute){
								viewModel.stepOptimizedSelectedErrorsList.addAll(viewModel.stepOptimizedOptionErrorsList)
							} else {
								viewModel.stepOptimizedSelectedErrorsList.addAll(viewModel.stepCurrentOptionErrorsList)
							}
							listener?.onClickButton(isOptimizedRoute)
							dismiss()
						} else {
							listener?.onCallSubscription()
						}
					} else {
						listener?.onClickButton(isOptimizedRoute)
						dismiss()
					}
				} else {
					dismiss()
				}
			}
			// Selects the current card. Distance text colors change only for routes without
			// issues, so red issue text stays red.
			mainCurrentField.onClick {
				isOptimizedRoute = false
				mainCurrentField.backgroundTintList = optimizationSheetColor
				textCurrent.setTextColor(colorWhite)
				textCurrentTime.setTextColor(colorWhite)
				mainOptimizedField.backgroundTintList = white
				textOptimized.setTextColor(colorSecondaryTextColor)
				textOptimizedTime.setTextColor(optimizationMainTextColor)

				optimizedField.visibility = View.GONE
				currentField.visibility = View.VISIBLE

				optimizedIcon.setColorFilter(colorSecondaryTextColor)
				currentIcon.setColorFilter(colorWhite)

				if (optimizedRouteIssues == 0){
					textOptimizedDistance.setTextColor(colorSecondaryTextColor)
				}
				if (currentRouteIssues == 0){
					textCurrentDistance.setTextColor(colorWhite)
					errorField.visibility = View.GONE
				} else {
					errorField.visibility = View.VISIBLE
				}
			}

			// The inverse of the current-card handler, restoring the initial highlight.
			mainOptimizedField.onClick {
				isOptimizedRoute = true
				mainCurrentField.backgroundTintList = white
				textCurrent.setTextColor(colorSecondaryTextColor)
				textCurrentTime.setTextColor(optimizationMainTextColor)
				mainOptimizedField.backgroundTintList = optimizationSheetColor
				textOptimized.setTextColor(colorWhite)
				textOptimizedTime.setTextColor(colorYellow)

				optimizedField.visibility = View.VISIBLE
				currentField.visibility = View.GONE

				optimizedIcon.setColorFilter(colorWhite)
				currentIcon.setColorFilter(colorSecondaryTextColor)

				if (optimizedRouteIssues == 0){
					errorField.visibility = View.GONE
					textOptimizedDistance.setTextColor(colorWhite)
				} else {
					errorField.visibility = View.VISIBLE
				}
				if (currentRouteIssues == 0){
					textCurrentDistance.setTextColor(colorSecondaryTextColor)
				}
			}
		}
	}

	/**
	 * Formats in the device's default time zone, as do all finish times here.
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun convertTimeInMillisToHHmm(timeInMillis: Long): String {
		val date = Date(timeInMillis)
		val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
		return sdf.format(date)
	}

	/**
	 * The am/pm marker is uppercased with Locale.ROOT, so a case mapping specific to the default
	 * locale does not apply.
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	fun convertTimeInMillisTo12Hour(timeInMillis: Long): String {
		val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
		val date = timeInMillis
		return sdf.format(date).uppercase(Locale.ROOT)
	}

	/**
	 * Builds a time string, an optional superscript "+N" day offset and a superscript finish
	 * label. N is the number of calendar days from timeInMillis2 to timeInMillis. Example: a start
	 * at 22:00 and a finish at 01:30 the next day gives "+1".
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	private fun getEta(isDistance: Boolean, timeInMillis: Long, timeInMillis2: Long, is24HourFormat: Boolean): CharSequence {
		val context = requireContext()
		val customFont: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_regular)
		var customFontSpan: TypefaceSpan? = null
		if (customFont != null) {
			// Subclassing the family-name constructor and overriding both draw and measure lets a
			// resource font apply, with width measured in the same font that is drawn.
			customFontSpan = object : TypefaceSpan("") {
				override fun updateDrawState(ds: TextPaint) {
					applyCustomTypeFace(ds, customFont)
				}

				override fun updateMeasureState(paint: TextPaint) {
					applyCustomTypeFace(paint, customFont)
				}

				private fun applyCustomTypeFace(paint: android.graphics.Paint, tf: android.graphics.Typeface) {
					paint.typeface = tf
				}
			}
		}

		val difference = getDayDifference(timeInMillis, timeInMillis2)
		val fullTimeString = if (is24HourFormat){
			convertTimeInMillisToHHmm(timeInMillis)
		} else {
			convertTimeInMillisTo12Hour(timeInMillis)
		}
		val timeSpan = SpannableString(fullTimeString)

		val dayDifference = SpannableString("+${difference}")
		// The suffix is half size and superscript. Because ascent is negative, adding 0.3 of it
		// lifts the suffix further: an ascent of -20 px moves it up another 6 px.
		dayDifference.setSpan(RelativeSizeSpan(0.5f), 0, dayDifference.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		dayDifference.setSpan(SuperscriptSpan(), 0, dayDifference.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		dayDifference.setSpan(object : MetricAffectingSpan() {
			override fun updateDrawState(paint: TextPaint) {
				paint.baselineShift += (paint.ascent() * 0.3f).toInt()
			}

			override fun updateMeasureState(paint: TextPaint) {
				paint.baselineShift += (paint.ascent() * 0.3f).toInt()
			}
		}, 0, dayDifference.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		if (customFontSpan != null) {
			dayDifference.setSpan(customFontSpan, 0, dayDifference.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}

		val etaString = getString(R.string.optimization_finish_time)
		var timeSpan2: CharSequence = etaString
		var newCustomFontSpan: TypefaceSpan? = null
		if (customFont != null) {
			newCustomFontSpan = object : TypefaceSpan("") {
				override fun updateDrawState(ds: TextPaint) {
					applyCustomTypeFace(ds, customFont)
				}

				override fun updateMeasureState(paint: TextPaint) {
					applyCustomTypeFace(paint, customFont)
				}

				private fun applyCustomTypeFace(paint: android.graphics.Paint, tf: android.graphics.Typeface) {
					paint.typeface = tf
				}
			}
		}

		timeSpan2 = SpannableString(timeSpan2)
		timeSpan2.setSpan(RelativeSizeSpan(0.6f), 0, timeSpan2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		timeSpan2.setSpan(SuperscriptSpan(), 0, timeSpan2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		// Here -0.5 times the (negative) ascent lowers the label by half an ascent, offsetting
		// part of the superscript lift.
		timeSpan2.setSpan(object : MetricAffectingSpan() {
			override fun updateDrawState(paint: TextPaint) {
				paint.baselineShift += (paint.ascent() * -0.5f).toInt()
			}

			override fun updateMeasureState(paint: TextPaint) {
				paint.baselineShift += (paint.ascent() * -0.5f).toInt()
			}
		}, 0, timeSpan2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		if (newCustomFontSpan != null) {
			timeSpan2.setSpan(newCustomFontSpan, 0, timeSpan2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}

		// In distance mode only the time is returned, with no suffix or label. Otherwise the
		// suffix appears only when the finish falls on a different calendar day.
		return if (difference != 0) {
			if (isDistance){
				TextUtils.concat(
					timeSpan
				)
			} else {
				TextUtils.concat(
					timeSpan,
					dayDifference,
					" ",
					timeSpan2
				)
			}
		} else {
			if (isDistance){
				TextUtils.concat(
					timeSpan
				)
			} else {
				TextUtils.concat(
					timeSpan,
					" ",
					timeSpan2
				)
			}
		}
	}

	/**
	 * Returns the number followed by the unit in smaller raised text and the medium font. For
	 * example, "12.3" becomes "12.3 km", with "km" styled.
	 */
	private fun getDistance(distance: String): CharSequence {
		val context = requireContext()
		val customFont: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_medium)
		var customFontSpan: TypefaceSpan? = null
		if (customFont != null) {
			customFontSpan = object : TypefaceSpan("") {
				override fun updateDrawState(ds: TextPaint) {
					applyCustomTypeFace(ds, customFont)
				}

				override fun updateMeasureState(paint: TextPaint) {
					applyCustomTypeFace(paint, customFont)
				}

				private fun applyCustomTypeFace(paint: android.graphics.Paint, tf: android.graphics.Typeface) {
					paint.typeface = tf
				}
			}
		}

		val timeSpan = SpannableString(distance)

		val etaString = if (HawkManager.showMiles) {
			SpannableString(getString(R.string.enums_distance_mi))
		} else {
			SpannableString(getString(R.string.enums_distance_km))
		}

		etaString.setSpan(RelativeSizeSpan(0.6f), 0, etaString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		etaString.setSpan(SuperscriptSpan(), 0, etaString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		etaString.setSpan(object : MetricAffectingSpan() {
			override fun updateDrawState(paint: TextPaint) {
				paint.baselineShift += (paint.ascent() * -0.5f).toInt()
			}

			override fun updateMeasureState(paint: TextPaint) {
				paint.baselineShift += (paint.ascent() * -0.5f).toInt()
			}
		}, 0, etaString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		if (customFontSpan != null) {
			etaString.setSpan(customFontSpan, 0, etaString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}

		return TextUtils.concat(
			timeSpan,
			" ",
			etaString
		)
	}

	/**
	 * Decodes the route JSON from viewModel.currentRoute. When that has no data, it first copies
	 * HawkManager.activeRoute into the view model and decodes that instead. The !! throws if
	 * neither source holds data.
	 */
	private fun getCurrentRoute(): Route{
		val json = GsonUtils.getJson()
		val dto: RouteDTO
		val route: Route
		val currentRoute = viewModel.currentRoute

		if (currentRoute?.data == null) {
			viewModel.currentRoute = HawkManager.activeRoute

			json.serializersModule
			dto = json.decodeFromString(RouteDTO.serializer(), HawkManager.activeRoute?.data!!)
			route = RouteDTO.fromRouteDTO(dto)

		} else {

			json.serializersModule
			dto =
				json.decodeFromString(RouteDTO.serializer(), currentRoute.data!!)
			route = RouteDTO.fromRouteDTO(dto)

		}

		return route
	}

	@RequiresApi(Build.VERSION_CODES.O)
	fun getDayDifference(timeInMillis1: Long, timeInMillis2: Long): Int {
		val zoneId = ZoneId.systemDefault()

		// Convert the first timestamp (timeInMillis1) to LocalDate
		val instant1 = Instant.ofEpochMilli(timeInMillis1)
		val localDate1 = instant1.atZone(zoneId).toLocalDate()

		// Convert the second timestamp (timeInMillis2) to LocalDate
		val instant2 = Instant.ofEpochMilli(timeInMillis2)
		val localDate2 = instant2.atZone(zoneId).toLocalDate()

		// Calculate the difference between the two LocalDates
		val daysBetween = java.time.temporal.ChronoUnit.DAYS.between(localDate2, localDate1)

		// Return the difference in days
		return daysBetween.toInt()
	}

	/**
	 * Callbacks to the host: the route choice, a subscription prompt, dismissal, and the fix
	 * request.
	 */
	interface OnClickButton {
		fun onClickButton(isOptimized: Boolean)
		fun onCallSubscription()
		fun onDismissOptimization()
		fun onClickFixButton(isOptimized: Boolean)
	}

	/**
	 * Fires for every dismissal, including each dismiss() call in this class, so the host hears
	 * about every close.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		listener?.onDismissOptimization()
	}
	/**
	 * The posted blocks and click handlers read binding, so none may run after this point.
	 */
	override fun onDestroy() {
		super.onDestroy()
		_binding = null
	}

	companion object {
		/**
		 * The listener is assigned directly, while the numeric values go into the Bundle so they
		 * survive the fragment being recreated.
		 */
		@RequiresApi(Build.VERSION_CODES.O)
		fun newInstance(serviceTime: Long, serviceTimeCurrent: Int, serviceTimeOptimized: Int, optimizedRouteIssues: Int, currentRouteIssues: Int, waitingTime1: Long, waitingTime2: Long, listener: OnClickButton): OptimizationFragment {
			val fragment = OptimizationFragment()
			val args = Bundle()
			fragment.listener = listener

			args.putLong(ARG_SERVICE_TIME, serviceTime)
			args.putInt(ARG_SERVICE_TIME_CURRENT, serviceTimeCurrent)
			args.putInt(ARG_SERVICE_TIME_OPTIMIZED, serviceTimeOptimized)
			args.putInt(ARG_OPTIMIZED_ROUTE_ISSUES, optimizedRouteIssues)
			args.putInt(ARG_CURRENT_ROUTE_ISSUES, currentRouteIssues)
			args.putLong(ARG_WAITING_TIME1, waitingTime1)
			args.putLong(ARG_WAITING_TIME2, waitingTime2)

			fragment.arguments = args
			return fragment
		}

		/**
		 * Bundle keys shared by newInstance and onCreate; a rename must change both sides
		 * together.
		 */
		private const val ARG_SERVICE_TIME = "serviceTime"
		private const val ARG_SERVICE_TIME_CURRENT = "serviceTimeCurrent"
		private const val ARG_SERVICE_TIME_OPTIMIZED = "serviceTimeOptimized"
		private const val ARG_OPTIMIZED_ROUTE_ISSUES = "optimizedRouteIssues"
		private const val ARG_CURRENT_ROUTE_ISSUES = "currentRouteIssues"
		private const val ARG_WAITING_TIME1 = "waitingTime1"
		private const val ARG_WAITING_TIME2 = "waitingTime2"
	}
}
