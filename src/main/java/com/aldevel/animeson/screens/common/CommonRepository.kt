/*
 * Declares the suspend calls for shared user, config and list data. Each returns an ApiResult, so
 * callers handle success, error codes and exceptions the same way. Results carrying UserResponse,
 * ConfigResponse, AllUserResponse or MyListPostResponse match the inputs CommonMapper converts.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.request.TokenPostBody
import com.aldevel.animeson.data.request.UserGPPatchBody
import com.aldevel.animeson.data.request.UserNotificationPatchBody
import com.aldevel.animeson.data.request.UserOneSignalPatchBody
import com.aldevel.animeson.data.request.UserProfilePatchBody
import com.aldevel.animeson.data.request.UserStatusPatchBody
import com.aldevel.animeson.data.response.AllUserResponse
import com.aldevel.animeson.data.response.ConfigResponse
import com.aldevel.animeson.data.response.TokenResponse
import com.aldevel.animeson.data.response.UserResponse
import okhttp3.RequestBody

interface CommonRepository {
    suspend fun getConfig(): ApiResult<ConfigResponse>
    suspend fun getMe(): ApiResult<UserResponse>
    suspend fun createToken(tokenPostBody: TokenPostBody): ApiResult<TokenResponse>
    /**
     * Takes a raw OkHttp request body, so the caller builds the upload content itself. The result
     * is plain text, not a user record.
     */
    suspend fun uploadProfilePhoto(requestBody: RequestBody): ApiResult<String>
    suspend fun updateUserProfilePhoto(body: UserProfilePatchBody): ApiResult<UserResponse>
    suspend fun updateUserGPToken(body: UserGPPatchBody): ApiResult<UserResponse>
    suspend fun updateUser(body: UserOneSignalPatchBody): ApiResult<UserResponse>
    suspend fun updateUserNotification(body: UserNotificationPatchBody): ApiResult<UserResponse>
    suspend fun resetPassword(): ApiResult<String>
    suspend fun updateUserStatus(body: UserStatusPatchBody): ApiResult<UserResponse>
    /**
     * Returns the same AllUserResponse type as getMostPointUser, so either result can go through
     * mapAllUser.
     */
    suspend fun getUserFromOneSignal(userOneSignalId: String): ApiResult<AllUserResponse>
    suspend fun getMostPointUser(): ApiResult<AllUserResponse>
    /**
     * One call serves both adding and removing. The response status, which postMyListAction maps,
     * tells which one happened.
     */
    suspend fun addOrRemoveAnimeFromMyList(animeId: String): ApiResult<MyListPostResponse>
}
