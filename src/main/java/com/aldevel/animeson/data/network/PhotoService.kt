/*
 * Uploads a file as a multipart POST to api.php, with a reqtype text part beside a file part that
 * carries its own name.
 */
package com.aldevel.animeson.data.network

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PhotoService {

    @Multipart
    @POST("api.php")
    suspend fun uploadProfilePicture(
        @Part("reqtype") reqType: RequestBody,
        @Part filetoupload: MultipartBody.Part
    ): Response<String>
}
