package com.pridavik.mywayapp.optimization.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentOptimizationBinding
import com.pridavik.mywayapp.db.saveState.OptimizationStateViewModel
import com.pridavik.mywayapp.models.optimizationProfile.OptimizationMainResponse
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel.Event
import com.pridavik.mywayapp.subscription.SubscriptionDialogFragment
import com.pridavik.mywayapp.utils.ext.performHaptic
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class OptimizationFragment :
    Hilt_OptimizationFragment<FragmentOptimizationBinding>(R.layout.fragment_optimization) {
    override fun shouldApplyDimAmount(): Boolean = true

    private val viewModel by viewModels<OptimizationRouteViewModel>()
    private val optimizationStateViewModel by viewModels<OptimizationStateViewModel>()

    private val args by navArgs<OptimizationFragmentArgs>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnMain {
            // Prefer the route and response already held by routeViewModel; when either is null,
            // restore the last saved pair from optimizationStateViewModel.
            if (routeViewModel.optimizationProcessRoute != null && routeViewModel.optimizationMainResponse != null)
                viewModel.setup(
                    optimizationMainResponse = routeViewModel.optimizationMainResponse!!,
                    optimizationProcessRoute = routeViewModel.optimizationProcessRoute!!,
                    isReOptimize = args.isReOptimize,
                )
            else optimizationStateViewModel.getLastRoute {
                // The stored record must hold both optimizationResponse and route, since the !!
                // throws on a null record or response.
                viewModel.setup(
                    optimizationMainResponse = OptimizationMainResponse.fromJson(it?.optimizationResponse!!),
                    optimizationProcessRoute = Route.fromDto(RouteDTO.fromJson(it.route)),
                    isReOptimize = args.isReOptimize,
                )
            }
        }
        binding.vm = viewModel
        launchOnMain {
            viewModel.uiModel.collectLatest {
                // The first entry is the current route and the last is the optimized one, so a
                // single entry fills both views.
                if (it.isEmpty()) return@collectLatest
                binding.currentRoute.setUiModel(it.first())
                binding.optimizedRoute.setUiModel(it.last())
                view.performHaptic()
                val currentSummary = it.first().data
                val optimizedSummary = it.last().data
                // The ETA gap becomes seconds, e.g. 900000 ms gives 900 s, and timeDif / 60 gives
                // 15 minutes.
                val timeDif =
                    (currentSummary.eta!!.time - optimizedSummary.eta!!.time) / 1000
                val distanceDif = currentSummary.totalDistance - optimizedSummary.totalDistance
                val savedDistanceResult = viewModel.saveDistanceResult()
                val savedTimeResult = viewModel.saveTimeResult()
                binding.saveTime.text = savedTimeResult
                // With shorter distance and at least a minute saved, both texts show. Exactly one
                // minute hits this branch first. Zero distance difference hides the whole field.
                if (distanceDif > 0 && timeDif / 60 >= 1)
                    binding.saveDistanceText.text = savedDistanceResult
                else if (distanceDif > 0 && timeDif / 60 <= 1) {
                    binding.saveTime.visibility = View.GONE
                    binding.andText.visibility = View.GONE
                    binding.saveDistanceText.text = savedDistanceResult
                } else if (distanceDif < 0 && timeDif / 60 >= 1) {
                    // A longer distance with time saved shows only the time text.
                    binding.saveTime.visibility = View.VISIBLE
                    binding.andText.visibility = View.GONE
                    binding.saveDistanceText.visibility = View.GONE
                } else binding.saveTimeAndDistanceField.visibility = View.GONE

            }
        }
        launchOnMain {
            // collect rather than collectLatest, so each event runs to completion.
            viewModel.event.collect {
                when (it) {
                    Event.Dismiss -> {
                        // Cancel the shared optimization before closing, so the route state does
                        // not keep it.
                        routeViewModel.cancelOptimization()
                        dismiss()
                    }

                    Event.ShowSubscriptions ->
                        SubscriptionDialogFragment().show(
                            requireActivity().supportFragmentManager,
                            "SubscriptionDialogFragment"
                        )

                    Event.StartRoute -> {
                        routeViewModel.prepareToStart()
                        dismiss()
                    }

                    else -> Unit
                }
            }
        }
        launchOnMain {
            viewModel.optimizedFieldVisible.collectLatest {
                // Only one of the optimized and current fields is visible at a time.
                binding.optimizedField.isVisible = it
                binding.currentField.isVisible = !it
            }
        }
        launchOnMain {
            viewModel.fixButtonVisible.collectLatest {
                binding.errorField.isVisible = it
            }
        }
    }
}
