/*
 * Tutorial entry points paired with integer codes, plus a lookup from a code back to its entry.
 */
package com.alvoria.walkthrough_presentation.tutorial

enum class TutorialOrigin(val value: Int) {
    ONBOARDING(0),
    NAV(1),
    SETTINGS(2);

    companion object {
        // Unknown values fall back to ONBOARDING
        fun origin(value: Int): TutorialOrigin {
            // origin(2) returns SETTINGS, and origin(7) matches nothing so it returns ONBOARDING.
            return entries.firstOrNull { it.value == value } ?: ONBOARDING
        }
    }
}
