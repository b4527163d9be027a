/*
 * Requests api/{id}, with the id path-encoded, and reads the reply as a plain string.
 */
package com.aldevel.animeson.data.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface Mp4Service {

    @GET("api/{id}")
    suspend fun getMp4Url(
        @Path(value = "id") id: String ): Response<String>



}
