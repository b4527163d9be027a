/*
 * Shows two Material 3 alert dialogs with the same layout: one Ok button and a line of body text.
 * The caller's onDismiss handles both the button tap and any dismiss request from outside the
 * dialog. The caller decides whether the dialog is shown.
 */
package com.aldevel.animeson.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun FunctionalityNotAvailablePopup(
    onDismiss: () -> Unit
) {
    // Back presses and taps outside the dialog call the same onDismiss as the Ok button, so every
    // way of closing goes through one callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text("Ok", style = MaterialTheme.typography.bodyMedium)
            }
        },
        text = {
            Text("This functionality is not yet available!", style = MaterialTheme.typography.bodyMedium)
        }
    )
}

@Composable
fun ErrorPopup(
    desc:String,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text("Ok", style = MaterialTheme.typography.bodyMedium)
            }
        },
        text = {
            Text("$desc \uD83D\uDE48", style = MaterialTheme.typography.bodyMedium)
        }
    )
}
