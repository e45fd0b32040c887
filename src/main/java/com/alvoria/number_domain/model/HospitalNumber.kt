/*
 * A serializable hospital number record that answers search queries by handing each
 * TagAndAcronymSearchable method the matching list from its prebuilt ComplexSearchValues, so
 * nothing is computed at search time.
 */
package com.alvoria.number_domain.model

import com.alvoria.core_domain.domain.model.ComplexSearchValues
import com.alvoria.core_domain.domain.search.TagAndAcronymSearchable
import com.alvoria.core_domain.domain.serializer.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization has no built-in serializer for java.util.Date, so both timestamps name
 * DateSerializer explicitly.
 */
@Serializable
data class HospitalNumber(
    val id: Long,
    val hospitalId: Long,
    val name: String,
    val numberType: HospitalNumberType,
    val extension: String,
    val incorrectCount: Int,
    val calledCount: Int,
    val favourited: Boolean,
    @Serializable(with = DateSerializer::class)
    val createdAt: Date,
    @Serializable(with = DateSerializer::class)
    val updatedAt: Date,
    val locked: Boolean,
    val tags: List<HospitalNumberTag>,
    val searchValues: ComplexSearchValues,
) : TagAndAcronymSearchable {
    /**
     * Tags are read from searchValues.stringTags, not from the tags list, so search reflects
     * whatever searchValues was built with.
     */
    override fun searchableTags(): List<String> = this.searchValues.stringTags
    override fun searchableValues(): List<String> = this.searchValues.allSearchValues
    override fun complexSearchableValues(): List<String> = this.searchValues.complexSearchValues
    override fun searchableValuesWithSpecialCharactersRemoved(): List<String> = this.searchValues.strippedSearchValues
    override fun acronymSearchableValues(): List<String> = this.searchValues.acronyms
}
