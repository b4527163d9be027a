/*
 * Writes the upload completion message to the debug log, with null logged as empty.
 */
package com.aldevel.animeson.screens.common

import timber.log.Timber

private fun logUploadPhotoCompletion(code: Int, message: String?) {
    Timber.d(message.orEmpty())
}
