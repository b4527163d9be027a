/*
 * Decodes an image from a content Uri into a Bitmap and publishes it as a Success state. The
 * screen reads screenState, which starts as Initial. pickImageFromGallery decodes synchronously on
 * the caller's thread, picks the decoding API by SDK level, then emits inside viewModelScope.
 */
package com.aldevel.animeson.screens.usersetup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserInformationViewModel @Inject constructor(

):ViewModel() {

    /**
     * The mutable flow stays private so only this view model changes state; screenState exposes it
     * read-only.
     */
    private val _screenState: MutableStateFlow<UserInformationState> = MutableStateFlow(UserInformationState.Initial)
    val screenState: StateFlow<UserInformationState>
        get() = _screenState

    fun pickImageFromGallery(imageUri: Uri?, context: Context) {

        // A null Uri returns early and leaves the state unchanged.
        if (imageUri == null) return@pickImageFromGallery

        // ImageDecoder is only available from API 28 on
        if (Build.VERSION.SDK_INT < 28) {

            val bitmap = try {
                MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri)
            } catch (e: IOException) {
                // An IOException or a null bitmap returns without emitting, so the previous state
                // remains.
                return
            } ?: return
            viewModelScope.launch {
                _screenState.emit(UserInformationState.Success(bitmap))

            }
        } else {

            val source = ImageDecoder.createSource(context.contentResolver, imageUri!!)
            val bitmap: Bitmap = try {
                ImageDecoder.decodeBitmap(source)
            } catch (e: IOException) {
                return
            }
            viewModelScope.launch {
                _screenState.emit(UserInformationState.Success(bitmap))

            }

        }
    }
}
