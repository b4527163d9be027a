/*
 * Hilt-injectable splash view model with no dependencies or state.
 */
package com.aldevel.animeson.screens.splash

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel class SplashViewModel @Inject constructor() : ViewModel()
