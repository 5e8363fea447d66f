/*
 * Drives three optimization calls, namely sending a route, checking its status and fetching its
 * result, each through its own repository and its own StateFlow of UiEvent. Each public method
 * launches a coroutine in viewModelScope, publishes Loading, awaits the repository, then maps
 * Resource.Success to UiEvent.Success and Resource.Error to UiEvent.Error with data, message and
 * error code. The three flows are independent, so a status poll never overwrites the send outcome,
 * and each stays at UiEvent.Empty until its call is first made.
 */
package com.pridavik.mywayapp.optimization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.utils.Resource
import com.pridavik.mywayapp.utils.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OptimizationVM @Inject constructor(
    private val optimizationRepo: OptimizationRepo,
    private val optimizationStatusRepo: OptimizationStatusRepo,
    private val optimizationResultRepo: OptimizationResultRepo,
) : ViewModel() {

    /**
     * Starts at Empty; the public getter returns this same flow object, so collectors see every
     * value assigned below.
     */
    private val _optimizationObserver: MutableStateFlow<UiEvent> =
        MutableStateFlow(UiEvent.Empty)
    val optimizationObserver: MutableStateFlow<UiEvent>
        get() = _optimizationObserver

    private val _optimizationStatusObserver: MutableStateFlow<UiEvent> =
        MutableStateFlow(UiEvent.Empty)
    val optimizationStatusObserver: MutableStateFlow<UiEvent>
        get() = _optimizationStatusObserver

    private val _optimizationResultObserver: MutableStateFlow<UiEvent> =
        MutableStateFlow(UiEvent.Empty)
    val optimizationResultObserver: MutableStateFlow<UiEvent>
        get() = _optimizationResultObserver

    fun sendRoute(
        accessToken: String,
        optimizationRequest: OptimizationRequest
    ) {
        viewModelScope.launch() {
            _optimizationObserver.value = UiEvent.Loading
            val response = optimizationRepo.sendRoute(
                accessToken,
                optimizationRequest
            )

            // Any Resource that is neither Success nor Error leaves the flow at Loading; if two
            // sends overlap, whichever finishes last sets the final value.
            if (response is Resource.Success) {
                _optimizationObserver.value = UiEvent.Success(response.data)
            } else if (response is Resource.Error) {
                _optimizationObserver.value = UiEvent.Error(
                    response.data,
                    response.message,
                    response.errorCode
                )
            }
        }
    }

    fun getStatus(
        accessToken: String,
        id: String
    ) {
        viewModelScope.launch() {
            _optimizationStatusObserver.value = UiEvent.Loading
            // The status repository takes the id first and the token second, the reverse of this
            // method's own parameter order.
            val response = optimizationStatusRepo.getStatus(id, accessToken)

            if (response is Resource.Success) {
                _optimizationStatusObserver.value = UiEvent.Success(response.data)
            } else if (response is Resource.Error) {
                _optimizationStatusObserver.value = UiEvent.Error(
                    response.data,
                    response.message,
                    response.errorCode
                )
            }
        }
    }

    fun getResult(
        accessToken: String,
        id: String
    ) {
        viewModelScope.launch() {
            _optimizationResultObserver.value = UiEvent.Loading
            val response = optimizationResultRepo.getResult(id, accessToken)

            if (response is Resource.Success) {
                _optimizationResultObserver.value = UiEvent.Success(response.data)
            } else if (response is Resource.Error) {
                _optimizationResultObserver.value = UiEvent.Error(
                    response.data,
                    response.message,
                    response.errorCode
                )
            }
        }
    }
}
