/*
 * Runs wheel spins through WheelUseCase in viewModelScope and reports each outcome as Compose
 * state for the UI and as a WheelState flow. Both spin methods mark the spin as started, await the
 * use case, then on success store the item, mark the spin done and emit Success; failures only
 * emit Error or Exception.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.request.WheelPostBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WheelViewModel @Inject constructor(
    private val wheelUseCase: WheelUseCase
) : ViewModel() {

    /**
     * Starts at Initial and keeps only the latest outcome, so a late collector still sees the last
     * spin.
     */
    private val _spinResult = MutableStateFlow<WheelState>(WheelState.Initial)
    val spinResult: StateFlow<WheelState> = _spinResult

    /**
     * Set to SpinEvent before the request and to SpinDone with the won item on success.
     */
    var wheelEvent by mutableStateOf<WheelEvent>(WheelEvent.Clear)

    /**
     * Null until the first successful spin; each later success overwrites it.
     */
    var result = mutableStateOf<WheelViewItem?>(null)

    /**
     * Passes the body unchanged to the use case.
     */
    fun spinWheel(body: WheelPostBody) {
        viewModelScope.launch {
            wheelEvent = WheelEvent.SpinEvent
            val apiResult = wheelUseCase.spinWheel(body)

            apiResult.onSuccess { data ->
                result.value = data
                wheelEvent = WheelEvent.SpinDone(data)
                _spinResult.emit(WheelState.Success(data))
            }.onError { code, message ->
                _spinResult.emit(WheelState.Error(code, message))
            }.onException { throwable ->
                _spinResult.emit(WheelState.Exception(throwable))
            }
        }
    }

    /**
     * Same flow as spinWheel but sends no request body.
     */
    fun spinFreeWheel() {
        viewModelScope.launch {
            wheelEvent = WheelEvent.SpinEvent
            val apiResult = wheelUseCase.spinFreeWheel()

            apiResult.onSuccess { data ->
                result.value = data
                wheelEvent = WheelEvent.SpinDone(data)
                _spinResult.emit(WheelState.Success(data))
            }.onError { code, message ->
                _spinResult.emit(WheelState.Error(code, message))
            }.onException { throwable ->
                _spinResult.emit(WheelState.Exception(throwable))
            }
        }
    }

}
