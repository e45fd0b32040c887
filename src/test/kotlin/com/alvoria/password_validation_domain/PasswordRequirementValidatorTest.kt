/*
 * Calls PasswordRequirementValidator.requirementState directly, with the state helper fixing the
 * minimum length at 8, and checks the NONE, PASS and FAILED outcomes for each rule type. A null or
 * empty password must leave every rule NONE. The other tests pin the boundary of each character
 * rule and of the length rule.
 */
package com.alvoria.password_validation_domain

import com.alvoria.password_validation_domain.model.PasswordRequirementState.FAILED
import com.alvoria.password_validation_domain.model.PasswordRequirementState.NONE
import com.alvoria.password_validation_domain.model.PasswordRequirementState.PASS
import com.alvoria.password_validation_domain.model.PasswordRequirementType
import com.alvoria.password_validation_domain.util.PasswordRequirementValidator
import org.junit.Assert.assertEquals
import org.junit.Test

/** The password checklist (O13): each rule passes, fails, or stays unrated before typing. */
class PasswordRequirementValidatorTest {

    private fun state(type: PasswordRequirementType, password: String?) =
        PasswordRequirementValidator.requirementState(type, password, minimumPasswordLength = 8)

    @Test
    fun `no password leaves every rule unrated`() {
        // entries covers every rule type, so a type added to the enum is checked here as well.
        PasswordRequirementType.entries.forEach {
            assertEquals(NONE, state(it, null))
            assertEquals(NONE, state(it, ""))
        }
    }

    @Test
    fun `each character rule passes on one matching character and fails without one`() {
        // One matching character anywhere is enough: "ABCa" passes on its final "a".
        assertEquals(PASS, state(PasswordRequirementType.LOWERCASE_LETTER, "ABCa"))
        assertEquals(FAILED, state(PasswordRequirementType.LOWERCASE_LETTER, "ABC1"))
        assertEquals(PASS, state(PasswordRequirementType.UPPERCASE_LETTER, "abcA"))
        assertEquals(FAILED, state(PasswordRequirementType.UPPERCASE_LETTER, "abc1"))
        assertEquals(PASS, state(PasswordRequirementType.NUMBER, "abc1"))
        assertEquals(FAILED, state(PasswordRequirementType.NUMBER, "abcD"))
    }

    @Test
    fun `the length rule needs the minimum length`() {
        // Seven characters against a minimum of 8 fail and eight pass, so a password exactly at
        // the minimum is accepted.
        assertEquals(FAILED, state(PasswordRequirementType.LENGTH, "Abc1234"))
        assertEquals(PASS, state(PasswordRequirementType.LENGTH, "Abc12345"))
    }
}
