/*
 * Lists of ids, one per status; nothing here stops an id appearing in several lists.
 */
package com.alvoria.user_domain.model.hospital

data class HospitalUserStatuses(
    val readableIds: List<Long>,
    val editableIds: List<Long>,
    val adminableIds: List<Long>,
    val favouritedIds: List<Long>,
    val accessRequestedIds: List<Long>,
)
