/*
 * Checks the String extensions that sort email addresses by domain and build acronyms. The NHSmail
 * check accepts the domain itself or any subdomain in any letter case, and each regional check
 * rejects a plain nhs.net address.
 */
package com.alvoria.core_domain.domain.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EmailDomainTest {

    @Test
    fun `NHSmail addresses, in any case and on subdomains, take the NHS sign-on route`() {
        assertTrue("jo.bloggs@nhs.net".isNhsEmailDomain())
        assertTrue("Jo.Bloggs@NHS.NET".isNhsEmailDomain())
        assertTrue("jo@trust.nhs.net".isNhsEmailDomain())
        // notnhs.net ends in nhs.net but is not a subdomain, so the match has to fall on a dot
        // boundary.
        assertFalse("jo@notnhs.net".isNhsEmailDomain())
        // A bare domain with no @ is not an address and fails.
        assertFalse("nhs.net".isNhsEmailDomain())
        assertFalse("jo@uhl-tr.nhs.uk".isNhsEmailDomain())
    }

    @Test
    fun `Scottish, Northern Irish and Leicester addresses are told apart from each other`() {
        assertTrue("a@nhs.scot".isScottishEmailDomain())
        assertTrue("a@lothian.scot.nhs.uk".isScottishEmailDomain())
        assertTrue("a@hscni.net".isNorthernIrishEmailDomain())
        assertTrue("a@uhl-tr.nhs.uk".isUhlEmailDomain())
        assertFalse("a@nhs.net".isScottishEmailDomain())
        assertFalse("a@nhs.net".isNorthernIrishEmailDomain())
        assertFalse("a@nhs.net".isUhlEmailDomain())
    }

    @Test
    fun `an acronym needs two words and is lower case`() {
        assertEquals("bpc", "Blood Pressure Clinic".acronym())
        // A single word gives null rather than a one-letter acronym.
        assertNull("Cardiology".acronym())
    }
}
