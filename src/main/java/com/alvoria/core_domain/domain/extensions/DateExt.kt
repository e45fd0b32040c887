package com.alvoria.core_domain.domain.extensions

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

/**
 * The value of one Calendar field (e.g. Calendar.YEAR) of this date in the default time zone.
 */
fun Date.component(field: Int): Int = Calendar.getInstance().apply { time = this@component }.get(field)

fun Date.isSameDay(other: Date?): Boolean =
    other != null &&
        component(Calendar.YEAR) == other.component(Calendar.YEAR) &&
        component(Calendar.DAY_OF_YEAR) == other.component(Calendar.DAY_OF_YEAR)

/**
 * The name of a month numbered 1-12, e.g. 3 gives "March"; other numbers give "".
 */
fun Int.month(): String = DateFormatSymbols.getInstance().months.getOrNull(this - 1).orEmpty()
