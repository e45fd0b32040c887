/*
 * Describes one hospital row in the selection list and exposes only its name to search.
 */
package com.alvoria.hospital_switch_presentation.hospital

import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.search.Searchable
import com.google.android.gms.maps.model.LatLng

data class HospitalRowItem(
    val id: Long,
    val name: String,
    val subtitle: UIText,
    val distance: String,
    val isLocked: Boolean,
    val latLng: LatLng?,
) : Searchable {
    /**
     * The id, subtitle and distance are never matched.
     */
    override fun searchableValues(): List<String> = listOf(name)

    override fun complexSearchableValues(): List<String> = emptyList()

    /**
     * Returns the plain name list, so nothing is stripped.
     */
    override fun searchableValuesWithSpecialCharactersRemoved(): List<String> = searchableValues()
}
