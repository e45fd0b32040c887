/*
 * Checks AppVersionParser.isAppVersionDeprecated against two comma-separated range strings. A
 * version is deprecated only when no listed range admits it, and an empty list or a list holding
 * an unparsable entry leaves the version usable.
 */
package com.alvoria.config_domain.util

import com.alvoria.config_domain.model.SupportedVersion
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppVersionParserTest {

    private val supported = listOf(SupportedVersion(">=5.2.0,<6.0.0"), SupportedVersion(">=6.1.0"))

    @Test
    fun `a version no supported range admits is deprecated`() {
        assertTrue(AppVersionParser.isAppVersionDeprecated("5.1.9", supported))
        assertTrue(AppVersionParser.isAppVersionDeprecated("6.0.3", supported))
        // 5.2 has only two parts, yet it is still judged inside a range rather than deprecated.
        assertFalse(AppVersionParser.isAppVersionDeprecated("5.2", supported))
        assertFalse(AppVersionParser.isAppVersionDeprecated("7.0.0", supported))
    }

    @Test
    fun `no list or a malformed entry blocks nobody`() {
        assertFalse(AppVersionParser.isAppVersionDeprecated("1.0.0", emptyList()))
        assertFalse(AppVersionParser.isAppVersionDeprecated("1.0.0", supported + SupportedVersion(">= 2.0")))
    }
}
