/*
 * Writes the message of a failed photo upload to the debug log.
 */
package com.aldevel.animeson.screens.common

import timber.log.Timber

private fun logUploadPhotoFailure(throwable: Throwable) {
    Timber.d(throwable.message)
}
