/*
 * Runs a registration request on the view model's coroutine scope and publishes its progress as UI
 * events through a state flow. A caller invokes sendRegistration and observes
 * registrationObserver, which moves from Empty to Loading and then to Success carrying the
 * repository's data, or to Error carrying its data, message and error code.
 */
package com.pridavik.mywayapp.auth.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationRequest
import com.pridavik.mywayapp.utils.Result
import com.pridavik.mywayapp.utils.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RegViewModel @Inject constructor(
    private val registrationRepo: RegistrationRepo
) : ViewModel() {

    /**
     * Starts as Empty so collectors receive a value before any request is sent.
     */
    private val _registrationObserver = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val registrationObserver get() = _registrationObserver
    fun sendRegistration(registrationRequest: RegistrationRequest) {

        viewModelScope.launch {
            _registrationObserver.value = UiEvent.Loading
            when (val resource = registrationRepo.getAccessToken(registrationRequest)) {
                is Result.Success -> {
                    _registrationObserver.value = UiEvent.Success(resource.data)
                }
                is Result.Error -> {
                    _registrationObserver.value = UiEvent.Error(
                        resource.data,
                        resource.message, resource.errorCode
                    )
                }
            }
        }
    }
}
