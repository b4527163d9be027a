/*
 * Handles the Uri returned by an image pick. It stores the Uri in the shared Compose state and
 * looks up a file extension for the content's MIME type. It then reads the whole stream into a
 * request body and passes it to the common view model for upload. Users who are neither Premium
 * Plus nor moderators may upload only when an extension is found that does not contain "gif";
 * otherwise they get a toast and nothing is sent.
 */
package com.aldevel.animeson.screens.profile

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.compose.runtime.MutableState

import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.extansions.toast
import com.aldevel.animeson.R
import com.aldevel.animeson.screens.common.CommonViewModel

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

internal class ProfileScreenImagePicked(
    private val context: Context,
    private val imageUri: MutableState<Uri?>,
    private val commonViewModel: CommonViewModel,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // Assigned before the null check, so a pick that returns null also sets the state to null.
        imageUri.value = uri
        val contentResolver = context.contentResolver
        val mime = MimeTypeMap.getSingleton()
        uri?.let {
            val type = mime.getExtensionFromMimeType(contentResolver.getType(uri))
            Timber.tag("image").d("type->>>>>> $type")
            val file = File(uri.path ?: "")
            val image = context.contentResolver.openInputStream(uri)
            if (!AppPreferences.isPremiumPlus && !AppPreferences.isMod) {
                // A null type makes this comparison false, so an unknown extension takes the toast
                // branch just like a GIF.
                if (type?.contains("gif") == false) {
                    Timber.tag("image").d("type->>>>>> image contains")
                    val imageRequestBody =
                        image?.readBytes()?.toRequestBody("image/png".toMediaTypeOrNull())
                    imageRequestBody?.let {
                        commonViewModel.uploadPhoto(requestBody = imageRequestBody)
                    }
                } else {
                    Timber.tag("image").d("type->>>>>> image.not")
                    context.toast(R.string.only_premium_choose_gif)
                }
            } else {
                // Premium Plus users and moderators skip the extension check, and any type is sent
                // with the same image/png media type.
                val imageRequestBody = image?.readBytes()?.toRequestBody("image/png".toMediaTypeOrNull())
                imageRequestBody?.let {
                    commonViewModel.uploadPhoto(requestBody = imageRequestBody)
                }
            }
        }
    }
}
