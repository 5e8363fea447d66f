/*
 * Holds sign-up screen state: signUp runs the repository call in viewModelScope and publishes
 * Loading, then the mapped result, through a StateFlow that starts at Empty.
 */
package com.pridavik.mywayapp.auth.signUp

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridavik.mywayapp.common.view.extensions.asUiEvent
import com.pridavik.mywayapp.models.optimizationProfile.SignUpRequest
import com.pridavik.mywayapp.utils.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpViewModel @Inject constructor(private val signUpRepo: SignUpRepo) : ViewModel() {
    val signUpObserver = MutableStateFlow<UiEvent>(UiEvent.Empty)

    fun signUp(signUpRequest: SignUpRequest) {
        viewModelScope.launch {
            signUpObserver.value = UiEvent.Loading
            // StateFlow keeps only the latest value, so a slow collector may get the result
            // without ever seeing Loading.
            signUpObserver.value = signUpRepo.signUp(signUpRequest).asUiEvent()
        }
    }
}
