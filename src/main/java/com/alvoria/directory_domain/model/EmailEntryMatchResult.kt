/*
 * Pairs an exact and a partial email match, and either one may be null.
 */
package com.alvoria.directory_domain.model

import com.alvoria.email_domain.model.Email

data class EmailEntryMatchResult(val exactMatch: Email?, val partialMatch: Email?)
