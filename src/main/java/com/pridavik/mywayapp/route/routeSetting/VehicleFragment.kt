package com.pridavik.mywayapp.route.routeSetting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentVehicleBinding
import com.pridavik.mywayapp.models.response.TestModel
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.enums.Vehicle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import unnamed.onClick
import unnamed.openInBrowser

@AndroidEntryPoint
class VehicleFragment : Hilt_VehicleFragment<FragmentVehicleBinding>(R.layout.fragment_vehicle), VehicleAdapter.OnClickListener {
    private lateinit var vehicleAdapter: VehicleAdapter

    override fun shouldApplyDimAmount(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        binding.dismissBtn.onClick {
            dismiss()
        }

        binding.helpBtn.onClick {
            // Any failure to open the page is swallowed, so the tap then does nothing.
            try {
                val url = "https://help.app.example/guides/understand-vehicle-settings"
                url.openInBrowser(requireActivity())
            } catch (ex: Exception) {
                // App cannot open url here
            }
        }

        launchOnMain {
            // Every route emission rebuilds the adapter and layout manager, so the rows follow the
            // latest route.vehicle.
            routeViewModel.getRoute().collectLatest { route ->
                renderVehicles(route)
            }
        }
    }

    override fun onClick(position: Int) {
        launchOnMain {
            // Position goes straight to Vehicle.getVehicleType, so the row order built in
            // renderVehicles must match that mapping.
            routeViewModel.setVehicle(Vehicle.getVehicleType(position))
            // Dismissal waits 200 ms after setVehicle returns.
            delay(200)
            dismiss()
        }
    }

    private fun renderVehicles(route: Route) {
        // The index of each row here is the position that onClick passes back. Reordering this
        // list changes which vehicle a tap selects.
        val data = VehicleData(
            listOf(
                TestModel(getString(R.string.enums_vehicle_car), R.drawable.car),
                TestModel(getString(R.string.enums_vehicle_van), R.drawable.van),
                TestModel(getString(R.string.enums_vehicle_small_truck), R.drawable.truck),
                TestModel(getString(R.string.enums_vehicle_truck), R.drawable.logistic_truck_icon),
                TestModel(getString(R.string.enums_vehicle_bicycle), R.drawable.bike),
                TestModel(getString(R.string.enums_vehicle_pedestrian), R.drawable.human_walk),
            ),
            route.vehicle
        )

        vehicleAdapter = VehicleAdapter(data, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = vehicleAdapter
    }
}
