/*
 * Checks the email router's use case against a SystemPreferences built with
 * java.lang.reflect.Proxy, so each test fixes only the uhlSsoEnabled flag and then calls the use
 * case on one address. Expected results: nhs.net addresses pass whatever the flag, the UHL domain
 * passes only with the flag on, and other domains never pass.
 */
package com.alvoria.alvoria_onboarding_domain

import com.alvoria.alvoria_onboarding_domain.use_case.login.password.ShouldEmailContinueWithNhsUseCase
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The email-first router (O2): which addresses go on to NHS single sign-on. */
class ShouldEmailContinueWithNhsUseCaseTest {

    /**
     * The proxy answers uhlSsoEnabled with the given Boolean and throws on any other method, so a
     * test fails if the use case reads another preference.
     */
    private fun useCase(uhlSso: Boolean) = ShouldEmailContinueWithNhsUseCase(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SystemPreferences::class.java)) { _, method, _ ->
            if (method.name == "uhlSsoEnabled") uhlSso else error("unexpected ${method.name}")
        } as SystemPreferences
    )

    @Test
    fun `NHSmail addresses always continue with NHS sign-on`() {
        assertTrue(useCase(uhlSso = false)("a.doctor@nhs.net"))
        // Expects a mixed-case address on a subdomain ending in NHS.net to match as well.
        assertTrue(useCase(uhlSso = false)("A.Doctor@Trust.NHS.net"))
    }

    @Test
    fun `UHL addresses continue with NHS sign-on only while the site enables it`() {
        assertTrue(useCase(uhlSso = true)("a.doctor@uhl-tr.nhs.uk"))
        assertFalse(useCase(uhlSso = false)("a.doctor@uhl-tr.nhs.uk"))
    }

    @Test
    fun `other addresses go to the password login`() {
        assertFalse(useCase(uhlSso = true)("a.doctor@example.org"))
        // Expects false: "nhs.net" before the @ is not enough to route the address to NHS sign-on.
        assertFalse(useCase(uhlSso = true)("nhs.net@example.org"))
    }
}
