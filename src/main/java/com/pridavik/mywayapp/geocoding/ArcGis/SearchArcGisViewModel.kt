/*
 * Holds five separate state flows that the screen observes for geocoding results, each starting at
 * UiEvent.Empty. Each public request method launches a coroutine in viewModelScope. It sets its
 * flow to Loading, then to the repository or use-case result converted with asUiEvent. The ForEdit
 * flows keep their own state apart from the main suggestion and candidates flows. Typed search
 * goes through the use case, while suggestionsForEdit calls the suggestion repository directly.
 * Only typed search is debounced and cancellable through searchJob. Other calls may overlap, and
 * whichever finishes last sets its flow's value.
 */
package com.pridavik.mywayapp.geocoding.ArcGis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pridavik.mywayapp.common.view.extensions.asUiEvent
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepo
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseRep
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.ArcGisSuggestionRepo
import com.pridavik.mywayapp.search.SearchArcGisAddressUseCase
import com.pridavik.mywayapp.utils.UiEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchArcGisViewModel @Inject constructor(
    private val arcGisSuggestionRepo: ArcGisSuggestionRepo,
    private val arcGisReverseRep: ArcGisReverseRep,
    private val arcGisFindCandidatesRepo: ArcGisFindCandidatesRepo,
    private val searchArcGisAddressUseCase: SearchArcGisAddressUseCase


) : ViewModel() {

    /**
     * The latest pending typed search, kept so the next call to sendRequestArcGisSuggest can
     * cancel it.
     */
    private var searchJob: Job? = null
    private val _suggestion = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val suggestion = _suggestion

    private val _suggestionForEdit = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val suggestionForEdit = _suggestionForEdit


    private val _candidatesForEdit = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val candidatesForEdit = _candidatesForEdit

    private val _reverseGeocode = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val reverseGeocode = _reverseGeocode

    private val _candidates = MutableStateFlow<UiEvent>(UiEvent.Empty)
    val candidates = _candidates

    fun reverseGeocode(location: String) {
        viewModelScope.launch {
            _reverseGeocode.value = UiEvent.Loading
            _reverseGeocode.value = arcGisReverseRep.getReverseGeocode(location).asUiEvent()
        }
    }

    fun findCandidates(singleLine: String, magicKey: String, location: String) {
        viewModelScope.launch {
            _candidates.value = UiEvent.Loading
            _candidates.value = arcGisFindCandidatesRepo.findCandidates(singleLine = singleLine, magicKey = magicKey, location = location).asUiEvent()
        }
    }
    /**
     * Uses the same repository call as findCandidates but writes only to candidatesForEdit, so the
     * two flows never overwrite each other.
     */
    fun findCandidatesForEdit(singleLine: String, magicKey: String, location: String) {
        viewModelScope.launch {
            _candidatesForEdit.value = UiEvent.Loading
            _candidatesForEdit.value = arcGisFindCandidatesRepo.findCandidates(singleLine = singleLine, magicKey = magicKey, location = location).asUiEvent()
        }
    }
    fun suggestionsForEdit(query: String) {
        viewModelScope.launch {
            _suggestionForEdit.value = UiEvent.Loading
            _suggestionForEdit.value = arcGisSuggestionRepo.suggest(query).asUiEvent()
        }
    }

    /**
     * Clears only the main candidates and suggestion flows; the ForEdit and reverse-geocode flows
     * keep their last values.
     */
    fun resetSuggestionFlow(){
        _candidates.value  = UiEvent.Empty
        _suggestion.value = UiEvent.Empty
    }

    fun sendRequestArcGisSuggest(text: String) {
        // Cancelling happens before the length check, so text cut down to two characters or fewer
        // still drops a pending search. The suggestion flow then keeps whatever it already held.
        searchJob?.cancel()

        // For example, "ab" sends nothing, while "abc" starts a search 1200 ms later unless
        // another call arrives first.
        if (text.length > 2) {
            searchJob = viewModelScope.launch {
                // Debounce: a newer call cancels this job before the request is sent
                delay(1200)
                _suggestion.value = UiEvent.Loading
                _suggestion.value = searchArcGisAddressUseCase(text).asUiEvent()

            }
        }

    }

}
