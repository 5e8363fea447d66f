/*
 * Holds the state and user actions of the active route screen. It reads the active route from the
 * route repository and sends each edit back to the repository in a coroutine. Results reach the
 * screen as one-off Event values, StateFlow fields and channels. Optimization goes through
 * optimize(): it updates or removes the supporting stop, builds a request from the route and calls
 * the optimization use case, while state moves from IDLE to OPTIMIZING, then to LONG_OPTIMIZING
 * after ten seconds, and back to IDLE. Most stop edits first check the route's current value, and
 * a completed route gets ShowEditDialog instead of a change.
 */
package com.pridavik.mywayapp.route

import android.content.Context
import android.location.Location
import android.telephony.TelephonyManager
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridavik.mywayapp.auth.registration.RegistrationUseCase
import com.pridavik.mywayapp.common.view.BaseViewModel
import com.pridavik.mywayapp.common.view.UIEvent
import com.pridavik.mywayapp.contact.PersonContacts
import com.pridavik.mywayapp.db.entities.Placemark
import com.pridavik.mywayapp.db.entities.SavedPlace
import com.pridavik.mywayapp.exportRoute.PdfManifestExportController
import com.pridavik.mywayapp.exportRoute.useCase.ExportFileType
import com.pridavik.mywayapp.exportRoute.useCase.ExportRouteUseCase
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.TimeModelSerializer
import com.pridavik.mywayapp.models.route.enums.NavigationSource
import com.pridavik.mywayapp.models.route.enums.OptimizationMode
import com.pridavik.mywayapp.models.route.enums.RoadRestriction
import com.pridavik.mywayapp.models.route.enums.RoadSide
import com.pridavik.mywayapp.models.route.enums.Vehicle
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.isCompleted
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.FittingModeType
import com.pridavik.mywayapp.models.step.enums.StepState
import com.pridavik.mywayapp.models.step.enums.StepTaskKind
import com.pridavik.mywayapp.optimization.OptimizationRequestBuilder
import com.pridavik.mywayapp.optimization.useCases.OptimizeRouteUseCase
import com.pridavik.mywayapp.shareRoute.ShareRouteRepo
import com.pridavik.mywayapp.utils.Constants
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Hilt injects the dependencies; the application context serves the telephony lookup, the share
 * repository and the PDF export.
 */
@HiltViewModel
class RouteViewModel @Inject constructor(
  @ApplicationContext internal val appContext: Context,
  private val routeRepository: IRouteRepository,
  private val optimizeRouteUseCase: OptimizeRouteUseCase,
  private val exportRouteUseCase: ExportRouteUseCase,
  val preferences: IUserPreferences,
  private val accessController: IAccessController,
  private val registrationUseCase: RegistrationUseCase,
  private val metrics: IMetrics
) : BaseViewModel() {
  var optimizationMainResponse: OptimizationMainResponse? = null

  /**
   * Set by optimize() just before the request is sent, so it is the route that the result in
   * ShowOptimizeDialog belongs to.
   */
  var optimizationProcessRoute: Route? = null

  /**
   * Ten-second timer of the running optimization. It is cancelled when a result arrives or on
   * interruptOptimization, so a finished run does not switch to LONG_OPTIMIZING.
   */
  private var timeoutJob: Job? = null

  /**
   * A rendezvous channel: the send in exportRoute suspends until a collector of export takes the
   * name, type and body, and each result goes to one collector only.
   */
  private val _export = Channel<Triple<String, ExportFileType, ResponseBody>>()
  val export: Flow<Triple<String, ExportFileType, ResponseBody>> = _export.receiveAsFlow()

  /**
   * Receives the PDF file produced by exportManifest; it is internal, so code elsewhere in the
   * module can also send to it.
   */
  internal val _exportManifest = Channel<File>()
  val exportManifest: Flow<File> = _exportManifest.receiveAsFlow()

  /**
   * Holds the share text built by shareRouteAndNotify. Null means nothing is pending. Being a
   * StateFlow, it replays the last value to new collectors until clearShareEvent resets it.
   */
  private val _shareEvent = MutableStateFlow<String?>(null)
  val shareEvent = _shareEvent.asStateFlow()


  /**
   * Looked up once at construction; the !! makes construction fail if the system returns no
   * telephony service.
   */
  private val telephonyManager: TelephonyManager =
    appContext.getSystemService(TelephonyManager::class.java)!!


  /**
   * The repository's active route. Methods read .value for the current state, and the init block
   * follows its changes.
   */
  val route = routeRepository.activeRoute


  /**
   * Filled by loadAllRoutes with the repository's full list.
   */
  private val _allRoutes = MutableStateFlow(emptyList<Route>())


  val completedRoutesCount = routeRepository.completedRoutesCount
  val draftOrActiveRouteCount = routeRepository.draftOrActivesRouteCount
  val allRoutesCount = routeRepository.allRoutesSize


  /**
   * Flipped by editBtnClicked and cleared by prepareToStart.
   */
  private val _isEditing = MutableStateFlow(false)
  private val isEditing: StateFlow<Boolean> = _isEditing.asStateFlow()


  /**
   * Reset to Placemark.newEmpty(), not to null, by the clear methods below.
   */
  private val _newSelectedStop = MutableStateFlow<Placemark?>(null)
  val newSelectedStop: StateFlow<Placemark?> = _newSelectedStop.asStateFlow()


  /**
   * Starts with an empty placemark rather than null, so collectors always get a value.
   */
  private val _selectNewStop = MutableStateFlow(Placemark.newEmpty())
  val selectNewStop = _selectNewStop.asStateFlow()

  /**
   * Returns the flow itself, so callers collect edit mode rather than read a single value.
   */
  fun isEditing() = isEditing


  //<editor-fold desc="Route state">
  enum class OptimizationState {
    OPTIMIZING,
    LONG_OPTIMIZING,
    IDLE
  }

  /**
   * Written by optimize, interruptOptimization and cancelStarting.
   */
  internal val _state = MutableStateFlow(OptimizationState.IDLE)
  val state: StateFlow<OptimizationState> = _state.asStateFlow()

  private val _completedButtonVisibile = MutableStateFlow(false)
  val completedButtonVisibile: StateFlow<Boolean> = _completedButtonVisibile.asStateFlow()

  private val _letsGoButtonVisible = MutableStateFlow(false)
  val letsGoButtonVisible: StateFlow<Boolean> = _letsGoButtonVisible.asStateFlow()

  /**
   * The init block rewrites this on every route change, so any later hide or show holds only until
   * the active route next updates.
   */
  internal val _optimizeButtonVisible = MutableStateFlow(false)
  val optimizeButtonVisible: StateFlow<Boolean> = _optimizeButtonVisible.asStateFlow()

  private val _activeStopPanelVisible = MutableStateFlow(false)
  val activeStopPanelVisible: StateFlow<Boolean> = _activeStopPanelVisible.asStateFlow()

  /**
   * DEFAULT is used whenever the route is not active; the two ACTIVE values differ only in whether
   * the sheet is collapsed over an active stop.
   */
  enum class CurrentHeader {
    DEFAULT,
    ACTIVE,
    ACTIVE_COLLAPSED
  }

  private val _currentHeader = MutableStateFlow(CurrentHeader.DEFAULT)
  val currentHeader: StateFlow<CurrentHeader> = _currentHeader.asStateFlow()


  /**
   * Takes a BottomSheetBehavior state constant. For example, an active route with an active stop
   * at STATE_COLLAPSED shows the stop panel with ACTIVE_COLLAPSED, and the same route at
   * STATE_EXPANDED hides the panel and gives ACTIVE. A non-active route always gets DEFAULT, yet
   * the panel still shows if it is collapsed and has an active stop.
   */
  fun routeBottomSheetStateUpdated(state: Int) {
    val activeRoute = routeRepository.activeRoute.value
    _activeStopPanelVisible.value =
      state == BottomSheetBehavior.STATE_COLLAPSED && activeRoute.hasActiveStop
    _currentHeader.value = if (activeRoute.isActive) {
      if (state == BottomSheetBehavior.STATE_COLLAPSED && activeRoute.hasActiveStop)
        CurrentHeader.ACTIVE_COLLAPSED
      else
        CurrentHeader.ACTIVE
    } else {
      CurrentHeader.DEFAULT
    }
  }

  //</editor-fold>


  //<editor-fold desc="Route events">
  internal val _importedRoute = MutableStateFlow<Pair<Route?, Boolean>?>(null)
  /**
   * Null while nothing is loaded. Otherwise first is the downloaded route and second is true when
   * the download failed, as in (null, true).
   */
  val importedRoute: StateFlow<Pair<Route?, Boolean>?> = _importedRoute.asStateFlow()

  /**
   * Lets loadRoute and cancelImportingRoute stop an earlier download, so only one import runs at a
   * time.
   */
  private var importRouteJob: Job? = null

  /**
   * collectLatest drops the handling of an older route value as soon as a newer one arrives.
   */
  init {
    launch {
      route.collectLatest { activeRoute ->
        // Optimizing is offered while the route is still being planned
        _optimizeButtonVisible.value = activeRoute.isDraft
      }
    }
  }

  /**
   * The running optimization; optimize cancels it before starting another, so two results cannot
   * both open a dialog.
   */
  private var fetchJob: Job? = null

  fun goToStopDetails(step: Step) {
    emit(Event.ShowStepDetails(step))
  }

  fun startNavigation(step: Step) {
    emit(Event.NavigateToStep(step))
  }

  fun clearShareEvent() {
    _shareEvent.value = null
  }



  /**
   * The getter returns only this field. It starts as null whatever the route holds, while the
   * setter also persists the date asynchronously.
   */
  var departureTime: Date? = null
    set(date) {
      field = date
      launch { routeRepository.setScheduledDepartureTime(date) }
    }

  /**
   * The getter reads the route flow, but the setter writes through a coroutine, so a read right
   * after a set can still return the old mode.
   */
  var optimizationMode: OptimizationMode
    get() = route.value.directionMode
    set(optimizationMode) {
      launch { routeRepository.setOptimizationMode(optimizationMode) }
    }

  fun setRoadSide(roadSide: RoadSide) {
    launch {
      routeRepository.setRoadSide(roadSide)
    }
  }

  fun setAvoid(restrictions: List<RoadRestriction>) {
    // Copied before the coroutine runs, so later changes to a mutable list passed by the caller do
    // not alter what is stored.
    val avoid = restrictions.toList()
    launch {
      routeRepository.setRoadRestrictions(avoid)
    }
  }

  fun setVehicle(vehicle: Vehicle) {
    launch {
      routeRepository.setVehicle(vehicle)
    }
  }

  /**
   * Raises _isBusy on the main thread, stores the route on the IO dispatcher, clears _isBusy and
   * returns the first value of the pair returned by store.
   */
  suspend fun shareRoute(route: Route): String {
    withContext(Dispatchers.Main) {
      _isBusy.value = true
    }
    val code = withContext(Dispatchers.IO) {
      ShareRouteRepo(appContext).store(route)
    }.first
    withContext(Dispatchers.Main) {
      _isBusy.value = false
    }
    return code
  }

  /**
   * On success with both data and profile, it saves the tokens and profile fields through
   * HawkManager, starts metrics and access tracking under the profile id, then re-optimizes. A
   * success that lacks data or profile does nothing, and an error only clears _isBusy.
   */
  fun sendRegistration() {
    launch {
      when (val response = registrationUseCase.invoke()) {
        is Result.Success -> {
          val data = response.data
          val profile = data?.profile
          if (data != null && profile != null) {
            val userId = profile.id
            HawkManager.saveAccessToken(data.access_token)
            HawkManager.putAuthKey(data.auth_key)
            HawkManager.putProfileId(profile.id)
            HawkManager.putProfileName(profile.name)
            HawkManager.putProfileEmail(profile.email)
            metrics.startTracking(userId)
            accessController.identify(userId.toString())

            optimize(true)
          }
        }

        is Result.Error -> {
          _isBusy.value = false
        }

        else -> {}
      }
    }
  }


  /**
   * Tries the SIM country, then the network country, then the default locale, using the first
   * non-empty one. For example, an empty SIM value and network "de" check "DE", and the locale is
   * never read.
   */
  private fun isValidCountry(): Boolean {
    val simCountryIso = telephonyManager.simCountryIso?.uppercase() ?: ""
    if (simCountryIso.isNotEmpty()) {
      return isCountrySupported(simCountryIso)
    }
    val networkCountry = telephonyManager.networkCountryIso?.uppercase() ?: ""
    if (networkCountry.isNotEmpty()) {
      return isCountrySupported(networkCountry)
    }
    val locale = Locale.getDefault().getCountry().uppercase()
    return isCountrySupported(locale)
  }

  private fun isCountrySupported(countryCode: String): Boolean {
    return Constants.SUPPORTING_COUNTRIES_LIST.contains(countryCode)
  }

  /**
   * The two HawkManager flags are checked first, so the telephony lookup runs only when both are
   * false.
   */
  fun isSubscribedOrActiveCountry(): Boolean {
    return HawkManager.hereAutoSuggestion || HawkManager.subscription || isValidCountry()
  }


  fun sendNewSelectedAddress(stop: Placemark) {
    _newSelectedStop.value = stop
  }

  fun sendSelectedAddress(stop: Placemark) {
    _selectNewStop.value = stop
  }

  /**
   * Clears both placemark slots, while makeClearNewSelectedAddress clears only newSelectedStop.
   */
  fun makeClearSelectedAddress() {
    _selectNewStop.value = Placemark.newEmpty()
    _newSelectedStop.value = Placemark.newEmpty()
  }

  fun makeClearNewSelectedAddress() {
    _newSelectedStop.value = Placemark.newEmpty()
  }

  /**
   * True for both OPTIMIZING and LONG_OPTIMIZING.
   */
  fun isOptimizing(): Boolean {
    return listOf(OptimizationState.OPTIMIZING, OptimizationState.LONG_OPTIMIZING)
      .contains(state.value)
  }

  fun onMapClicked() {
    _letsGoButtonVisible.value = false
  }


  /**
   * The zone only shapes the ZonedDateTime; a Date is an instant, so null and any valid zone ID
   * give the same moment. ZoneId.of throws for an unknown ID.
   */
  fun getDateWithCustomOrDefaultTimeZone(customTimeZone: String? = null): Date {
    val timeZone = if (customTimeZone == null) ZoneId.systemDefault() else {
      ZoneId.of(customTimeZone)
    }
    val currentDateTime = ZonedDateTime.now(timeZone)
    return Date.from(currentDateTime.toInstant())
  }

  /**
   * Hides the "let's go" button and replaces any running optimization with a new one on the IO
   * dispatcher. isReOptimize asks the repository to re-plan from selectedStep, location feeds the
   * supporting stop, and the result is reported as ShowOptimizeDialog or ShowError.
   */
  fun optimize(
    isReOptimize: Boolean,
    location: Location? = null,
    selectedStep: Step? = null
  ) {

    _letsGoButtonVisible.value = false

    fetchJob?.cancel()
    fetchJob = launch(Dispatchers.IO) {

      // UI flags change on the main thread before the network work starts.
      withContext(Dispatchers.Main) {
        _state.value = OptimizationState.OPTIMIZING
        _optimizeButtonVisible.value = false
      }

      timeoutJob = launch {
        // A request that runs this long is shown as a long optimization
        delay(10_000)
        _state.value = OptimizationState.LONG_OPTIMIZING
      }
      var currentRoute = routeRepository.activeRoute.value

      // When location use is on and the start is completed, the supporting step is rebuilt from
      // location; otherwise any supporting step is removed. In both branches, reOptimize runs only
      // if isReOptimize is true and the start is still completed after that update. Otherwise the
      // route is sent as it is.
      val route = if (HawkManager.shouldUseLocation() && currentRoute.start.isCompleted()) {
        currentRoute = routeRepository.updateSupporting(Step.supportingFrom(location))
        if (isReOptimize && currentRoute.start.isCompleted()) {
          // The supporting step is taken from the updated route, so reOptimize gets the step just
          // written.
          val supporting = currentRoute.steps.firstOrNull { it.task.kind == StepTaskKind.Supporting }
          routeRepository.reOptimize(supporting, selectedStep)
        } else {
          currentRoute
        }
      } else {
        currentRoute = routeRepository.removeSupporting()
        if (isReOptimize && currentRoute.start.isCompleted()) {
          routeRepository.reOptimize(selectedStep = selectedStep)
        } else {
          currentRoute
        }
      }

      // A draft route gets startedAt from its scheduled departure, read in the start stop's time
      // zone, or from the current time. With no departure and no zone this is now in the system
      // zone. start!! throws if a draft has no start.
      if (route.isDraft) {
        val scheduledDepartureTime = route.scheduledDepartureTime
        val timeZone = route.start!!.task.placemark.timeZone

        val date = scheduledDepartureTime?.let {
          val date = with(TimeModelSerializer) { it.toDate2(timeZone?.name) }
          date
        } ?: getDateWithCustomOrDefaultTimeZone(timeZone?.name)

        route.startedAt = date
      }


      // Built after startedAt is set, so the builder sees the updated route object.
      val req = OptimizationRequestBuilder(route).buildOptimizationRequest(
        isReOptimize,
        selectedStep
      )


      optimizationProcessRoute = route
      val result = optimizeRouteUseCase.invoke(req)
      // The response has arrived, so the LONG_OPTIMIZING switch must not fire.
      timeoutJob?.cancel()
      // A null error code becomes 0 and a null message becomes an empty string.
      when (result) {
        is Result.Success -> {
          if (result.data != null) {
            emit(Event.ShowOptimizeDialog(result.data, isReOptimize))
          } else {
            // A success without data is reported as error code 0.
            emit(Event.ShowError(0, "No Data"))
          }
        }
        is Result.Error -> emit(Event.ShowError(result.errorCode ?: 0, result.message ?: ""))
        else -> {}
      }
      // Reached after any result. If the job is cancelled first, interruptOptimization sets IDLE
      // instead.
      _state.value = OptimizationState.IDLE
    }
  }

  /**
   * The fetch is cancelled at once. The timer cancel, the cancel notice and the IDLE reset follow
   * in a separate coroutine.
   */
  fun interruptOptimization() {
    fetchJob?.cancel()
    launch {
      timeoutJob?.cancel()
      emit(Event.ShowOptimizationCanceled)
      _state.value = OptimizationState.IDLE
    }
  }

  fun deleteStops(stopIds: Set<String>) {
    launch {
      routeRepository.deleteStops(stopIds)
    }
  }

  /**
   * After the repository marks the step active, the screen is asked whether to re-optimize from it
   * and then scrolls to it.
   */
  fun makeActive(step: Step) {
    launch {
      routeRepository.makeActive(step.id)
      emit(Event.ShowReoptimizeDialog(step))
      emit(Event.ScrollToActiveStop)
    }
  }

  fun loadAllRoutes() {
    launch {
      _allRoutes.value = routeRepository.getAllRoutes()
    }
  }

  /**
   * Waits for the share code, then publishes it inside a link string in shareEvent for the screen
   * to act on.
   */
  fun shareRouteAndNotify(route: Route) {
    launch {
      val code = shareRoute(route)
      _shareEvent.value = "https://links.example/s/$code"
    }
  }

  /**
   * The export reports through a callback. A success sends the file from its own coroutine, so the
   * callback does not wait for a collector, and _isBusy is cleared on success or failure.
   */
  fun exportManifest(route: Route) {
    launch {
      _isBusy.value = true
      val controller = PdfManifestExportController(appContext, route)
      controller.export { result ->
        result.onSuccess { launch { _exportManifest.send(it) } }
        _isBusy.value = false
      }
    }
  }

  /**
   * Only a success is delivered, with a body that must be non-null because of !!; any other result
   * just clears _isBusy.
   */
  fun exportRoute(
    name: String,
    fileType: ExportFileType,
    distanceUnit: String,
    uses12HourFormat: Boolean,
    timeZone: String,
    file: MultipartBody.Part
  ) {
    launch {
      _isBusy.value = true

      when (val response =
        exportRouteUseCase.export(fileType, distanceUnit, uses12HourFormat, timeZone, file)) {
        is Result.Success -> _export.send(Triple(name, fileType, response.data!!))
        else -> {}
      }

      _isBusy.value = false
    }
  }

  fun editBtnClicked() {
    _isEditing.value = !_isEditing.value
  }

  fun addStep(step: Step) {
    launch {
      routeRepository.addStop(step)
    }
  }

  fun deleteSelectedStop(placemark: Placemark) {
    launch {
      routeRepository.deleteStop(placemark)
    }
  }


  /**
   * A completed route cannot be edited, so the screen shows the edit dialog instead of skipping.
   */
  fun makeSkip(id: String) {
    if (route.value.isCompleted)
      emit(Event.ShowEditDialog)
    else {
      launch {
        routeRepository.skip(id)
      }
    }
  }

  fun makeCompleteStop(stepId: String) {
    launch {
      routeRepository.completeStop(stepId)
      emit(Event.ScrollToActiveStop)
    }
  }

  /**
   * Passes the requested state straight to the repository, without the proof-of-delivery or
   * next-stop handling of onClickedStatus.
   */
  fun toggleCompletionState(id: String, state: StepState) {
    launch {

      routeRepository.toggleCompletion(id, state)

    }
  }


  fun prepareNextActiveStop(step: Step) {
    launch {
      routeRepository.prepareNextActiveStop(step)
      emit(Event.ScrollToActiveStop)
    }
  }

  fun makeScheduled(id: String) {
    if (route.value.isCompleted)
      emit(Event.ShowEditDialog)
    else {
      launch {
        routeRepository.schedule(id)
      }
    }
  }

  /**
   * While a route is active its start stop cannot be deleted. The next active stop is the first
   * other scheduled job.
   */
  fun deleteStop(step: Step) {
    val route = route.value
    if (route.isCompleted)
      emit(Event.ShowEditDialog)
    else if (route.isActive && step.isStart)
      emit(Event.ShowEditDialogForStartStop)
    else {
      launch {
        routeRepository.deleteStop(step.id)
        // route is the value read before deletion, so scheduledJobs still contains the deleted
        // step, and both checks exclude it by id. For example, with A active, then B and C
        // scheduled, deleting A makes B the next active stop.
        if (step.isActive && route.scheduledJobs.any { it.id != step.id }) {
          prepareNextActiveStop(route.scheduledJobs.first { it.id != step.id })
        }
      }
    }
  }

  /**
   * Looks up the stop by placemark id and returns silently if none matches. Unlike deleteStop, it
   * does not check for a completed route or the start stop.
   */
  fun deleteContactStop(placemark: Placemark) {
    val route = route.value
    val stop = route.steps.firstOrNull { it.task.placemark.id == placemark.id } ?: return

    launch {
      routeRepository.deleteStop(stop.id)
      if (stop.isActive && route.scheduledJobs.any { it.id != stop.id }) {
        prepareNextActiveStop(route.scheduledJobs.first { it.id != stop.id })
      }
    }
  }


  /**
   * A finished start with any finished job asks first through ShowUndoStartDialog. Every other
   * case is undone directly in the repository.
   */
  fun undoStopState(step: Step) {
    val route = route.value
    if (route.isCompleted)
      emit(Event.ShowEditDialog)
    else if (step.isFinished && step.isStart) {
      if (route.finishedList.any { it.isJob }) {
        emit(Event.ShowUndoStartDialog)
      } else {
        launch {
          routeRepository.undoStep(step.id)
        }
      }
    } else
      launch {
        routeRepository.undoStep(step.id)
      }
  }

  fun deleteAllJobs() {
    launch {
      routeRepository.deleteAllJobs()
    }
  }

  fun navigate(step: Step) {
    emit(Event.NavigateToStep(step))
  }

  /**
   * Scrolling depends on the passed step being active, not on its state after the change.
   */
  fun changeStopState(step: Step, stepState: StepState) {
    if (route.value.isCompleted)
      emit(Event.ShowEditDialog)
    else {
      launch {
        routeRepository.changeStopState(step.id, stepState)
        if (step.isActive) {
          emit(Event.ScrollToActiveStop)
        }
      }
    }
  }

  /**
   * Only shows the optimize button again; a running fetch is stopped by interruptOptimization, not
   * here.
   */
  fun cancelOptimization() {
    launch {
      _optimizeButtonVisible.value = true
    }
  }

  /**
   * An already active route is started in the repository. Otherwise the "let's go" button is shown
   * and startRoute does the start. Both paths set the map fitting to two stops.
   */
  fun prepareToStart() {
    launch {
      _isEditing.value = false
      _optimizeButtonVisible.value = false
      if (route.value.isActive) {
        routeRepository.startRoute()
      } else {
        _letsGoButtonVisible.value = true
      }
      HawkManager.putFittingMode(FittingModeType.CollectTwoStops)
      emit(Event.ScrollToActiveStop)
    }
  }

  /**
   * A restricted route leads only to ShowSubscriptions, and nothing else changes.
   */
  fun startRoute() {
    launch {
      val activeRoute = routeRepository.activeRoute.value
      if (accessController.isRestricted(activeRoute)) {
        emit(Event.ShowSubscriptions)
        return@launch
      }
      routeRepository.startRouteForStartButton()
      _letsGoButtonVisible.value = false
      HawkManager.putFittingMode(FittingModeType.CollectTwoStops)
      emit(Event.ScrollToActiveStop)
    }
  }

  /**
   * The events come a fixed second after creation, not when the new route is observed in the flow.
   */
  fun createNewRoute() {
    launch {

      HawkManager.putFittingMode(FittingModeType.CollectAllStops)
      routeRepository.createNewRoute()
      delay(1000)
      emit(Event.CollectAllStops)
      emit(Event.ScrollUp)
    }
  }

  fun createEndTask(placeMark: Placemark) {
    launch {
      routeRepository.createEndTask(placeMark)
    }
  }

  fun createStartTask(placeMark: Placemark) {
    launch {
      routeRepository.createStartTask(placeMark)
    }
  }

  fun updateSteps(steps: List<Step>) {
    launch {
      routeRepository.updateSteps(steps)
    }
  }

  fun addAttachment(stepId: String, attachment: Attachment, unique: Boolean) {
    launch {
      routeRepository.addAttachment(stepId, attachment, unique)
    }
  }

  fun removeAttachment(stepId: String, kind: AttachmentKind) {
    launch {
      routeRepository.removeAttachment(stepId, kind)
    }
  }

  fun edit() {
    launch {
      routeRepository.edit()
    }
  }

  fun addStop(step: Step) {
    launch {
      routeRepository.addStop(step)
    }
  }

  /**
   * After the repository prepares the restart and a 700 ms pause, a route that has a start is
   * optimized fresh, not re-optimized.
   */
  fun restartRoute() {
    _letsGoButtonVisible.value = false
    launch {
      routeRepository.preapareToRestart()
      delay(700)
      if (route.value.hasStart) {
        optimize(false)
      }
    }
  }

  /**
   * Resets the starting UI synchronously, without cancelling any running job.
   */
  fun cancelStarting() {
    _state.value = OptimizationState.IDLE
    _letsGoButtonVisible.value = false
    _optimizeButtonVisible.value = true
  }

  /**
   * Open stops trigger a confirmation unless forced is true; a forced call or a route with no open
   * stops is completed at once.
   */
  fun completeRoute(forced: Boolean) {
    launch {
      val activeRoute = routeRepository.activeRoute.value
      if (activeRoute.unCompletedStops.isNotEmpty() && !forced)
        emit(Event.ShowConfirmComplete)
      else {
        routeRepository.complete()
        emit(Event.ShowCompleteRouteDialog)
      }
    }
  }

  fun duplicateRoute(route: Route?) {
    launch {
      routeRepository.duplicateRoute(route)
      delay(1000)
      emit(Event.CollectAllStops)
    }
  }

  /**
   * Activity is read from the passed route object, not from the route flow after reversal.
   */
  fun reverseStopsOrder(route: Route?) {
    launch {
      routeRepository.reverseStopsOrder(route)
      delay(1000)
      if(route != null && route.isActive){
        emit(Event.ReverseStopsOrder)
      }
    }
  }

  fun makeArrivedForHome() {
    launch {
      routeRepository.makeArrivedForHome()
      emit(Event.ScrollToActiveStop)
    }
  }

  fun makeArrivedForEnd() {
    launch {
      routeRepository.makeArrivedForEnd()
      emit(Event.ScrollToActiveStop)
    }
  }

  fun moveStop(oldStopId: String, newStepId: String) {
    launch {
      routeRepository.moveStep(oldStopId, newStepId)
    }
  }

  fun setCurrentRouteName(name: String) {
    launch {
      routeRepository.setCurrentRouteName(name)
    }
  }

  /**
   * Any earlier download is cancelled and the result cleared first. Success stores the DTO as a
   * Route with false, and failure stores (null, true).
   */
  fun loadRoute(code: String) {
    importRouteJob?.cancel()
    _importedRoute.value = null
    importRouteJob = launch(Dispatchers.IO) {
      ShareRouteRepo(appContext).downloadFile(
        "$code.json",
        { _importedRoute.value = Pair(Route.fromDto(it), false) },
        { _importedRoute.value = Pair(null, true) }
      )
    }
  }

  fun cancelImportingRoute() {
    importRouteJob?.cancel()
    _importedRoute.value = null
  }

  /**
   * Throws IllegalStateException through error() unless a loaded route is present, so it must
   * follow a successful loadRoute.
   */
  fun confirmImport() {
    val route = _importedRoute.value?.first ?: error("Route is null")
    launch(Dispatchers.IO) {
      routeRepository.import(route)
      emit(Event.ScrollToActiveStop)
    }
  }

  /**
   * The handler gets this view model to act on the route; the scroll is sent only for an active
   * route.
   */
  fun onEndStopClicked() {
    val activeRoute = route.value
    EndStopClickHandler(activeRoute, this).handle()
    launch {
      if (activeRoute.isActive) {
        emit(Event.ScrollToEndLocation)
      }
    }
  }

  fun onAddItemClicked() {
    emit(Event.ShowSearch(NavigationSource.ADD_NEW_STOP))
  }

  /**
   * For a started, non-draft route the home stop is focused only while the route is active. A
   * route with no start or still in draft opens the search to change the home address.
   */
  fun onHomeStopClicked() {
    val route = route.value
    if (route.hasStart && !route.isDraft) {
      val homeStop = route.start!!
      if (route.isActive)
        emit(Event.FocusToStep(homeStop))
    } else {
      emit(Event.ShowSearch(NavigationSource.CHANGE_HOME_ADDRESS))
    }
  }

  fun goToNavigation(step: Step) {
    emit(Event.NavigateToStep(step))
  }

  fun goToNavigationMenu(step: Step) {
    emit(Event.ShowNavigateMenu(step))
  }

  /**
   * A draft route always opens details. Otherwise a second tap on a focused active step opens
   * details, and any other tap focuses the step.
   */
  fun onClickedFinished(step: Step, isFocused: Boolean) {
    if (route.value.isDraft) {
      emit(Event.ShowStepDetails(step))
    } else if (isFocused && step.isActive) {
      emit(Event.ShowStepDetails(step))
    } else {
      emit(Event.FocusToStep(step))
    }
  }

  fun makeFocusToStep() {
    val route = route.value
    if (route.isActive && route.activeStop != null) {
      emit(Event.FocusToStep(route.activeStop!!))
    }
  }

  /**
   * A draft route opens details. In other routes a focused step opens ShowProofOfDelivery2 whether
   * or not it is active, and an unfocused step is focused.
   */
  fun onClickedStep(step: Step, isFocused: Boolean) {
    if (route.value.isDraft) {
      emit(Event.ShowStepDetails(step))
    } else if (step.isActive && isFocused) {
      emit(Event.ShowProofOfDelivery2(step))
    } else if (isFocused) {
      emit(Event.ShowProofOfDelivery2(step))
    } else {
      emit(Event.FocusToStep(step))
    }
  }

  fun onClickSavedPlace(step: Step, savedPlace: SavedPlace) {
    emit(Event.ShowStepDetailsFromSavedPlace(step, savedPlace))
  }

  /**
   * The toggle is stored first. Without proof of delivery no sheet opens to choose the next stop,
   * so it is chosen here from the stored step.
   */
  fun onClickedStatus(step: Step, state: StepState) {
    launch {
      routeRepository.toggleCompletion(step.id, state)
      if(preferences.shouldProofOfDelivery()){
        emit(Event.ShowProofOfDelivery(step))
      } else {
        prepareNextActiveStop(route.value.steps.first { it.id == step.id })
      }
    }

  }

  /**
   * Goes through toggleCompletionState, so it neither opens proof of delivery nor picks the next
   * active stop.
   */
  fun onClickedStatusForSkip(step: Step, state: StepState) {
    launch {
      toggleCompletionState(step.id, state)
    }
  }

  fun onClickedHomeIcon(step: Step) {
    emit(Event.FocusToPlaceMark(step.task.placemark))
  }

  fun onClickedContact(personContacts: List<PersonContacts>?, view: View) {
    emit(Event.OpenContacts(personContacts, view))
  }

  fun onClickedContactField() {
    emit(Event.OpenPhoneContacts)
  }

  fun onClickedAttachments(step: Step) {
    emit(Event.ShowProofOfDelivery(step))
  }

  fun onClickedShowProofOfDelivery(step: Step) {
    emit(Event.ShowProofOfDelivery2(step))
  }

  /**
   * One-off screen commands sent through emit; types with parameters carry the step or data the
   * screen needs.
   */
  sealed class Event : UIEvent {
    class OpenContacts(val contacts: List<PersonContacts>?, val view: View) : Event()
    object OpenPhoneContacts : Event()
    object OpenStopDetails : Event()
    class ShowReoptimizeDialog(val step: Step) : Event()
    /**
     * isReOptimize tells the dialog whether the result re-plans from a selected step or covers the
     * full route.
     */
    class ShowOptimizeDialog(val response: OptimizationMainResponse, val isReOptimize: Boolean) : Event()
    object ScrollToEndLocation : Event()
    object ScrollToActiveStop : Event()
    object ScrollToActiveStopFirstTime : Event()
    object ScrollUp : Event()
    object ScrollDown : Event()
    /**
     * optimize sends code 0 when there is no error code or no data.
     */
    class ShowError(val code: Int, val message: String) : Event()
    class NavigateToStep(val step: Step) : Event()
    class ShowSearch(val source: NavigationSource) : Event()
    class ShowNavigateMenu(val step: Step) : Event()
    class ShowProofOfDelivery(val step: Step) : Event()
    class ShowProofOfDelivery2(val step: Step) : Event()
    class FocusToStep(val step: Step) : Event()
    class FocusToPlaceMark(val placemark: Placemark) : Event()
    object CollectAllStops : Event()
    object ScrollToNewStop : Event()
    object ShowUnauthorized : Event()
    object ShowSubscriptions : Event()
    object ShowEditDialog : Event()
    object ShowEditDialogForStartStop : Event()
    object ShowUndoStartDialog : Event()
    object ShowCannotUndoStartDialog : Event()
    object ShowConfirmComplete : Event()
    object ShowCompleteRouteDialog : Event()
    object ShowOptimizationCanceled : Event()
    object ReverseStopsOrder : Event()
    class ShowStepDetailsFromSavedPlace(val step: Step, val savedPlace: SavedPlace) : Event()
    class ShowStepDetails(val step: Step) : Event()
  }


}
