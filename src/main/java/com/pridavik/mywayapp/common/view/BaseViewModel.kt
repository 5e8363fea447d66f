/*
 * Base for view models: launch runs work in viewModelScope, on Dispatchers.Default unless told
 * otherwise, and emit pushes one-off UIEvents to event collectors while isBusy exposes a busy
 * flag.
 */
package com.pridavik.mywayapp.common.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    fun emit(event: UIEvent) {
        launch {
            _event.emit(event)
        }
    }

    fun launch(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
        block: suspend () -> Unit
    ): Job =
        viewModelScope.launch(dispatcher) {
            block()
        }

    /**
     * No replay or buffer: emit suspends until current collectors take the event, and an event
     * sent with none collecting is lost.
     */
    private val _event: MutableSharedFlow<UIEvent> = MutableSharedFlow()
    val event = _event.asSharedFlow()

    val _isBusy: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()
}
