/*
 * Builds search data for a directory number from its lowercased name. tagsForNumber matches the
 * name against the abbreviation and symbol maps and returns PUBLIC DEFAULT tags, each with a
 * random UUID, so repeated calls give different ids. complexSearchValues turns such tags, plus the
 * name and extension, into ComplexSearchValues. Its acronym list draws on ACRONYM tags, which
 * tagsForNumber never creates.
 */
package com.alvoria.number_data.mapper

import com.alvoria.core_domain.domain.extensions.acronym
import com.alvoria.core_domain.domain.model.ComplexSearchValues
import com.alvoria.core_networking.dto.response.directory.RspNumber
import com.alvoria.number_domain.constants.DirectorySearchConstants
import com.alvoria.number_domain.model.HospitalNumberTag
import com.alvoria.number_domain.model.HospitalNumberTagType
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.model.HospitalNumberValueType
import java.util.UUID

object NumberTagger {
    fun tagsForNumber(
        number: RspNumber,
        abbreviations: Map<String, String>,
        symbols: Map<String, String>
    ): List<HospitalNumberTag> {
        // Without an id, name or hospitalId there is nothing to attach tags to, so the result is
        // empty.
        val numberId = number.id ?: return emptyList()
        val name = number.name?.lowercase() ?: return emptyList()
        val numberType = HospitalNumberType.type(number.numberType)
        val organisationId = number.hospitalId ?: return emptyList()

        val tags = mutableListOf<HospitalNumberTag>()
        // Acronyms must match a whole space-separated word, while abbreviations match anywhere in
        // the name. Map entries are compared as given, so only lowercase entries can match.
        val tokens = name.split(" ")

        abbreviations.entries.forEach { (acronym, abbreviation) ->
            val entry = when {
                name.contains(abbreviation) -> abbreviation to acronym
                tokens.contains(acronym) -> acronym to abbreviation
                else -> null
            } ?: return@forEach

            tags += HospitalNumberTag(
                id = UUID.randomUUID().toString(),
                numberId = numberId,
                numberType = numberType,
                hospitalId = organisationId,
                valueType = HospitalNumberValueType.PUBLIC,
                type = HospitalNumberTagType.DEFAULT,
                tag = entry.second,
            )
        }
        symbols.entries.forEach { (key, symbol) ->
            // A match on either side tags the number with the other side.
            val values = buildList {
                // Both checks can succeed, adding two tags. Matching is by substring, so a key
                // such as "and" also matches inside "hand".
                if (name.contains(symbol)) add(key)
                if (name.contains(key)) add(symbol)
            }

            values.forEach { value ->
                tags += HospitalNumberTag(
                    id = UUID.randomUUID().toString(),
                    numberId = numberId,
                    numberType = numberType,
                    hospitalId = organisationId,
                    valueType = HospitalNumberValueType.PUBLIC,
                    type = HospitalNumberTagType.DEFAULT,
                    tag = value,
                )
            }
        }

        return tags
    }

    fun complexSearchValues(
        tags: List<HospitalNumberTag>,
        numberName: String,
        extension: String,
    ): ComplexSearchValues {
        val name = numberName.lowercase()
        // A blank name returns the empty default, ignoring both tags and extension.
        if (name.isBlank()) return ComplexSearchValues()
        val extension = extension.lowercase()

        val exact = listOf(name)
        val exactExtension = listOf(name, extension)

        val inText = DirectorySearchConstants.regexSpaceReplace.replace(name, " ")
        // After the two constant patterns run, runs of two or more spaces collapse to one.
        val cleanedInText = DirectorySearchConstants.regexRemove.replace(inText, "")
            .replace(Regex(" {2,}"), " ")

        val inTextList = listOf(cleanedInText, extension)

        val tagTags = tags.filter { it.valueType == HospitalNumberValueType.PUBLIC && it.type == HospitalNumberTagType.DEFAULT }
        val tagValues = tagTags.map { it.tag }

        val acronymTags = tags.filter { it.valueType == HospitalNumberValueType.PUBLIC && it.type == HospitalNumberTagType.ACRONYM }
        val tagAcronyms = acronymTags.map { it.tag }.toMutableList()

        // The acronym derived from the name itself is appended when one exists.
        name.acronym()?.let(tagAcronyms::add)

        // The extension goes into allSearchValues and strippedSearchValues even when it is empty.
        return ComplexSearchValues(
            complexSearchValues = exact,
            allSearchValues = exactExtension,
            stringTags = tagValues,
            acronyms = tagAcronyms,
            strippedSearchValues = inTextList
        )
    }
}
