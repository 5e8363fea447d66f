package com.pridavik.mywayapp.route

import android.hardware.SensorEventListener
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentMainBinding
import com.pridavik.mywayapp.location.LocationListener
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.models.step.AddStopItem
import com.pridavik.mywayapp.models.step.CompletedButtonItem
import com.pridavik.mywayapp.models.step.CompletedData
import com.pridavik.mywayapp.models.step.CompletedFieldItem
import com.pridavik.mywayapp.models.step.HeaderItem
import com.pridavik.mywayapp.models.step.SettingItem
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.models.step.isFinished
import com.pridavik.mywayapp.models.step.isSupporting
import com.pridavik.mywayapp.optimization.view.OptimizationOptionDialog
import com.pridavik.mywayapp.route.adapter.CurrentRouteAdapter
import com.pridavik.mywayapp.route.routeSetting.SettingDTO
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.exportRoute

// Covers the duplicate-route dialog, reversing steps, exporting a route as JSON and
// building the adapter's list of rows for a route. Members used here but declared
// elsewhere in the class:
//   val currentRoute: Route
//   private val settingsItems: List<String>
//   val currentRouteAdapter: CurrentRouteAdapter
//   private fun showReverseStopsDialog()
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainBinding>(), LocationListener,
    OptimizationOptionDialog.OnClickReOptimize, PopupMenu.OnMenuItemClickListener, SensorEventListener {

    @Inject
    lateinit var formatter: DefaultDatesFormatter

    private var addressLatLngList2: MutableList<LatLng> = mutableListOf()

    private fun showDuplicateRouteDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.saved_routes_duplicate_confirmation_message, currentRoute.name))
            .setPositiveButton(getString(R.string.route_action_duplicate)) { _, _ ->
                addressLatLngList2.clear()
                routeViewModel.duplicateRoute(null)
                val bgColor: Int = ContextCompat.getColor(requireContext(), R.color.secondaryTextColor)
                val textColor: Int = ContextCompat.getColor(requireContext(), R.color.white)

                // The notification is shown right after duplicateRoute is called, without checking
                // its result.
                Snackbar.make(
                    binding.root,
                    getString(R.string.saved_routes_duplicate_success_notification, currentRoute.name),
                    Snackbar.LENGTH_LONG
                ).setBackgroundTint(bgColor)
                    .setTextColor(textColor)
                    .show()
            }
            .setNegativeButton(R.string.app_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Nothing is reversed here. Reversing is left to the confirmation dialog.
     */
    private fun reverseSteps() {
            showReverseStopsDialog()
    }

    private fun exportRoute(jsonString: String) {

        // The exported file is named after the current date, in the format produced by the
        // injected formatter.
        val fileName = formatter.getCurrentDateInDesiredFormat()
        requireContext().exportRoute(jsonString, fileName)
    }

    /**
     * Rows are appended in display order, and currentPosition counts up with each one, so
     * positions run 0..n-1 with no gaps. For a draft with no start, two scheduled steps and an
     * end, the rows are: scheduled header 0, home 1, stops 2–3, add stop 4, finish 5, settings
     * header 6, settings 7.
     */
    private fun renderToList(route: Route) {
        var currentPosition = 0
        val data: MutableList<ViewRouteModel> = mutableListOf()
        // Editing state is read once, so rows built in this pass all reflect the same value.
        val isEditing: Boolean = routeViewModel.isEditing().value

        val hasCompletedStop = route.hasCompletedStep
        // This is false when there are no steps, or when none of them has an ETA.
        val hasEta = route.steps.any {
            it.eta != null
        }
        val routeState = RouteState.from(route.state)
        val startedAt = route.startedAt

        // A finished start is shown under its own "finished" header, ahead of the finished jobs.
        if (route.start.isFinished) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.HEADER /*View type*/,
                    HeaderItem(getString(R.string.route_section_finished).uppercase()),
                    startedAt = startedAt
                )
            )
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_HOME_BUTTON /*View type*/,
                    route.start,
                    startedAt = startedAt
                )
            )
        }

        data.addAll(
            route.finishedJobs.map {
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_FINISHED_STOP /*View type*/,
                    step = it,
                    startedAt = startedAt
                )
            }
        )

        data.add(
            ViewRouteModel(
                currentPosition++,
                CurrentRouteAdapter.HEADER /*View type*/,
                HeaderItem(getString(R.string.route_section_scheduled).uppercase()),
                startedAt = startedAt
            )
        )

        // A missing start still gets a home-button row, with a null step, so the scheduled section
        // always offers a start slot when nothing is set.
        if (route.start == null || route.start?.isScheduled == true) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_HOME_BUTTON /*View type*/,
                    route.start,
                    startedAt = startedAt
                )
            )
        }
        // Steps that are neither scheduled jobs nor supporting add no row here. Finished jobs were
        // already listed from finishedJobs above.
        route.steps.forEach {
            when {
                it.isScheduledJob -> data.add(
                    ViewRouteModel(
                        currentPosition++,
                        CurrentRouteAdapter.VIEW_TYPE_SCHEDULED_STOP /*View type*/,
                        step = it,
                        startedAt = startedAt
                    )
                )

                it.isSupporting -> data.add(
                    ViewRouteModel(
                        currentPosition++,
                        CurrentRouteAdapter.VIEW_TYPE_SUPPORT_INFO /*View type*/,
                        step = it,
                        startedAt = startedAt
                    )
                )
            }
        }
        if (route.isDraft) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_ADD_STOP_INFO /*View type*/,
                    AddStopItem(
                        routeState,
                        hasCompletedStop,
                        hasEta
                    ),
                    startedAt = startedAt
                )
            )
        }
        // A draft always gets a finish row, even when route.end is null. Other states get one only
        // when currentRoute has an end.
        if (route.isDraft) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_FINISH_BUTTON /*View type*/,
                    route.end,
                    startedAt = startedAt
                )
            )
        } else if (currentRoute.end != null) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_FINISH_BUTTON /*View type*/,
                    currentRoute.end,
                    startedAt = startedAt
                )
            )
        }

        // The skipped header appears only when there are skipped stops. An empty list also adds no
        // rows below.
        if (route.skippedList.isNotEmpty()) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.HEADER /*View type*/,
                    HeaderItem(getString(R.string.route_section_skipped).uppercase()),
                    startedAt = startedAt
                )
            )
        }
        data.addAll(
            route.skippedList.map {
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.VIEW_TYPE_SKIPPED_STOP /*View type*/,
                    step = it,
                    startedAt = startedAt
                )
            }
        )
        if(currentRoute.isDraft) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.HEADER /*View type*/,
                    HeaderItem(getString(R.string.route_section_settings).uppercase()),
                    startedAt = startedAt
                )
            )
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.SETTING_FIELD /*View type*/,
                    SettingItem(SettingDTO(settingsItems, route)),
                    startedAt = startedAt
                )
            )
        }
        // The first argument is true only when no stops are left uncompleted.
        if (currentRoute.isActive) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.COMPLETED_BUTTON /*View type*/,
                    step = CompletedButtonItem(
                        route.unCompletedStops.isEmpty(),
                        isEditing
                    ),
                    startedAt = startedAt
                )
            )
        }

        // completedAt is force-unwrapped, so a completed route without it throws
        // NullPointerException while the list is being built.
        if (route.isCompleted) {
            data.add(
                ViewRouteModel(
                    currentPosition++,
                    CurrentRouteAdapter.COMPLETED_FIELD /*View type*/,
                    step = CompletedFieldItem(
                        CompletedData(
                            route.arrivedStopsSize,
                            route.successStopsSize,
                            route.failedStopsSize,
                            route.numberOfJobs,
                            route.numberOfCompletedJobs,
                            startedAt,
                            route.completedAt!!,
                        )
                    ),
                    startedAt = startedAt
                )
            )
        }

        // hasCompletedStop and hasEta go to the adapter as well as into AddStopItem, so both views
        // read the same values.
        currentRouteAdapter.setData(
            data,
            hasCompletedStop,
            hasEta
        )
    }

}
