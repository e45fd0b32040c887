/*
 * Drives PasswordValidatorImpl with a hand-written PasswordApi. Its validationPassword records
 * each password it is asked about and answers with one common_password entry whose flag is the
 * negation of common. Flipping common between updatePassword calls makes the site's rule fail and
 * then pass, while the local rules rate the first four checklist entries. isPasswordValid is
 * checked separately.
 */
package com.alvoria.password_validation_data

import com.alvoria.core_networking.dto.request.email.ReqPasswordReset
import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.password.RspPasswordValidation
import com.alvoria.core_networking.dto.response.password.RspValidation
import com.alvoria.core_networking.endpoints.PasswordApi
import com.alvoria.password_validation_data.repository.PasswordValidatorImpl
import com.alvoria.password_validation_domain.model.PasswordRequirementState.FAILED
import com.alvoria.password_validation_domain.model.PasswordRequirementState.PASS
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/** The password checklist (O13): local rules in order, the common-password rule from the site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordValidatorImplTest {

    /**
     * The fake reads this on every call, so changing it between updatePassword calls changes the
     * site's answer.
     */
    private var common = true
    private val checked = mutableListOf<String>()
    private val validator = PasswordValidatorImpl(object : PasswordApi {
        // resetPassword throws if any of these tests reaches it.
        override suspend fun resetPassword(request: ReqPasswordReset) = error("not used")
        override suspend fun validationPassword(password: String) = Response.success(
            SwitchResponse(RspPasswordValidation(listOf(mapOf("common_password" to RspValidation("", !common)))), null)
        ).also { checked += password }
    })

    /**
     * The !! expects the requirements to hold a value already; the first test reads them only
     * after updatePassword.
     */
    private fun states() = validator.passwordRequirements().value!!.map { it.state }

    @Test
    fun `typing rates lowercase, uppercase, number, length, then the site's common-password check`() = runBlocking {
        validator.updatePassword("password")
        // For "password", lowercase passes, uppercase and number fail, eight characters pass the
        // length rule, and the site marks it common.
        assertEquals(listOf(PASS, FAILED, FAILED, PASS, FAILED), states())
        common = false
        validator.updatePassword("Passw0rd!")
        assertEquals(listOf(PASS, PASS, PASS, PASS, PASS), states())
        // Each updatePassword makes exactly one site check, in typing order.
        assertEquals(listOf("password", "Passw0rd!"), checked)
    }

    @Test
    fun `validity rests on the local rules only`() {
        // "Passw0rd" meets every local rule, so it counts as valid whatever the site would say.
        assertTrue(validator.isPasswordValid("Passw0rd"))
        assertFalse(validator.isPasswordValid("passw0rd"))
        // "passw0rd" has no uppercase letter and "Pw0rd" is too short.
        assertFalse(validator.isPasswordValid("Pw0rd"))
    }
}
