/*
 * Builds the alert dialog that asks for read permission. Its visibility lives in
 * showPermissionDialog, which is set back to false by dismissing or by pressing confirm. The
 * message depends on the permission's rationale status.
 */
package com.aldevel.animeson.screens.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.aldevel.animeson.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * Holds the flag that controls the dialog's visibility and the permission state. That state picks
 * the message, and the confirm button launches its request.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class ProfileScreenPermissionDialog(
    private val showPermissionDialog: MutableState<Boolean>,
    private val readPermissionState: PermissionState,
) {
    /**
     * Declared as an operator extension on AnimatedVisibilityScope, so it is called as dialog()
     * from inside an animated visibility content block.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() = AlertDialog(
        onDismissRequest = { showPermissionDialog.value = false },
        confirmButton = {
            Button(
                onClick = {
                    readPermissionState.launchPermissionRequest()
                    showPermissionDialog.value = false
                },
                content = { Text(text = stringResource(id = R.string.continue_)) },
            )
        },
        title = { Text(text = stringResource(id = R.string.permission)) },
        text = {
            Text(
                text = if (!readPermissionState.status.shouldShowRationale) {
                    // If it's the first time the user lands on this feature, or the user
                    // doesn't want to be asked again for this permission, explain that the
                    // permission is required
                    stringResource(id = R.string.permission_required) +
                            stringResource(id = R.string.please_grant)
                } else {
                    // Shown when shouldShowRationale is true, which Accompanist reports after the
                    // user has denied the permission once but can still be asked.
                    stringResource(id = R.string.rationale_permission)
                },
            )
        },
    )
}
