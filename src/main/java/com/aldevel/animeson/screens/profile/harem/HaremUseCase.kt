/*
 * Joins the repository and the mapper: each method awaits one repository call, then feeds its
 * ApiResult straight into the matching HaremMapper method, so callers see only view items or an
 * ActionStatus.
 */
package com.aldevel.animeson.screens.profile.harem

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.ActionStatus
import javax.inject.Inject

class HaremUseCase @Inject constructor(
    private val haremRepository: HaremRepository,
    private val haremMapper: HaremMapper
) {


    suspend fun getUserHarem(page: String, userId: String): ApiResult<List<HaremCardViewItem>> =
        haremRepository.getUserHarem(page, userId).let(haremMapper::mapUserHarem)

    suspend fun removeHaremMember(heroId: String, userId: String): ApiResult<ActionStatus> =
        haremRepository.removeHaremMember(heroId, userId).let(haremMapper::deleteHaremUserAction)

    suspend fun getHaremRandomly(): ApiResult<HaremCardViewItem> =
        haremRepository.getRandomHarem().let(haremMapper::mapUserHaremRandomly)
}
