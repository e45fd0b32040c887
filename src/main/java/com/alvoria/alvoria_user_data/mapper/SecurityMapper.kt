/*
 * Maps a stored security entity to its domain item, turning a null userId into an empty string.
 */
package com.alvoria.alvoria_user_data.mapper

import com.alvoria.alvoria_user_domain.model.security.SecurityItem
import com.alvoria.core_storage.entity.config.SecurityEntity

internal fun SecurityEntity.toSecurity(): SecurityItem {
    return SecurityItem(
        key = key,
        value = value,
        userId = userId.orEmpty()
    )
}
