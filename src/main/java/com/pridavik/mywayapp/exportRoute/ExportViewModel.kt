/*
 * Runs route exports to CSV, XLSX and HTML through the injected repository and publishes each
 * export's progress as a UiEvent in its own state flow. Every export method launches a coroutine
 * in viewModelScope and sets its flow to Loading. It then awaits the repository call with the same
 * four arguments and replaces Loading with Success carrying the returned data, or with Error
 * carrying the data, message and error code. The three flows are independent, so a screen can
 * watch one format without seeing the others' state.
 */
package com.pridavik.mywayapp.exportRoute

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.utils.Resource
import com.pridavik.mywayapp.utils.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MultipartBody

class ExportViewModel @Inject constructor(
    private val exportRepo: ExportRepo
): ViewModel(){
    /**
     * Holds the XLSX export state and stays Empty until exportXLSX is first called.
     */
    private val _exportObserver = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val exportObserver: MutableStateFlow<UiEvent> get() = _exportObserver

    /**
     * Each flow starts as Empty, so a collector can tell "never requested" apart from Loading.
     */
    private val _exportCSVObserver = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val exportCSVObserver: MutableStateFlow<UiEvent> get() = _exportCSVObserver

    private val _exportHTMLObserver = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val exportHTMLObserver: MutableStateFlow<UiEvent> get() = _exportHTMLObserver

    /**
     * Calling this again while an export is still running starts a second coroutine on the same
     * flow, so whichever response arrives last sets the final state.
     */
    fun exportCSV(distanceUnit: String,uses12HourFormat : Boolean,timeZone: String, file: MultipartBody.Part){
        viewModelScope.launch {
            _exportCSVObserver.value = UiEvent.Loading
            when(val response = exportRepo.exportCSV(distanceUnit,uses12HourFormat,timeZone,file)){
                is Resource.Success -> {
                    _exportCSVObserver.value = UiEvent.Success(response.data)
                }
                is Resource.Error -> {
                    _exportCSVObserver.value = UiEvent.Error(response.data, response.message, response.errorCode)
                }
            }
        }
    }

    fun exportXLSX(distanceUnit: String,uses12HourFormat : Boolean,timeZone: String, file: MultipartBody.Part){
        viewModelScope.launch {
            _exportObserver.value = UiEvent.Loading
            when(val response = exportRepo.exportXLSX(distanceUnit,uses12HourFormat,timeZone,file)){
                is Resource.Success -> {
                    _exportObserver.value = UiEvent.Success(response.data)
                }
                is Resource.Error -> {
                    _exportObserver.value = UiEvent.Error(response.data, response.message, response.errorCode)
                }
            }
        }
    }

    fun exportHTML(distanceUnit: String,uses12HourFormat : Boolean,timeZone: String, file: MultipartBody.Part){
        viewModelScope.launch {
            _exportHTMLObserver.value = UiEvent.Loading
            when(val response = exportRepo.exportHTML(distanceUnit,uses12HourFormat,timeZone,file)){
                is Resource.Success -> {
                    _exportHTMLObserver.value = UiEvent.Success(response.data)
                }
                is Resource.Error -> {
                    _exportHTMLObserver.value = UiEvent.Error(response.data, response.message, response.errorCode)
                }
            }
        }
    }

}
