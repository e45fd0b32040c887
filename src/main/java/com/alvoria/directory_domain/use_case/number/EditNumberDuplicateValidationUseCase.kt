/*
 * Checks a number's name, extension and type against the numbers cached for the hospital. It
 * passes them, with the type as its value, to DirectoryEntryValidator.matchNumber and returns that
 * match result as it is.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.directory_domain.model.DirectoryEntryMatchResult
import com.alvoria.directory_domain.util.DirectoryEntryValidator
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.repository.HospitalNumberRepository

class EditNumberDuplicateValidationUseCase(private val numberRepository: HospitalNumberRepository) {
    suspend operator fun invoke(
        name: String,
        extension: String,
        numberType: HospitalNumberType,
        hospitalId: Long
    ): DirectoryEntryMatchResult = DirectoryEntryValidator.matchNumber(
        numberName = name,
        numberType = numberType.value,
        extension = extension,
        existingNumbers = numberRepository.cachedNumbers(
            hospitalId = hospitalId
        )
    )
}
