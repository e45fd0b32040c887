/*
 * Contract for password checking: a suspending update accepts a nullable password, while
 * requirement states are observed as LiveData.
 */
package com.alvoria.password_validation_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.password_validation_domain.model.PasswordRequirement

interface PasswordValidator {

    suspend fun updatePassword(password: String?)
    fun isPasswordValid(password: String): Boolean
    fun passwordRequirements(): LiveData<List<PasswordRequirement>>

}
