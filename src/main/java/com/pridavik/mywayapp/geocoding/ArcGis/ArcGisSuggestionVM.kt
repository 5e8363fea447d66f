/*
 * Turns the results of three geocoding repositories (suggest, reverse geocode and find candidates)
 * into UiEvent states held in five MutableStateFlows that observers collect. Each request method
 * launches a coroutine in viewModelScope, sets its own flow to Loading, awaits the repository
 * call, and then replaces Loading with Success or Error. The suggestion and candidate lookups each
 * have a second variant that calls the same repository method but writes to a separate flow, so
 * results from one variant never overwrite the other's state. resetSuggestionFlow returns the two
 * non-edit search flows to Empty.
 */
package com.pridavik.mywayapp.geocoding.ArcGis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepo
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseRep
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.ArcGisSuggestionRepo
import com.pridavik.mywayapp.utils.Resource
import com.pridavik.mywayapp.utils.UiEvent

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class ArcGisSuggestionVM @Inject constructor(
    private val arcGisSuggestionRepo: ArcGisSuggestionRepo,
    private val arcGisReverseRep: ArcGisReverseRep,
    private val arcGisFindCandidatesRepo: ArcGisFindCandidatesRepo
) : ViewModel(){

    /**
     * Every flow starts as Empty, so a collector sees Empty before any request has been made.
     */
    private val _suggestion = MutableStateFlow<UiEvent>(UiEvent.Empty)
    private val _suggestionForEdit = MutableStateFlow<UiEvent>(UiEvent.Empty)
    private val _candidatesForEdit = MutableStateFlow<UiEvent>(UiEvent.Empty)
    private val _reverseGeocode = MutableStateFlow<UiEvent>(UiEvent.Empty)
    private val _candidates = MutableStateFlow<UiEvent>(UiEvent.Empty)


    /**
     * The getters hand out the same MutableStateFlow instances as the backing fields, typed as
     * MutableStateFlow rather than a read-only StateFlow.
     */
    val suggestion: MutableStateFlow<UiEvent>
        get() = _suggestion

    val suggestionForEdit: MutableStateFlow<UiEvent>
        get() = _suggestionForEdit
    val candidatesForEdit: MutableStateFlow<UiEvent>
        get() = _candidatesForEdit

    val reverseGeocode: MutableStateFlow<UiEvent>
        get() = _reverseGeocode

    val candidates: MutableStateFlow<UiEvent>
        get() = _candidates

    /**
     * Each call starts its own coroutine, so if it is called again before an earlier call
     * finishes, both write to _suggestion and the state ends as whichever finishes last.
     */
    fun suggestions(query: String, location: String) {
        viewModelScope.launch {
            // Loading is set before the suspending repository call, so observers see it for as
            // long as the request runs.
            _suggestion.value = UiEvent.Loading
            val resource = arcGisSuggestionRepo.suggest(query, location)
            when (resource) {
                is Resource.Success -> {
                    _suggestion.value = UiEvent.Success(resource.data)
                }

                is Resource.Error -> {
                    // Error carries the repository's data, message and errorCode through
                    // unchanged, so observers get the same three values the repository returned.
                    _suggestion.value =
                        UiEvent.Error(resource.data, resource.message, resource.errorCode)
                }
            }
        }
    }

    /**
     * Follows the same Loading, then Success or Error sequence as suggestions, passing the single
     * location string to the reverse-geocode repository.
     */
    fun reverseGeocode(location: String) {
        viewModelScope.launch {
            _reverseGeocode.value = UiEvent.Loading
            val resource = arcGisReverseRep.getReverseGeocode(location)
            when (resource) {
                is Resource.Success -> {
                    _reverseGeocode.value = UiEvent.Success(resource.data)
                }

                is Resource.Error -> {
                    _reverseGeocode.value =
                        UiEvent.Error(resource.data, resource.message, resource.errorCode)
                }
            }
        }
    }

    /**
     * singleLine, magicKey and location are forwarded to the repository unchanged and in the same
     * order.
     */
    fun findCandidates(singleLine: String, magicKey: String, location: String) {
        viewModelScope.launch {
            _candidates.value = UiEvent.Loading
            val resource = arcGisFindCandidatesRepo.findCandidates(singleLine, magicKey, location)
            when (resource) {
                is Resource.Success -> {
                    _candidates.value = UiEvent.Success(resource.data)
                }

                is Resource.Error -> {
                    _candidates.value =
                        UiEvent.Error(resource.data, resource.message, resource.errorCode)
                }
            }
        }
    }

    /**
     * Makes the same repository call as findCandidates, but the result goes only to
     * _candidatesForEdit and leaves _candidates untouched.
     */
    fun findCandidatesForEdit(singleLine: String, magicKey: String, location: String) {
        viewModelScope.launch {
            _candidatesForEdit.value = UiEvent.Loading
            val resource = arcGisFindCandidatesRepo.findCandidates(singleLine, magicKey, location)
            when (resource) {
                is Resource.Success -> {
                    _candidatesForEdit.value = UiEvent.Success(resource.data)
                }

                is Resource.Error -> {
                    _candidatesForEdit.value =
                        UiEvent.Error(resource.data, resource.message, resource.errorCode)
                }
            }
        }
    }

    /**
     * Mirrors suggestions but writes to _suggestionForEdit, so its results stay separate from
     * _suggestion.
     */
    fun suggestionsForEdit(query: String, location: String) {
        viewModelScope.launch {
            _suggestionForEdit.value = UiEvent.Loading
            val resource = arcGisSuggestionRepo.suggest(query, location)
            when (resource) {
                is Resource.Success -> {
                    _suggestionForEdit.value = UiEvent.Success(resource.data)
                }

                is Resource.Error -> {
                    _suggestionForEdit.value =
                        UiEvent.Error(resource.data, resource.message, resource.errorCode)
                }
            }
        }
    }

    /**
     * Runs synchronously, without a coroutine, and clears only _candidates and _suggestion; the
     * two edit flows and _reverseGeocode keep their last state.
     */
    fun resetSuggestionFlow() {
        _candidates.value = UiEvent.Empty
        _suggestion.value = UiEvent.Empty
    }

}
