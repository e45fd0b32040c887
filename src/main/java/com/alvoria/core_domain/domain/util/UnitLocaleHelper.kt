package com.alvoria.core_domain.domain.util

import java.util.Locale

object UnitLocaleHelper {
    private val imperialDistanceCountryCodes = listOf("US", "GB", "LR", "MM")
    private const val METRES_IN_MILE = 1609.34f

    fun distanceLocale(locale: Locale): DistanceLocale {
        val userCountryCode = locale.country
        // An empty country code gives METRIC.
        return if (imperialDistanceCountryCodes.contains(userCountryCode)) DistanceLocale.IMPERIAL else DistanceLocale.METRIC
    }

    fun convertMetres(metres: Float, locale: DistanceLocale): Float {
        // Kilometres or miles, e.g. 750 m metric gives 0.75, and 1609.34 m imperial gives 1.0.
        return metres / when (locale) {
            DistanceLocale.METRIC -> 1000f
            DistanceLocale.IMPERIAL -> METRES_IN_MILE
        }
    }

    /**
     * This function converts a value in metres to a readable string.
     * @param metres Full length, including decimal points e.g. Metre.
     * @param units If true, adds the unit label (km or Miles) after the converted value.
     * @param locale Locale used to choose between metric and imperial units. Default to device's locale.
     * @param format Format used for the converted number, 1 decimal place by default.
     * @return Returns the converted readable string, e.g. 750.0 or 18.4 Miles.
     */
    fun convertFromMetres(
        metres: Float,
        units: Boolean,
        locale: Locale = Locale.getDefault(),
        format: String? = null
    ): String {
        // A custom format receives the number and, when units is true, also the label as a second
        // argument.
        val numberFormat = format ?: if (units) "%.1f %s" else "%.1f"

        val distanceLocale = distanceLocale(locale)
        val number = convertMetres(metres, distanceLocale)

        return if (units) {
            when (distanceLocale) {
                // String.format uses the default locale's decimal separator. For example, 29620 m
                // under GB prints "18.4 Miles".
                DistanceLocale.METRIC -> String.format(numberFormat, number, "km")
                DistanceLocale.IMPERIAL -> String.format(numberFormat, number, "Miles")
            }
        } else {
            String.format(numberFormat, number)
        }
    }
}
