package com.alvoria.walkthrough_presentation.di

import com.alvoria.walkthrough_presentation.tutorial.TutorialViewModel

/**
 * Supplies the factory that builds TutorialViewModel instances.
 */
interface WalkthroughViewModelFactoryProvider {
    fun tutorialViewModelFactory(): TutorialViewModel.Factory
}
