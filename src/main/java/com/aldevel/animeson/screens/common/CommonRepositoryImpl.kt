/*
 * Repository implementation whose every method runs one Retrofit call of AnimeService or
 * PhotoService inside handleApi, which yields the ApiResult that callers branch on. No state is
 * kept between calls, and the two injected services are used as given. Only uploadProfilePhoto
 * shapes its request before sending.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.network.PhotoService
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
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * CommonRepository over the REST API; the profile photo goes to the photo host as a multipart
 * upload ("reqtype" = "fileupload" and the "fileToUpload" file part).
 */
class CommonRepositoryImpl @Inject constructor(
    private val animeService: AnimeService,
    private val photoService: PhotoService,
) : CommonRepository {

    override suspend fun getConfig(): ApiResult<ConfigResponse> = handleApi { animeService.getConfig() }

    override suspend fun getMe(): ApiResult<UserResponse> = handleApi { animeService.getUser() }

    override suspend fun createToken(tokenPostBody: TokenPostBody): ApiResult<TokenResponse> =
        handleApi { animeService.createToken(tokenPostBody) }

    override suspend fun uploadProfilePhoto(requestBody: RequestBody): ApiResult<String> = handleApi {
        // The part's file name follows the body's media type: image/jpeg gives "image.jpeg", and a
        // body with no content type falls back to "image.png".
        val fileName = "image." + (requestBody.contentType()?.subtype ?: "png")
        // The "fileupload" text becomes a part with no media type. Whatever the photo service
        // returns becomes the data of the ApiResult<String>.
        photoService.uploadProfilePicture(
            "fileupload".toRequestBody(),
            MultipartBody.Part.createFormData("fileToUpload", fileName, requestBody)
        )
    }

    override suspend fun updateUserProfilePhoto(body: UserProfilePatchBody): ApiResult<UserResponse> =
        handleApi { animeService.userProfileUpdate(body) }

    override suspend fun updateUserGPToken(body: UserGPPatchBody): ApiResult<UserResponse> =
        handleApi { animeService.userGPTokenUpdate(body) }

    override suspend fun updateUser(body: UserOneSignalPatchBody): ApiResult<UserResponse> =
        handleApi { animeService.userUpdate(body) }

    override suspend fun updateUserNotification(body: UserNotificationPatchBody): ApiResult<UserResponse> =
        handleApi { animeService.userNotificationUpdate(body) }

    override suspend fun resetPassword(): ApiResult<String> = handleApi { animeService.resetPassword() }

    override suspend fun updateUserStatus(body: UserStatusPatchBody): ApiResult<UserResponse> =
        handleApi { animeService.userStatusUpdate(body) }

    override suspend fun getUserFromOneSignal(userOneSignalId: String): ApiResult<AllUserResponse> =
        handleApi { animeService.getUserFromOneSignal(userOneSignalId) }

    override suspend fun getMostPointUser(): ApiResult<AllUserResponse> =
        handleApi { animeService.getMostPointUser() }

    /**
     * Sends animeId to addAnimeToMyList and passes its MyListPostResponse through as the result.
     */
    override suspend fun addOrRemoveAnimeFromMyList(animeId: String): ApiResult<MyListPostResponse> =
        handleApi { animeService.addAnimeToMyList(animeId) }
}
