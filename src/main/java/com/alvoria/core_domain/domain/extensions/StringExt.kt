package com.alvoria.core_domain.domain.extensions

import android.util.Base64
import com.alvoria.core_domain.domain.util.EmailValidator
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

private const val DEFAULT_REGION = "GB"

private fun String.emailDomain(): String = substringAfterLast("@", "").trim().lowercase(Locale.ROOT)

private fun String.isEmailInDomain(vararg domains: String): Boolean {
    if (!contains("@")) return false
    val domain = emailDomain()
    // The domain itself or any of its subdomains, e.g. "trust.nhs.scot" for "nhs.scot".
    return domains.any { domain == it || domain.endsWith(".$it") }
}

fun String.isValidEmail(): Boolean = EmailValidator.isValidEmail(this)

/**
 * NHSmail addresses (nhs.net), which sign in through NHS single sign-on.
 */
fun String.isNhsEmailDomain(): Boolean = isEmailInDomain("nhs.net")

fun String.isScottishEmailDomain(): Boolean = isEmailInDomain("nhs.scot", "scot.nhs.uk")

fun String.isNorthernIrishEmailDomain(): Boolean = isEmailInDomain("hscni.net")

/**
 * University Hospitals of Leicester, whose single sign-on is switched on per site.
 */
fun String.isUhlEmailDomain(): Boolean = isEmailInDomain("uhl-tr.nhs.uk")

fun String.isValidPhoneNumber(): Boolean = try {
    val util = PhoneNumberUtil.getInstance()
    util.isValidNumber(util.parse(this, DEFAULT_REGION))
} catch (e: Exception) {
    false
}

/**
 * True for a valid mobile number (UK unless an international prefix says otherwise).
 */
fun String.isMobile(): Boolean = try {
    val util = PhoneNumberUtil.getInstance()
    val number = util.parse(this, DEFAULT_REGION)
    util.isValidNumber(number) && util.getNumberType(number) == PhoneNumberUtil.PhoneNumberType.MOBILE
} catch (e: Exception) {
    false
}

/**
 * The lower-case first letters of the words, e.g. "Blood Pressure Clinic" gives "bpc". A text of
 * fewer than two words has no acronym.
 */
fun String.acronym(): String? {
    val words = trim().split(" ").filter { it.isNotBlank() }
    if (words.size < 2) return null
    return words.joinToString("") { it.first().toString() }.lowercase(Locale.ROOT)
}

/**
 * "ST JAMES'S HOSPITAL" gives "St James's Hospital".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
    }

fun String.encodeBase64ToString(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/**
 * The NHS number in its 3-3-4 form, e.g. "9434765919" gives "943 476 5919". Text that is not ten
 * digits is returned as it is.
 */
fun String.nhsFormat(): String {
    val digits = filter { !it.isWhitespace() }
    if (digits.length != 10 || !digits.all { it.isDigit() }) return this
    return "${digits.substring(0, 3)} ${digits.substring(3, 6)} ${digits.substring(6)}"
}

/**
 * A role key as shown to users, e.g. "junior_doctor" gives "Junior Doctor".
 */
fun String.toRole(): String = replace('_', ' ').trim().capitalizeWords()
