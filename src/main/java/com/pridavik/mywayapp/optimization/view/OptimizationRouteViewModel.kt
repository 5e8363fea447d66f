/*
 * Compares a route's current order with an optimized order taken from an optimization response,
 * and builds two rows for the UI to choose between. setup must run first: it fills the lateinit
 * current and optimized routes, then either builds the rows or applies the current route straight
 * away. uiModel always holds [current, optimized], and the click handlers read the selection from
 * those rows' isSelected flags. The done, fix and update actions run repository calls inside
 * launch and report what happened through the Event types. The top-level helpers load a font and
 * wrap a Typeface in a span.
 */
package com.pridavik.mywayapp.optimization.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseViewModel
import com.pridavik.mywayapp.common.view.UIEvent
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.withEtaRecalculated
import com.pridavik.mywayapp.route.IAccessController
import com.pridavik.mywayapp.route.IRouteRepository
import com.pridavik.mywayapp.route.MainFragment
import com.pridavik.mywayapp.route.RouteUiModel
import com.pridavik.mywayapp.route.TextModel
import com.pridavik.mywayapp.utils.asColorRes
import com.pridavik.mywayapp.utils.asPluralRes
import com.pridavik.mywayapp.utils.asRes
import com.pridavik.mywayapp.utils.date.IDatesFormatter
import com.pridavik.mywayapp.utils.date.is24HourFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the simple class name of MainFragment, which is a nullable String.
 */
val TAG = MainFragment::class.simpleName

/**
 * Returns ResourcesCompat's nullable result unchanged, so it can be passed directly to span.
 */
fun Context.font(fontRes: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontRes)
}

// Span that draws and measures text with the given typeface; null when no typeface is given
fun span(customFont: Typeface?) = when (customFont) {
    null -> null
    else -> object : TypefaceSpan("") {
        // Both overrides set the typeface, so the width measured for layout matches the glyphs
        // that are drawn.
        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, customFont)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, customFont)
        }

        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            paint.typeface = tf
        }
    }
}

@HiltViewModel
class OptimizationRouteViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val routeRepository: IRouteRepository,
    private val accessController: IAccessController,
    private val dateFormatter: IDatesFormatter
) : BaseViewModel() {

    /**
     * Starts true; prepareUiModels sets it to whether the optimized row is selected.
     */
    val optimizedFieldVisible = MutableStateFlow(true)

    /**
     * Starts true; prepareUiModels sets it to hasErrors of whichever route is selected.
     */
    val fixButtonVisible = MutableStateFlow(true)

    private var response: OptimizationMainResponse? = null
    val uiModel = MutableStateFlow(listOf<RouteUiModel>())

    /**
     * Both are lateinit, so any method that reads them before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var current: Route
    private lateinit var optimized: Route

    /**
     * A null routes list throws. The mapped list is destructured by position: element 0 becomes
     * optimized and element 1 becomes current, and a list shorter than two throws. With
     * isReoptimized the rows are built with optimized selected; otherwise the current route is
     * saved at once.
     */
    fun setup(optimizedResponse: OptimizationMainResponse, route: Route, isReoptimized: Boolean) {
        val routes = optimizedResponse.routes ?: run {
            throw IllegalStateException("Wtf, optimized routes should have routes")
        }
        this.response = optimizedResponse
        val (optimized, current) = routes.map { it.applyTo(route) }
        this.current = current
        this.optimized = optimized
        if (isReoptimized) {
            prepareUiModels(false)
        } else {
            updateAndStartRoute()
        }
    }

    fun onFixBtnClick() {
        // The last row is the optimized one, so its flag picks the route; an empty list, as after
        // dismiss, does nothing.
        val lastModel = uiModel.value.lastOrNull() ?: return
        val selectedRoute =
            if (lastModel.isSelected) optimized else current

        launch {
            routeRepository.clearAllDirection(selectedRoute)
            emit(Event.Dismiss)
        }
    }

    fun onDoneBtnClick() {
        // An empty list makes the comparison false, so the current route is chosen.
        val isOptimized = uiModel.value.lastOrNull()?.isSelected == true
        val chosenRoute = if (isOptimized) optimized else current
        launch {
            // A restricted route emits ShowSubscriptions and nothing is saved.
            if (accessController.isRestricted(chosenRoute)) {
                emit(Event.ShowSubscriptions)
                return@launch
            }
            // Steps whose error code is 101 are moved to the end and marked skipped, and all other
            // steps keep their order. For example, A, B(101), C becomes A, C, B-skipped, and the
            // ETA is recalculated on that new order.
            val (persisted, removed) = chosenRoute.steps
                .partition { it.error?.code != 101 }
            val steps = persisted + removed.map { it.skipped() }
            val updatedRoute = chosenRoute.deepCopy(steps = steps).withEtaRecalculated()

            routeRepository.applyOptimized(updatedRoute)
            emit(Event.StartRoute)
        }
    }

    /**
     * Runs the same save as onDoneBtnClick but always on current. It emits CheckFreeStops instead
     * of ShowSubscriptions when restricted, and UpdateRoute after saving.
     */
    fun updateAndStartRoute() {
        launch {
            if (accessController.isRestricted(current)) {
                emit(Event.CheckFreeStops)
                return@launch
            }
            val (persisted, removed) = current.steps
                .partition { it.error?.code != 101 }
            val steps = persisted + removed.map { it.skipped() }

            val optimizedWithFreeStops = current.deepCopy(steps = steps).withEtaRecalculated()

            routeRepository.applyOptimized(optimizedWithFreeStops)
            emit(Event.UpdateRoute)
        }
    }

    fun onDismissClicked() {
        // With the list cleared, the later click handlers return early.
        uiModel.value = emptyList()
        emit(Event.Dismiss)
    }

    /**
     * A tap on the row that is already selected changes nothing; otherwise the rows are rebuilt
     * with the optimized row selected.
     */
    fun onOptimizedClicked() {
        val lastModel = uiModel.value.lastOrNull() ?: return
        if (lastModel.isSelected) {
            return
        } else {
            prepareUiModels(false)
        }
    }

    fun onCurrentClicked() {
        // Unlike the other handlers, this reads the first row, which is the current one.
        val firstModel = uiModel.value.firstOrNull() ?: return
        if (firstModel.isSelected) {
            return
        } else {
            prepareUiModels(true)
        }
    }

    /**
     * eta.time is in milliseconds, and dividing by 1000 gives seconds saved. For example, a
     * current ETA 20 minutes after the optimized one gives 1,200,000 / 1000 = 1200. A null ETA on
     * either route throws.
     */
    fun saveTimeResult(): String =
        ((current.eta!!.time - optimized.eta!!.time) / 1000).let {
            dateFormatter.secondToHourMinuteString(it)
        }

    /**
     * The result is positive when the optimized route is shorter.
     */
    fun saveDistanceResult(): String =
        (current.totalDistance - optimized.totalDistance)
            .let { dateFormatter.distanceWithUnitsString(it) }

    private fun prepareUiModels(isCurrentSelected: Boolean) {
        // The current route's mode decides the layout of both rows.
        val isDistance = current.directionMode == OptimizationMode.DISTANCE

        val isOptimizedSelected = isCurrentSelected.not()

        val is24HourFormat = appContext.is24HourFormat()

        //Logic for formatting data
        val currentEstimationFormatted =
            EstimationFormatted(appContext, current, isDistance, is24HourFormat)
        val optimizedEstimationFormatted =
            EstimationFormatted(appContext, optimized, isDistance, is24HourFormat)

        val currentEtaStringRes = currentEstimationFormatted.formattedEta()
        val currentDistanceStringRes = currentEstimationFormatted.formattedDistance()

        val optimizedEtaStringRes = optimizedEstimationFormatted.formattedEta()
        val optimizedDistanceStringRes = optimizedEstimationFormatted.formattedDistance()

        //Current Item
        val currentIcon = R.drawable.list_sort_desc2x

        val currentTitle = TextModel(
            text = R.string.optimization_current_item.asRes(),
            color = isCurrentSelected
                .let {
                    if (it) {
                        R.color.staticWhite
                    } else {
                        R.color.secondaryTextColor
                    }
                }
                .asColorRes()
        )

        // In distance mode the headline is the distance and the details line shows the finish
        // time; in time mode the two swap.
        val currentFormattedEta = when (isDistance) {
            true -> currentDistanceStringRes.asRes()
            false -> currentEtaStringRes.asRes()
        }

        val currentEta = TextModel(
            text = currentFormattedEta,
            color = isCurrentSelected
                .let {
                    if (it) {
                        R.color.staticWhite
                    } else {
                        R.color.optimizationMainTextColor
                    }
                }
                .asColorRes()
        )

        val currentDetails = when (isDistance) {
            true -> TextModel(
                text = R.string.optimization_finish.asRes(
                    arrayOf(currentEtaStringRes.toString())
                ),
                color = isCurrentSelected
                    .let {
                        if (it) {
                            R.color.staticWhite
                        } else {
                            R.color.secondaryTextColor
                        }
                    }
                    .asColorRes()
            )
            false -> TextModel(
                text = currentDistanceStringRes.asRes(),
                color = isCurrentSelected
                    .let {
                        if (it) {
                            R.color.staticWhite
                        } else {
                            R.color.secondaryTextColor
                        }
                    }
                    .asColorRes()
            )
        }

        // Only the selected row gets the sheet background; the other stays transparent.
        val currentBackground = isCurrentSelected
            .let {
                if (it) {
                    R.color.optimizationSheetColor
                } else {
                    R.color.transparent
                }
            }
            .asColorRes()

        val currentUiModel = RouteUiModel(
            current,
            currentIcon,
            currentTitle,
            currentEta,
            currentDetails,
            currentBackground,
            isCurrentSelected,
            issueMessage(current)
        )

        //Optimized Item
        val optimizedIcon = R.drawable.rabbit2x

        val optimizedTitle = TextModel(
            text = R.string.optimization_optimized_item.asRes(),
            color = isOptimizedSelected
                .let {
                    if (it) {
                        R.color.staticWhite
                    } else {
                        R.color.optimizationMainTextColor
                    }
                }
                .asColorRes()
        )

        val optimizedFormattedEta = when (isDistance) {
            true -> optimizedDistanceStringRes.asRes()
            false -> optimizedEtaStringRes.asRes()
        }

        val optimizedEta = TextModel(
            text = optimizedFormattedEta,
            color = isOptimizedSelected
                .let {
                    // The optimized headline turns yellow when selected, while the current
                    // headline turns white.
                    if (it) {
                        R.color.colorYellow
                    } else {
                        R.color.optimizationMainTextColor
                    }
                }
                .asColorRes()
        )

        val optimizedDetails = when (isDistance) {
            true -> TextModel(
                text = R.string.optimization_finish.asRes(
                    arrayOf(optimizedEtaStringRes.toString())
                ),
                color = isOptimizedSelected
                    .let {
                        if (it) {
                            R.color.staticWhite
                        } else {
                            R.color.secondaryTextColor
                        }
                    }
                    .asColorRes()
            )
            false -> TextModel(
                text = optimizedDistanceStringRes.asRes(),
                color = isOptimizedSelected
                    .let {
                        if (it) {
                            R.color.staticWhite
                        } else {
                            R.color.secondaryTextColor
                        }
                    }
                    .asColorRes()
            )
        }

        val optimizedBackground = isOptimizedSelected
            .let {
                if (it) {
                    R.color.optimizationSheetColor
                } else {
                    R.color.transparent
                }
            }
            .asColorRes()

        // isSelected is the inverse of isCurrentSelected, so exactly one row is selected.
        val optimizedUiModel = RouteUiModel(
            optimized,
            optimizedIcon,
            optimizedTitle,
            optimizedEta,
            optimizedDetails,
            optimizedBackground,
            isCurrentSelected.not(),
            issueMessage(optimized)
        )

        optimizedFieldVisible.value = isCurrentSelected.not()
        if (isCurrentSelected.not()) fixButtonVisible.value = optimized.hasErrors
        else fixButtonVisible.value = current.hasErrors
        // The order [current, optimized] is what onCurrentClicked (first row) and the other
        // handlers (last row) rely on.
        uiModel.value = listOf(currentUiModel, optimizedUiModel)
    }

    /**
     * Builds a red plural message from countOfErrors, for example "3 issues" when the count is 3;
     * it returns null when the route has no errors.
     */
    private fun issueMessage(route: Route): TextModel? = if (route.hasErrors) {
        val issuesMessage = R.plurals.route_number_of_issues_issues.asPluralRes(
            pluralValue = route.countOfErrors,
            args = arrayOf(route.countOfErrors.toString())
        )
        TextModel(issuesMessage, R.color.colorRed.asColorRes())
    } else {
        null
    }

    /**
     * One-off signals the screen reacts to: dismissing, opening subscriptions, checking free
     * stops, or updating or starting the route.
     */
    sealed class Event : UIEvent {
        object ShowSubscriptions : Event()
        object Dismiss : Event()
        object UpdateRoute : Event()
        object CheckFreeStops : Event()
        object StartRoute : Event()
    }
}
