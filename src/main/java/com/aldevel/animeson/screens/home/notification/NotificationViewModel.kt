/*
 * Holds the notification screen's state as a flow and forwards update and delete requests to the
 * use case. getNotifications publishes Success, Error or Exception, depending on which result
 * handler runs. The update and delete calls change no state here, so the list shows their effect
 * only after another fetch.
 */
package com.aldevel.animeson.screens.home.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.request.NotificationPostBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val notificationUseCase: NotificationUseCase
) : ViewModel() {

    /**
     * Starts as Initial so observers have a value before the first fetch, and only
     * getNotifications replaces it.
     */
    private val _notificationState = MutableStateFlow<NotificationState>(NotificationState.Initial)
    /**
     * Read-only view, so screens cannot emit states themselves.
     */
    val notificationState: StateFlow<NotificationState> = _notificationState

    fun getNotifications() {
        viewModelScope.launch {
            // Runs in viewModelScope, so clearing the ViewModel cancels a pending fetch before it
            // emits.
            notificationUseCase.getNotificationList()
                .onSuccess {
                    _notificationState.emit(NotificationState.Success(it))
                }
                .onError { errorCode, errorMessage ->
                    _notificationState.emit(NotificationState.Error(errorCode, errorMessage))
                }
                .onException { throwable ->
                    _notificationState.emit(NotificationState.Exception(throwable))
                }
        }
    }

    fun updateNotification(body: NotificationPostBody) {
        viewModelScope.launch {
            notificationUseCase.updateNotification(body)
        }
    }

    fun updateAllNotification() {
        viewModelScope.launch {
            notificationUseCase.updateAllNotification()
        }
    }

    fun deleteAllNotification() {
        viewModelScope.launch {
            notificationUseCase.deleteAllNotification()
        }
    }
}
