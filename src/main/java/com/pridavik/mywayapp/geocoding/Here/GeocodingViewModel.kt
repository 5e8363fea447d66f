/*
 * Holds UI state for address-detail requests made with a longLat string. Each public call launches
 * a coroutine in viewModelScope, sets Loading, then replaces it with the repository Result
 * converted by asUiEvent. Two separate flows keep ordinary requests and long-click requests from
 * overwriting each other's state.
 */
package com.pridavik.mywayapp.geocoding.Here

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.common.view.extensions.asUiEvent
import com.pridavik.mywayapp.utils.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GeocodingViewModel @Inject constructor(private val repository: AddressRegeocodeRepo) :
    ViewModel() {

    private val _location: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent.Empty)
    val location = _location

    private val _locationLongClick: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent.Empty)
    val locationLongClick = _locationLongClick

    fun getLocationDetails(longLat: String) {
        viewModelScope.launch {
            // Overlapping calls each launch their own coroutine, so whichever request finishes
            // last sets the final value.
            _location.value = UiEvent.Loading
            _location.value = repository.getAddressDetails(longLat).asUiEvent()
        }
    }

    /**
     * Same steps as getLocationDetails, but the result goes to locationLongClick and location is
     * left untouched.
     */
    fun getLocationDetailsForLongClick(longLat: String) {
        viewModelScope.launch {
            _locationLongClick.value = UiEvent.Loading
            _locationLongClick.value = repository.getAddressDetails(longLat).asUiEvent()
        }
    }
}
