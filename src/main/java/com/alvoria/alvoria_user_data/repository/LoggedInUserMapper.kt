/*
 * Function value that turns a stored user entity into the domain user, passing a null entity
 * through as null.
 */
package com.alvoria.alvoria_user_data.repository

import com.alvoria.alvoria_user_data.mapper.toUser
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.core_storage.entity.alvoria.user.AlvoriaUserEntity

internal val LoggedInUserMapper = fun(entity: AlvoriaUserEntity?): AlvoriaUser? = entity?.toUser()
