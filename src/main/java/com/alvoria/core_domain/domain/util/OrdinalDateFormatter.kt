package com.alvoria.core_domain.domain.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Format a java.util.Date with a date format specified in simpledateformat, but add an ordinal to the day of month.
 * Remember to use single d quantifier as we are going to inline the format the day of month
 * 
 * @param format SimpleDateFormat pattern; every "d" gets the ordinal suffix appended
 */
class OrdinalDateFormatter(format: String) {
    /**
     * Every "d" in the pattern gets a quoted suffix, so each formatter prints a day number
     * followed by its fixed ordinal.
     */
    var stDateFormatter = SimpleDateFormat(format.replace("d", "d'st'"))
    var ndDateFormatter = SimpleDateFormat(format.replace("d", "d'nd'"))
    var rdDateFormatter = SimpleDateFormat(format.replace("d", "d'rd'"))
    var thDateFormatter = SimpleDateFormat(format.replace("d", "d'th'"))
    
    fun format(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        // 11, 12 and 13 take "th" despite ending in 1–3, e.g. 12th rather than 12nd. 21 gives 21st
        // and 23 gives 23rd.
        if (dayOfMonth in 11..18) {
            return thDateFormatter.format(date)
        } 
        
        return when (dayOfMonth % 10) {
            1 -> stDateFormatter.format(date)
            2 -> ndDateFormatter.format(date)
            3 -> rdDateFormatter.format(date)
            else -> thDateFormatter.format(date)
        }
    }
}
