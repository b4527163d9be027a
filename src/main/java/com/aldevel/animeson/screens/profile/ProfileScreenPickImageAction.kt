/*
 * Starts an image pick once read permission is granted, or else raises the flag that shows the
 * permission dialog. The picker depends on the Android version. The MIME filter depends on whether
 * the user is Premium Plus or a moderator: other users get a narrower filter.
 */
package com.aldevel.animeson.screens.profile

import android.net.Uri
import android.os.Build

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState

import com.aldevel.animeson.data.preference.AppPreferences
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
private class ProfileScreenPickImageAction(
    private val readPermissionState: PermissionState,
    private val launcher: ManagedActivityResultLauncher<Array<String>, @JvmSuppressWildcards Uri?>,
    private val photoPicker: ManagedActivityResultLauncher<PickVisualMediaRequest, @JvmSuppressWildcards Uri?>,
    private val showPermissionDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (readPermissionState.status.isGranted) {
            // Below API 33 (TIRAMISU) the MIME-array launcher is used; from 33 on, the visual
            // media picker is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!AppPreferences.isPremiumPlus && !AppPreferences.isMod) {
                    launcher.launch(arrayOf("image/jpg", "image/jpeg", "image/png"))
                } else {
                    launcher.launch(arrayOf("image/*"))
                }
            } else {
                if (!AppPreferences.isPremiumPlus && !AppPreferences.isMod) {
                    photoPicker.launch(
                        PickVisualMediaRequest(
                            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
                        ),
                    )
                } else {
                    photoPicker.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.SingleMimeType("image/*"),
                        ),
                    )
                }
            }
        } else {
            // No picker opens without the permission; a pick starts only on a later invoke once
            // the status is granted.
            showPermissionDialog.value = true
        }
    }
}
