/*
 * Lets UI code save and load the last route without suspending, launching each repository call in
 * viewModelScope so the work is cancelled when the ViewModel is cleared.
 */
package com.pridavik.mywayapp.db.saveState

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OptimizationStateViewModel @Inject constructor(
    private val repository: OptimizationStateRepository
) : ViewModel() {

    /**
     * Returns before the write finishes, so a getLastRoute call made right after may still read
     * the earlier row.
     */
    fun saveLastRoute(response: String, route: String, isReOptimize: Boolean) {
        viewModelScope.launch {
            repository.saveState(response, route, isReOptimize)
        }
    }

    fun getLastRoute(onResult: (OptimizationStateEntity?) -> Unit) {
        viewModelScope.launch {
            val state = repository.getState()
            // Runs on viewModelScope's main dispatcher after the query completes, and gets null
            // when no state is stored.
            onResult(state)
        }
    }
}
