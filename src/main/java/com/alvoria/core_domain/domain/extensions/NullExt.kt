package com.alvoria.core_domain.domain.extensions

import java.util.Date
import kotlin.text.toIntOrNull as parseIntOrNull

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun Date?.orNow(): Date = this ?: Date()

/**
 * Null, blank or non-numeric text gives null.
 */
fun String?.toIntOrNull(): Int? = this?.parseIntOrNull()

/**
 * True for the client error codes 400-499.
 */
fun Int.is400Error(): Boolean = this in 400..499
