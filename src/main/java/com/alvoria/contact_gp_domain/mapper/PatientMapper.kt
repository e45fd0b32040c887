package com.alvoria.contact_gp_domain.mapper

import com.alvoria.clinician_messaging_domain.model.GpConversationPatient
import com.alvoria.core_domain.domain.extensions.component
import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.patient_domain.model.Patient
import java.util.Calendar

/**
 * The token and practice fields are left empty, and displayName is built as "lastName, firstName".
 * dateOfBirth is null when the conversation's dateOfBirth is null.
 */
fun GpConversationPatient.toPatient() = Patient().copy(
    displayName = "$lastName, $firstName",
    firstName = firstName,
    lastName = lastName,
    gender = gender,
    nhsNumber = nhsNumber,
    dateOfBirth = dateOfBirth?.let {
        // Calendar.MONTH counts January as 0, so adding 1 stores months 1 to 12.
        DateOfBirth(
            day = it.component(Calendar.DAY_OF_MONTH),
            month = it.component(Calendar.MONTH) + 1,
            year = it.component(Calendar.YEAR)
        )
    },
    prefix = prefix
)
