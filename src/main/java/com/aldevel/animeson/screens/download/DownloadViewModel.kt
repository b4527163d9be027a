package com.aldevel.animeson.screens.download

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Holds no state: DownloadScreen reads the downloads through DownloadLocalViewModel. */
@HiltViewModel
class DownloadViewModel @Inject constructor() : ViewModel()
