/*
 * Approves an edited number name, returning true only when the validator reports no match against
 * the given disallowed names.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.directory_domain.util.DirectoryEntryValidator

class EditNumberDisallowedNamesValidationUseCase {
    operator fun invoke(name: String, disallowedNames: List<String>): Boolean =
        !DirectoryEntryValidator.containsDisallowedNumberEntryNames(name, disallowedNames)
}
