package com.alvoria.user_data.mapper

import com.alvoria.core_networking.dto.response.user.RspAdminUser
import com.alvoria.user_domain.model.user.WhitelistedUser

/**
 * Every mapped admin is marked as able to admin. A missing email, fullName or role becomes an empty string.
 */
fun RspAdminUser.toWhitelistedUser(hospitalId: Long) = WhitelistedUser(
    id = id,
    hospitalId = hospitalId,
    canAdmin = true,
    email = email.orEmpty(),
    fullName = fullName.orEmpty(),
    firstName = firstName,
    lastName = lastName,
    role = role.orEmpty(),
    grade = grade,
)
