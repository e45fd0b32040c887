package com.alvoria.user_data.mapper

import com.alvoria.config_data.mapper.toGrade
import com.alvoria.config_data.mapper.toRole
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.request.user.ReqRegisterUser
import com.alvoria.core_networking.dto.request.user.ReqRegisterUserData
import com.alvoria.core_networking.dto.response.user.RspUser
import com.alvoria.core_storage.entity.user.UserDataEntity
import com.alvoria.core_storage.entity.user.UserEntity
import com.alvoria.user_domain.model.hospital.Workspace
import com.alvoria.user_domain.model.user.RegisterUser
import com.alvoria.user_domain.model.user.User
import java.util.Date

// The cache table holds a single row, always stored under key 1
internal fun RspUser.toEntity() =
    UserDataEntity(
        1,
        id = id,
        hospitalId = this.hospitalId.orZero(),
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        fullName = fullName.orEmpty(),
        email = email.orEmpty(),
        rank = rank.orEmpty(),
        role = role.orEmpty(),
        confirmedAt = confirmedAt,
        deleted = deleted,
        mixpanelId = mixpanelId,
        createdAt = createdAt ?: Date(),
        grade = grade,
        pecrAccepted = pecrAccepted,
        alvoriaId = alvoriaId,
    )

// Save user data to cache table.
// There should be 1 row in this table
internal fun User.toEntity() =
    UserDataEntity(
        1,
        id = id,
        hospitalId = this.hospitalId,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        email = email,
        rank = rank,
        role = roleKey,
        confirmedAt = confirmedAt,
        deleted = deleted,
        mixpanelId = mixpanelId,
        createdAt = createdAt ?: Date(),
        grade = gradeKey,
        pecrAccepted = pecrAccepted,
        alvoriaId = alvoriaId,
    )

// Map the cached user row with its workspace, role and grade to the domain user
internal fun UserEntity.toUser(): User =
    User(
        id = user.id,
        hospitalId = user.hospitalId,
        firstName = user.firstName,
        lastName = user.lastName,
        fullName = user.fullName,
        email = user.email,
        rank = user.rank,
        roleKey = user.role,
        confirmedAt = user.confirmedAt,
        deleted = user.deleted,
        mixpanelId = user.mixpanelId,
        createdAt = user.createdAt,
        gradeKey = user.grade,
        pecrAccepted = user.pecrAccepted,
        workspace = workspaceEntity?.toWorkspace() ?: Workspace.Empty,
        role = roleEntity?.toRole(),
        grade = gradeEntity?.toGrade(),
        alvoriaId = user.alvoriaId.orEmpty(),
    )

/**
 * Builds the registration request. Email, password, names, role and grade go inside the nested
 * user object, while mixpanelId sits at the top level. inAppConfirmation is always sent as true
 * and is not read from RegisterUser.
 */
fun RegisterUser.toRequest() =
    ReqRegisterUser(
        user = ReqRegisterUserData(
            email = email,
            password = password,
            firstName = firstName,
            lastName = lastName,
            role = role,
            grade = grade
        ),
        mixpanelId = mixpanelId,
        inAppConfirmation = true
    )
