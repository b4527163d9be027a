/*
 * Shows a denial prompt while any of the requested runtime permissions is still not granted, using
 * Accompanist's remembered multi-permission state. The public composable builds that state and
 * hands HandleRequests a content lambda. HandleRequests decides whether to show that content and
 * with which rationale flag. The prompt's request action relaunches the system dialog for the
 * whole list at once.
 */
package com.aldevel.animeson.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.aldevel.animeson.navigation.Router
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale

/**
 *  Function to handle request dialog of permissions.
 *  [permissions] is list of permissions you want to give.
 *  [deniedMessage] is message to show when a permission is permanently denied.
 *  [rationaleMessage] is message to show when a permission needs explanation.
 **/
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestMultiplePermissions(
    router: Router,
    permissions: List<String>,
    deniedMessage: String = "Give this app a permission to proceed. If it doesn't work, " +
            "then you'll have to do it manually from the settings.",
    rationaleMessage: String = "To use this app's functionalities, you need to " +
            "give us the permission."
) {
    // The state is remembered, so it survives recomposition, and its permission statuses are what
    // HandleRequests reads on each pass.
    val permissionState = rememberMultiplePermissionsState(permissions)
    HandleRequests(
        multiplePermissionsState = permissionState,
        deniedContent = { shouldShowRationale ->
            PermissionDeniedContent(
                deniedMessage = deniedMessage,
                rationaleMessage = rationaleMessage,
                shouldShowRationale = shouldShowRationale,
                onRequestPermission = { permissionState.launchMultiplePermissionRequest() }
            )
        }
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun HandleRequests(
    multiplePermissionsState: MultiplePermissionsState,
    deniedContent: @Composable (Boolean) -> Unit
) {
    var shouldShowRationale by remember { mutableStateOf(value = false) }
    // The all check stops at the first permission that is not granted, so the flag ends up holding
    // that permission's rationale value. For example, with A granted, B denied with rationale and
    // C unchecked, it becomes true from B and C is never inspected.
    val allGranted = multiplePermissionsState.permissions.all { perm ->
        shouldShowRationale = perm.status.shouldShowRationale
        perm.status == PermissionStatus.Granted
    }
    // Nothing is drawn once every permission is granted, and an empty permission list also counts
    // as all granted.
    if (!allGranted) {
        deniedContent(shouldShowRationale)
    }
}
