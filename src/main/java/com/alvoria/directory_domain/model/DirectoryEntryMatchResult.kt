/*
 * Pairs an exact and a partial hospital number match, and either one may be null.
 */
package com.alvoria.directory_domain.model

import com.alvoria.number_domain.model.HospitalNumber

data class DirectoryEntryMatchResult(val exactMatch: HospitalNumber?, val partialMatch: HospitalNumber?)
