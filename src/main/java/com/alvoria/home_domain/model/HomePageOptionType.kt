/*
 * Lists the home-page option kinds, each with an explicit integer value and a string trackKey. As
 * declared, each value equals the constant's position, from DIRECTORY at 0 to SETTINGS at 10.
 */
package com.alvoria.home_domain.model

enum class HomePageOptionType(val value: Int) {
    DIRECTORY(0),
    QUICK_DIAL(1),
    FAVOURITE_NUMBERS(2),
    EMAILS(3),
    CONTACT_GP(4),
    DEBUG(5),
    MESSAGE_PATIENT(6),
    INBOX(7),
    MESSAGE_GP(8),
    SCRIBE(9),
    SETTINGS(10);

    /**
     * The when has no else branch, so a new constant will not compile until it is given a key.
     * Keys do not follow the constant names; for example, CONTACT_GP gives GPDirectory and SCRIBE
     * gives AmbientScribe.
     */
    val trackKey: String
        get() =
            when (this) {
                DIRECTORY -> "HospitalDirectory"
                QUICK_DIAL -> "QuickDial"
                FAVOURITE_NUMBERS -> "Favourites"
                EMAILS -> "Emails"
                CONTACT_GP -> "GPDirectory"
                DEBUG -> "Debug"
                MESSAGE_PATIENT -> "PatientMessaging"
                MESSAGE_GP -> "ClinicianMessaging"
                INBOX -> "Inbox"
                SETTINGS -> "Settings"
                SCRIBE -> "AmbientScribe"
            }
}
