/*
 * Shared regexes and lookup maps for directory search text: two single-character patterns, and two
 * maps from lowercase abbreviations or symbols to words, built only on first access.
 */
package com.alvoria.number_domain.constants

object DirectorySearchConstants {

    /**
     * Matches each hyphen or slash on its own, so "a-b/c" gives two matches.
     */
    val regexSpaceReplace =
        Regex(
            pattern = "[-/]"
        )

    /**
     * Matches each round bracket on its own, open or close.
     */
    val regexRemove =
        Regex(
            pattern = "[()]"
        )

    /**
     * Keys are lowercase and map lookups are case-sensitive, so "ECG" finds nothing unless lowered
     * first; "xr" gives "xray", which is itself a key.
     */
    val directoryAbbreviations by lazy {

        mapOf(
            Pair("opd",   "outpatient"),
            Pair("mdt",   "multidisciplinary teams"),
            Pair("ecg",   "electrocardiogram"),
            Pair("cpex",  "cardiopulmonary exercise testing"),
            Pair("eeg",   "electroencephalogram"),
            Pair("uss",   "ultrasound scan"),
            Pair("spr",   "specialty registrar"),
            Pair("v&a",   "voice and accent"),
            Pair("xr",    "xray"),
            Pair("xray",  "x-ray")
        )
    }

    val directorySymbols by lazy {

        mapOf(
            Pair("&", "and")
        )
    }
}
