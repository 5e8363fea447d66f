/*
 * Holds the state of the map-style settings sheet: the traffic and location toggles, the chosen
 * map style code, and highlight styles for three style buttons. Toggle and style values start from
 * IUserPreferences, and the MapStyleHandler click handlers change them and write them back.
 * Traffic and style clicks save straight away. The location toggle is saved by a collector on
 * shouldUseLocation, which also drives the location icon. Closing emits a Dismiss event for the
 * view to act on.
 */
package com.pridavik.mywayapp.route

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseViewModel
import com.pridavik.mywayapp.common.view.UIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MapStyleViewModel @Inject constructor(
    private val preferences: IUserPreferences
) : BaseViewModel(), MapStyleHandler {

    sealed class Event : UIEvent {
        object Dismiss : Event()
    }

    var trafficEnabled : MutableStateFlow<Boolean> = MutableStateFlow(preferences.trafficEnabled())

    val isLocationEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val shouldUseLocation: MutableStateFlow<Boolean> = MutableStateFlow(preferences.shouldUseLocation())

    var mapStyle: MutableLiveData<Int> = MutableLiveData()
    var strokeColor: MutableStateFlow<Int> = MutableStateFlow(getLocationRes(preferences.shouldUseLocation()))
    var selectedTextColor: MutableLiveData<Int> = MutableLiveData()
    val simpleStyle = MutableLiveData<MapStyle>()
    val standardStyle = MutableLiveData<MapStyle>()
    val satelliteStyle = MutableLiveData<MapStyle>()
    var locationIconRes : MutableStateFlow<Int> = MutableStateFlow(R.drawable.disabled_location)

    /**
     * Both collectors get the current StateFlow value as soon as they start. So locationIconRes
     * shows the stored preference right after construction, and the stored location flag is
     * written back once.
     */
    init {
        mapStyle.value = preferences.mapStyle
        launch {
            shouldUseLocation.collectLatest {
                locationIconRes.value = getLocationRes(it)
            }
        }
        viewModelScope.launch {
            shouldUseLocation.collectLatest {
                preferences.setShouldUseLocation(it)
            }
        }
    }

    private fun getLocationRes(isAllowed : Boolean) = if (isAllowed){
        R.drawable.select_icon_full
    }else{
        R.drawable.disabled_location
    }

    /**
     * Only stores the location state reported by the view; nothing in this class reads it.
     */
    fun setLocationEnabled(isEnabled : Boolean){
        isLocationEnabled.value = isEnabled
    }

    override fun onClickTrafficCheckbox() {
        val value = !trafficEnabled.value
        trafficEnabled.value = value
        preferences.setTrafficEnabled(value)
    }

    /**
     * Only flips the flow; the collector started in init saves the new value and updates the icon.
     */
    override fun onClickLocationCheckbox() {
        val value = shouldUseLocation.value.not()
        shouldUseLocation.value = value
    }

    override fun onClickCloseBtn() {
        emit(Event.Dismiss)
    }

    /**
     * Each style click follows the same order: the LiveData first, then the option highlights,
     * then the stored preference.
     */
    override fun onClickSimple() {
        mapStyle.value = 1
        updateMapStyle(1)
        preferences.mapStyle = 1
    }

    override fun onClickStandard() {
        mapStyle.value = 2
        updateMapStyle(2)
        preferences.mapStyle = 2
    }

    override fun onClickSatellite() {
        mapStyle.value = 3
        updateMapStyle(3)
        preferences.mapStyle = 3
    }

    // Map style codes: 1 simple, 2 standard, 3 satellite
    private fun updateMapStyle(mapType: Int) {
        val colorNormal = R.color.secondaryTextColor
        val colorFocused = R.color.mainColor
        val strokeColor = R.color.mainColor
        val backgroundNormal = R.drawable.non_selected_background
        val backgroundFocused = R.drawable.selected_background

        // Exactly one option gets the focused background, main text colour and a stroke, and the
        // other two get the normal look with stroke 0. For example, code 2 focuses standardStyle
        // only. A code outside 1 to 3 matches no branch and leaves all three unchanged.
        when(mapType) {
            1 -> {
                simpleStyle.value = MapStyle(
                    backgroundFocused, colorFocused, strokeColor
                )
                standardStyle.value = MapStyle(
                    backgroundNormal, colorNormal, 0
                )
                satelliteStyle.value = MapStyle(
                    backgroundNormal, colorNormal, 0
                )
            }
            2 -> {
                simpleStyle.value = MapStyle(
                    backgroundNormal, colorNormal, 0
                )
                standardStyle.value = MapStyle(
                    backgroundFocused, colorFocused, strokeColor
                )
                satelliteStyle.value = MapStyle(
                    backgroundNormal, colorNormal, 0
                )
            }
            3 -> {
                simpleStyle.value = MapStyle(
                    backgroundNormal, colorNormal, 0
                )
                standardStyle.value = MapStyle(
                    backgroundNormal, colorNormal, 0
                )
                satelliteStyle.value = MapStyle(
                    backgroundFocused, colorFocused, strokeColor
                )
            }
        }
    }

    /**
     * Resource ids for one option button: background drawable, text colour and stroke colour, with
     * 0 used for unselected options.
     */
    data class MapStyle(
        val background: Int,
        val textColor: Int,
        val strokeColor: Int
    )
}
