/*
 * Maps a practice information response to its domain model. Any online status with no last-online
 * time is dropped, a missing status list becomes empty, and the open-to-replies flag passes
 * through orFalse.
 */
package com.alvoria.gp_data.repository

import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_networking.dto.response.alvoria.practice.RspGpPracticeInformation
import com.alvoria.core_networking.dto.response.alvoria.practice.RspGpPracticeUserOnlineStatus
import com.alvoria.gp_domain.model.GPPracticeInformation
import com.alvoria.gp_domain.model.GPPracticeUserOnlineStatus

internal fun RspGpPracticeInformation.toPracticeInformation() = GPPracticeInformation(
    onlineStatuses = onlineStatuses?.mapNotNull { it.toStatus() }.orEmpty(),
    isOpenToReplies = isOpenToReplies.orFalse()
)

internal fun RspGpPracticeUserOnlineStatus.toStatus(): GPPracticeUserOnlineStatus? =
    lastOnlineAt?.let { GPPracticeUserOnlineStatus(lastOnlineAt = it) }
