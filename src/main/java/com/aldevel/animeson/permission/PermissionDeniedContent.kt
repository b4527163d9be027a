/*
 * Compose dialog for a missing permission. The caller decides when it appears and what pressing
 * the button does.
 */
package com.aldevel.animeson.permission

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Dialog shown while a permission is missing: the rationale when the system wants one, otherwise
 * the denied message. The button asks for the permissions again.
 */
@Composable
fun PermissionDeniedContent(
    deniedMessage: String,
    rationaleMessage: String,
    shouldShowRationale: Boolean,
    onRequestPermission: () -> Unit
) {
    // onDismissRequest does nothing, so back presses and taps outside leave the dialog up. It goes
    // away only when the caller stops composing it, and both texts are fixed English strings.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(text = "Permission Request") },
        text = { Text(text = if (shouldShowRationale) rationaleMessage else deniedMessage) },
        confirmButton = {
            TextButton(onClick = onRequestPermission) { Text(text = "Give Permission") }
        }
    )
}
