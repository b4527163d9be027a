/*
 * Wraps an OkHttp RequestBody that carries image data for an upload request.
 */
package com.aldevel.animeson.screens.common

import okhttp3.RequestBody

data class UploadRequestItem(
    val imageBody: RequestBody,
)
