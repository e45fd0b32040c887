/*
 * Calls the domain checks for directory entries directly with literal inputs, on the plain JVM
 * with no Android runner. The checks are the disallowed-name check, the mobile-number test and the
 * matching of a new entry's name against numbers already listed.
 */
package com.alvoria.directory_domain

import com.alvoria.core_domain.domain.extensions.isMobile
import com.alvoria.core_domain.domain.model.ComplexSearchValues
import com.alvoria.directory_domain.use_case.number.EditNumberDisallowedNamesValidationUseCase
import com.alvoria.directory_domain.util.DirectoryEntryValidator
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The checks a new or edited directory number goes through before it is saved.
 */
class NumberEntryValidationTest {

    private fun number(id: Long, name: String, extension: String, type: HospitalNumberType = HospitalNumberType.EXTENSION) =
        HospitalNumber(id, 10, name, type, extension, 0, 0, false, Date(), Date(), false, emptyList(), ComplexSearchValues())

    @Test
    fun `door and cabinet codes are refused as whole words in any case`() {
        val allowed = EditNumberDisallowedNamesValidationUseCase()
        val banned = listOf("code", "door", "codes", "doors", "cabinet", "cabinets")

        assertFalse(allowed("Theatre DOOR code", banned))
        assertFalse(allowed("Drugs cabinets", banned))
        // Codeine starts with code yet passes, so a banned word counts only as a whole word.
        assertTrue(allowed("Codeine helpline", banned))
    }

    @Test
    fun `only a UK mobile number asks for the personal number confirmation`() {
        assertTrue("07912 345678".isMobile())
        assertFalse("0116 496 0001".isMobile())
        assertFalse("4321".isMobile())
    }

    @Test
    fun `an entry with the same type and extension is an exact match by name or else the nearest name`() {
        // Entries 1 and 2 share the type and the extension 1234. Entry 3 repeats entry 1's name
        // with another extension, so it must not be picked.
        val existing = listOf(number(1, "Ward 5 Nurses", "1234"), number(2, "Ward 50 nurses", "1234"), number(3, "Ward 5 nurses", "9999"))

        // Padding and case are ignored, and entry 1 wins over entry 3 because only its extension
        // agrees.
        val exact = DirectoryEntryValidator.matchNumber(" ward 5 NURSES ", "extension", "1234", existing)
        assertEquals(1L, exact.exactMatch?.id)

        val near = DirectoryEntryValidator.matchNumber("Ward 50 nurse", "extension", "1234", existing)
        assertNull(near.exactMatch)
        assertEquals(2L, near.partialMatch?.id)

        // All entries are of the extension type, so a bleep lookup finds neither kind of match.
        val other = DirectoryEntryValidator.matchNumber("Ward 5 nurses", "bleep", "1234", existing)
        assertNull(other.exactMatch)
        assertNull(other.partialMatch)
    }
}
