/*
 * Checks URLMatcher.doesUrlMatchAnyRegex. A URL matches only when it sits on the given base and
 * its path matches one of the regexes in full, and an empty pattern list matches nothing.
 */
package com.alvoria.core_domain.domain.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class URLMatcherTest {

    private val base = "https://app.alvoria.test"
    private val confirmPaths = listOf("/api/account/ConfirmEmail/.*", "/conversation/[0-9]+")

    @Test
    fun `a link on the base whose path matches one of the patterns is matched`() {
        assertTrue(URLMatcher.doesUrlMatchAnyRegex("$base/conversation/42", base, confirmPaths))
        assertTrue(URLMatcher.doesUrlMatchAnyRegex("$base/api/account/ConfirmEmail/Index?code=1", base, confirmPaths))
    }

    @Test
    fun `a link off the base, or whose whole path matches no pattern, is not`() {
        assertFalse(URLMatcher.doesUrlMatchAnyRegex("https://elsewhere.test/conversation/42", base, confirmPaths))
        // The trailing /files makes [0-9]+ fail a whole-path match, although a search for the
        // pattern inside the path would still find it.
        assertFalse(URLMatcher.doesUrlMatchAnyRegex("$base/conversation/42/files", base, confirmPaths))
        assertFalse(URLMatcher.doesUrlMatchAnyRegex("$base/conversation/42", base, emptyList()))
    }
}
