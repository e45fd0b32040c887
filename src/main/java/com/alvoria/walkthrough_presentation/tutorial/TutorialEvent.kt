package com.alvoria.walkthrough_presentation.tutorial

import com.alvoria.walkthrough_domain.model.TutorialType

/**
 * Events raised from the tutorial screen. Only OnFinished names the tutorial type; OnScreenViewed
 * passes just the screen number.
 */
sealed class TutorialEvent {
    /**
     * Triggered when the tutorial has finished, either by completing or skipping.
     *
     * @param completed If true, the tutorial was completed, otherwise it was skipped.
     */
    data class OnFinished(val completed: Boolean, val type: TutorialType) : TutorialEvent()

    /**
     * Triggered when a screen is viewed in the tutorial.
     *
     * @param screen The screen that was viewed.
     */
    data class OnScreenViewed(val screen: Int) : TutorialEvent()

    /**
     * Triggered when the cancel button is pressed in the tutorial
     */
    data object OnTutorialCancelled : TutorialEvent()
}
