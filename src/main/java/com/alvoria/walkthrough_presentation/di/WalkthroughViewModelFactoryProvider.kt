/*
 * A Hilt entry point installed in the activity component, which lets code outside injection get
 * the tutorial view model factory from an activity.
 */
package com.alvoria.walkthrough_presentation.di

import com.alvoria.walkthrough_presentation.tutorial.TutorialViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface WalkthroughViewModelFactoryProvider {
    fun tutorialViewModelFactory(): TutorialViewModel.Factory
}
