/*
 * Keeps a LiveData list of password requirement rows and decides whether a password is valid. Each
 * update rebuilds every row through PasswordRequirementValidator in requirementOrder. Then, for a
 * non-empty password, it asks the API whether the password is common and patches only the last row
 * with that answer. The remote result lives in currentCommonCheck, which carries over between
 * calls and is shown in the COMMON row but never counted in the returned validity. All writes go
 * through LiveData.value, so calls must come from the main thread.
 */
package com.alvoria.password_validation_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_networking.endpoints.PasswordApi
import com.alvoria.password_validation_domain.R
import com.alvoria.password_validation_domain.model.PasswordRequirement
import com.alvoria.password_validation_domain.model.PasswordRequirementState
import com.alvoria.password_validation_domain.model.PasswordRequirementType
import com.alvoria.password_validation_domain.repository.PasswordValidator
import com.alvoria.password_validation_domain.util.PasswordRequirementValidator

class PasswordValidatorImpl(
    private val api: PasswordApi,
) : PasswordValidator {

    /**
     * Display order of the rows; COMMON must stay last because updateCommonPasswordCheck
     * overwrites the last index.
     */
    private val requirementOrder = listOf(
        PasswordRequirementType.LOWERCASE_LETTER,
        PasswordRequirementType.UPPERCASE_LETTER,
        PasswordRequirementType.NUMBER,
        PasswordRequirementType.LENGTH,
        PasswordRequirementType.COMMON,
    )

    private val minimumPasswordLength: Int = 8
    private val _requirements = MutableLiveData<List<PasswordRequirement>>(emptyList())

    override fun passwordRequirements(): LiveData<List<PasswordRequirement>> = _requirements

    /**
     * Local rows are published first so the list exists before the network call suspends; null or
     * empty passwords skip the remote check entirely.
     */
    override suspend fun updatePassword(password: String?) {
        checkLocalValidations(password = password)

        if (!password.isNullOrEmpty()) {
            checkCommonPassword(password)
        }
    }

    /**
     * Also republishes the rows as a side effect of the local check.
     */
    override fun isPasswordValid(password: String): Boolean  = checkLocalValidations(password)

    private var currentCommonCheck = PasswordRequirementState.NONE

    private suspend fun checkCommonPassword(password: String) {
        try {
            // A missing body or data yields no validations, leaving currentCommonCheck and the
            // rows unchanged; if several entries carry common_password, the last one wins.
            val data = api.validationPassword(password).body()?.data
            data?.validations.orEmpty().forEach { validation ->
                validation["common_password"]?.let { rule ->
                    currentCommonCheck = if (rule.valid.orFalse()) {
                        PasswordRequirementState.PASS
                    } else {
                        PasswordRequirementState.FAILED
                    }
                    updateCommonPasswordCheck()
                }
            }
        } catch (e: Exception) {
            // The common-password check is best effort; failures are ignored
        }
    }

    private fun requirementMessage(type: PasswordRequirementType): UIText = when (type) {
        PasswordRequirementType.LOWERCASE_LETTER ->
            UIText.StringResource(R.string.pw_validation_lowercase)

        PasswordRequirementType.UPPERCASE_LETTER ->
            UIText.StringResource(R.string.pw_validation_upperrcase)

        PasswordRequirementType.NUMBER ->
            UIText.StringResource(R.string.pw_validation_number)

        PasswordRequirementType.LENGTH ->
            UIText.FormatString(
                R.string.pw_validation_length,
                UIText.DynamicString(minimumPasswordLength.toString())
            )

        PasswordRequirementType.COMMON ->
            UIText.StringResource(R.string.pw_validation_common)
    }

    private fun updateCommonPasswordCheck() {
        val updated = _requirements.value?.toMutableList()
        if (!updated.isNullOrEmpty()) {
            // With five rows, lastIndex is 4, so only the COMMON row is replaced and the four
            // local rows stay as published.
            updated[updated.lastIndex] = PasswordRequirement(
                detail = requirementMessage(PasswordRequirementType.COMMON),
                state = currentCommonCheck
            )
            _requirements.value = updated
        }
    }

    private fun checkLocalValidations(password: String?): Boolean {
        val requirements = mutableListOf<PasswordRequirement>()
        var allValid = true

        requirementOrder.forEach { type ->
            // The remote common-password result is shown but does not affect local validity
            if (type == PasswordRequirementType.COMMON && !password.isNullOrEmpty()) {
                requirements.add(
                    PasswordRequirement(
                        detail = requirementMessage(type),
                        state = currentCommonCheck
                    )
                )
                return@forEach
            }
            val state = PasswordRequirementValidator.requirementState(
                type = type,
                password = password,
                minimumPasswordLength = minimumPasswordLength
            )
            requirements.add(
                PasswordRequirement(
                    detail = requirementMessage(type),
                    state = state
                )
            )

            // Any state other than PASS, NONE included, makes the password invalid.
            if (state != PasswordRequirementState.PASS) {
                allValid = false
            }
        }

        _requirements.value = requirements
        return allValid
    }
}
