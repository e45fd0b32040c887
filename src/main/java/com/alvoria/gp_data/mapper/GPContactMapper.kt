/*
 * Converts GP contacts between the network response, the domain model and the stored entity, which
 * is made of contact data plus address lines. Responses and entities map to the domain model, and
 * the domain model maps back to an entity. Along the way, each address line carries its contact's
 * id and its position.
 */
package com.alvoria.gp_data.mapper

import com.alvoria.core_networking.dto.response.gp.RspGpContact
import com.alvoria.core_storage.entity.gp_contact.GPAddressLineEntity
import com.alvoria.core_storage.entity.gp_contact.GPContactDataEntity
import com.alvoria.core_storage.entity.gp_contact.GPContactEntity
import com.alvoria.gp_domain.model.GPAddressLine
import com.alvoria.gp_domain.model.GPContact

/**
 * Returns null when the response has no id, because every address line needs the contact id; other
 * missing strings become empty. For the address ["1 High St", "Leeds"], the lines get order 0 and
 * 1.
 */
internal fun RspGpContact.toContact() = id?.let { nonNullId ->
    val addresses = address
        .orEmpty()
        .mapIndexed { index, name ->
            GPAddressLine(
                name = name,
                gpContactId = nonNullId,
                order = index
            )
        }

    GPContact(
        id = nonNullId,
        name = name.orEmpty(),
        privateNumber = privateNumber.orEmpty(),
        publicNumber = publicNumber.orEmpty(),
        longitude = longitude,
        latitude = latitude,
        odsCode = odsCode.orEmpty(),
        email = privateEmail.orEmpty(),
        website = website.orEmpty(),
        address = addresses
    )
}

/**
 * Sorting by order restores the sequence given by the response indexes, however the entity's
 * address line list is ordered.
 */
internal fun GPContactEntity.toContact() = GPContact(
    id = data.id,
    name = data.name,
    privateNumber = data.privateNumber,
    publicNumber = data.publicNumber,
    longitude = data.longitude,
    latitude = data.latitude,
    odsCode = data.odsCode,
    email = data.email,
    website = data.website,
    address = addressLines.map { addressLine ->
        GPAddressLine(
            name = addressLine.name,
            gpContactId = data.id,
            order = addressLine.order
        )
    }.sortedBy { it.order },
)

internal fun GPContact.toEntity() = GPContactEntity(
    data = GPContactDataEntity(
        id = id,
        name = name,
        privateNumber = privateNumber,
        publicNumber = publicNumber,
        longitude = longitude,
        latitude = latitude,
        odsCode = odsCode,
        email = email,
        website = website,
    ),
    addressLines = address.map {
        GPAddressLineEntity(
            id = -1L,
            name = it.name,
            gpContactId = id,
            order = it.order,
        )
    }
)
