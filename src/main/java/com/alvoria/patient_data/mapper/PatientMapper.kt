/*
 * Converts patient search responses into domain Patient objects. The search-result mapper checks
 * the match flag, the token and the patient body, then passes the token to the patient mapper. The
 * patient mapper parses the birth date, substitutes defaults for other absent fields and returns
 * null when the NHS number is missing.
 */
package com.alvoria.patient_data.mapper

import android.annotation.SuppressLint

import com.alvoria.core_domain.domain.extensions.component
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_networking.dto.response.alvoria.patient.RspPatient
import com.alvoria.core_networking.dto.response.alvoria.patient.RspPatientSearchResult
import com.alvoria.patient_domain.model.Feature
import com.alvoria.patient_domain.model.Patient

import java.text.SimpleDateFormat
import java.util.Calendar

fun RspPatientSearchResult.toPatient(): Patient? {
    // Only an explicit false rejects the result; a null matchFound still goes on to the token and
    // patient checks.
    if (matchFound == false) return null
    val patientToken = patientToken ?: return null
    val patient = patient

    return patient?.toPatient(patientToken)
}

@SuppressLint("SimpleDateFormat")
fun RspPatient.toPatient(token: String): Patient? {
    // Tried in order; the first format that parses wins
    val formats = mutableListOf(
        SimpleDateFormat("dd-MMM-yyyy"),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    )

    // A missing or unparseable date leaves dob null instead of failing the mapping, because each
    // parse exception is swallowed and the next format is tried.
    val dob = dateOfBirth?.let {
        formats.firstNotNullOfOrNull { format ->
            try { format.parse(it) } catch (e: Exception) { null }
        }
    }?.run {
        // Calendar.MONTH counts January as 0, so 1 is added to give 1 to 12.
        DateOfBirth(
            day = component(Calendar.DAY_OF_MONTH),
            month = component(Calendar.MONTH) + 1,
            year = component(Calendar.YEAR)
        )
    }

    // The elvis return inside this argument list means a null nhsNumber makes the whole function
    // return null.
    return Patient(
        token = token,
        displayName = displayName ?: "",
        firstName = firstName ?: "",
        lastName = familyName ?: "",
        prefix = prefixName ?: "",
        gender = gender ?: "",
        nhsNumber = nhsNumber ?: return null,
        dateOfBirth = dob,
        ageDisplay = ageDisplay ?: "",
        deceased = deceased.orFalse(),
        ageYear = ageYear.orZero(),
        mobileNumber = mobileNumber ?: "",
        practiceCode = practiceCode ?: "",
        practiceName = practiceName ?: "",
        practicePhoneNumber = practicePhoneNumber ?: "",
        practiceAddress = practiceAddress ?: "",
        features = features?.map { Feature(it.name ?: "", it.enabled.orFalse()) } ?: listOf(),
    )
}
