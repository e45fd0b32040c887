/*
 * Converts an exclusion-list response into the domain ExcludedNumber. A record with no id or no
 * number becomes null.
 */
package com.alvoria.number_data.mapper

import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.exclusion_list.RspExcludedNumber
import com.alvoria.number_domain.model.ExcludedNumber

internal fun RspExcludedNumber.toExcludedNumber(): ExcludedNumber? {
    val id = id ?: return null
    val name = name.orEmpty()
    val number = number ?: return null
    // A missing hospitalId or name is filled through orZero or orEmpty instead of rejecting the
    // record.
    val hospitalId = hospitalId.orZero()

    return ExcludedNumber(
        id = id,
        number = number,
        hospitalId = hospitalId,
        name = name,
    )
}
