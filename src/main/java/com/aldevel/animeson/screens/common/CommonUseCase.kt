/*
 * Gives screens suspend calls for user, list, config and token operations. Each method awaits
 * exactly one repository call. Some pass that call's ApiResult through the mapper to get
 * screen-level items; the rest return the repository result unchanged. The class holds no state
 * beyond its two injected collaborators, and its calls need no particular order.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.TokenPostBody
import com.aldevel.animeson.data.request.UserGPPatchBody
import com.aldevel.animeson.data.request.UserNotificationPatchBody
import com.aldevel.animeson.data.request.UserOneSignalPatchBody
import com.aldevel.animeson.data.request.UserProfilePatchBody
import com.aldevel.animeson.data.request.UserStatusPatchBody
import com.aldevel.animeson.data.response.TokenResponse
import com.aldevel.animeson.data.response.UserResponse
import com.aldevel.animeson.screens.common.data.UserMiniItem
import com.aldevel.animeson.screens.profile.ProfileViewItem
import javax.inject.Inject
import okhttp3.RequestBody

class CommonUseCase @Inject constructor(
    private val commonRepository: CommonRepository,
    private val commonMapper: CommonMapper,
) {

    /**
     * Fetches the current user and maps it to the compact item, so that screens needing only
     * summary fields do not handle the full response.
     */
    suspend fun getMe(): ApiResult<UserMiniItem> {
        return commonMapper.mapUser(commonRepository.getMe())
    }

    /**
     * Uses the same repository fetch as getMe, but maps it to the richer profile view item
     * instead.
     */
    suspend fun getUserAllInfo(): ApiResult<ProfileViewItem> {
        return commonMapper.mapUserAllInfo(commonRepository.getMe())
    }

    /**
     * One repository call toggles membership, and the mapper turns its result into an ActionStatus
     * that callers can branch on.
     */
    suspend fun removeOrAddAnimeToMyList(animeId: String): ApiResult<ActionStatus> {
        return commonMapper.postMyListAction(commonRepository.addOrRemoveAnimeFromMyList(animeId))
    }

    suspend fun updateUser(body: UserOneSignalPatchBody): ApiResult<UserResponse> {
        return commonRepository.updateUser(body)
    }

    suspend fun updateUserGPToken(body: UserGPPatchBody): ApiResult<UserResponse> {
        return commonRepository.updateUserGPToken(body)
    }

    suspend fun updateNotificationUser(body: UserNotificationPatchBody): ApiResult<UserResponse> {
        return commonRepository.updateUserNotification(body)
    }

    /**
     * Forwards the profile body to the repository's profile-photo update and returns the raw user
     * response.
     */
    suspend fun updateUserProfile(body: UserProfilePatchBody): ApiResult<UserResponse> {
        return commonRepository.updateUserProfilePhoto(body)
    }

    suspend fun getToken(tokenPostBody: TokenPostBody): ApiResult<TokenResponse> {
        return commonRepository.createToken(tokenPostBody)
    }

    suspend fun updateUserStatus(userStatusPatchBody: UserStatusPatchBody): ApiResult<UserResponse> {
        return commonRepository.updateUserStatus(userStatusPatchBody)
    }

    suspend fun uploadPhoto(requestBody: RequestBody): ApiResult<String> {
        return commonRepository.uploadProfilePhoto(requestBody)
    }

    suspend fun resetPassword(): ApiResult<String> {
        return commonRepository.resetPassword()
    }

    /**
     * The mapper converts the raw config into a list of ConfigDataItem.
     */
    suspend fun getConfig(): ApiResult<List<ConfigDataItem>> {
        return commonMapper.mapConfig(commonRepository.getConfig())
    }

    /**
     * The result is a list rather than one user, because the repository lookup by OneSignal id is
     * mapped through mapAllUser.
     */
    suspend fun getUserFromOneSignal(userOneSignalId: String): ApiResult<List<UserMiniItem>> {
        return commonMapper.mapAllUser(commonRepository.getUserFromOneSignal(userOneSignalId))
    }

    /**
     * Reuses mapAllUser, so these items have the same compact shape as the OneSignal lookup.
     */
    suspend fun getMostPointUser(): ApiResult<List<UserMiniItem>> {
        return commonMapper.mapAllUser(commonRepository.getMostPointUser())
    }

}
