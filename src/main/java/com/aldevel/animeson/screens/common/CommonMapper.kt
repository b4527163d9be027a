/*
 * Converts network results into screen models: each method takes an ApiResult of a raw response
 * type and returns an ApiResult of a UI item. On ApiSuccess it builds the item, turning null text
 * into an empty string and null flags into false. ApiError and ApiException are rebuilt with the
 * same code, message or exception, because the result's type parameter changes. The methods share
 * no state and can be called in any order.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.AllUserResponse
import com.aldevel.animeson.data.response.ConfigResponse
import com.aldevel.animeson.data.response.UserResponse
import com.aldevel.animeson.extansions.getAnimeAddListAction
import com.aldevel.animeson.extansions.getCleanDate
import com.aldevel.animeson.extansions.setUserType
import com.aldevel.animeson.screens.common.data.UserMiniItem
import com.aldevel.animeson.screens.profile.ProfileViewItem
import javax.inject.Inject

/**
 * Its empty constructor is marked with Inject, so dependency injection can create it without extra
 * bindings.
 */
class CommonMapper @Inject constructor() {

    /**
     * Reads the fields a signed-in user needs, including staff, ban, Google Play token and device
     * id. A null status still goes through setUserType as an empty string.
     */
    fun mapUser(response: ApiResult<UserResponse>): ApiResult<UserMiniItem> {
        // This when has no else branch, so it must name every ApiResult subtype; a new subtype
        // would stop each mapper here from compiling until it gets a branch.
        return when (response) {
            is ApiSuccess -> {
                ApiSuccess(
                    data = UserMiniItem(
                        username = response.data.username ?: "",
                        userimage = response.data.userImage ?: "",
                        userStatus = (response.data.userStatus ?: "").setUserType(),
                        id = response.data.id.toString(),
                        isStaff = response.data.is_staff ?: false,
                        userBanned = response.data.userBanned ?: false,
                        googlePlayToken = response.data.googlePlayToken ?: "",
                        userDeviceId = response.data.userDeviceId ?: "",
                    )
                )
            }

            is ApiError -> ApiError(code = response.code, message = response.message)
            is ApiException -> ApiException(e = response.e)
        }
    }

    /**
     * Makes one ConfigDataItem per config entry, in order. An empty response gives an empty list,
     * and a null configInfo gives an empty version6.
     */
    fun mapConfig(response: ApiResult<ConfigResponse>): ApiResult<List<ConfigDataItem>> {
        return when (response) {
            is ApiSuccess -> {
                ApiSuccess(
                    data = response.data.map {
                        ConfigDataItem(
                            version6 = it.configInfo ?: "",
                        )
                    }
                )
            }

            is ApiError -> ApiError(code = response.code, message = response.message)
            is ApiException -> ApiException(e = response.e)
        }
    }

    /**
     * Builds the full profile from the same UserResponse that mapUser reads, adding mail, join
     * date, level, points, watched count and chat notification setting as text or flags.
     */
    fun mapUserAllInfo(response: ApiResult<UserResponse>): ApiResult<ProfileViewItem> {
        return when (response) {
            is ApiSuccess -> {
                // The join date is cleaned only when present, otherwise it is empty.
                // userHasFreeSpin is true only for a positive count: 3 gives true, while 0, a
                // negative number or null gives false.
                ApiSuccess(
                    data = ProfileViewItem(
                        userName = response.data.username ?: "",
                        userMail = response.data.email ?: "",
                        userImage = response.data.userImage ?: "",
                        userStatus = (response.data.userStatus ?: "").setUserType(),
                        userId = response.data.id.toString(),
                        joinedDate = response.data.date_joined?.getCleanDate() ?: "",
                        userLevel = response.data.userLevel.toString(),
                        userPoint = response.data.userTotalPoint.toString(),
                        userAnimeCount = response.data.userWatchedAnimeCount.toString(),
                        chatNotification = response.data.userChatNotifications ?: false,
                        userHasFreeSpin = response.data.userFreeSpinCount?.let { it > 0 } ?: false,
                    )
                )
            }

            is ApiError -> ApiError(code = response.code, message = response.message)
            is ApiException -> ApiException(e = response.e)
        }
    }

    /**
     * Maps each entry of results in order. Unlike mapUser, it takes the image from userphoto and
     * fills the OneSignal id and point text instead of staff and Google Play fields.
     */
    fun mapAllUser(response: ApiResult<AllUserResponse>): ApiResult<List<UserMiniItem>> {
        return when (response) {
            is ApiSuccess -> {
                ApiSuccess(
                    data = response.data.results.map {
                        UserMiniItem(
                            username = it.username ?: "",
                            userimage = it.userphoto ?: "",
                            userStatus = (it.userStatus ?: "").setUserType(),
                            id = it.id.toString(),
                            userBanned = it.userBanned ?: false,
                            userOneSignalId = it.userOneSignalId ?: "",
                            userPuan = it.userPuan.toString(),
                            userDeviceId = it.userDeviceId ?: "",
                        )
                    }
                )
            }

            is ApiError -> ApiError(code = response.code, message = response.message)
            is ApiException -> ApiException(e = response.e)
        }
    }

    /**
     * Passes the response status to getAnimeAddListAction as it is, with no null default.
     */
    fun postMyListAction(response: ApiResult<MyListPostResponse>): ApiResult<ActionStatus> {
        return when (response) {
            is ApiSuccess -> ApiSuccess(data = response.data.status.getAnimeAddListAction())
            is ApiError -> ApiError(code = response.code, message = response.message)
            is ApiException -> ApiException(e = response.e)
        }
    }

}
