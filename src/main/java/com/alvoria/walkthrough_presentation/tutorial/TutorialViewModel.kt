/*
 * Holds one tutorial's type and entry origin, and turns screen events into use-case calls for
 * tracking and saved state. Hilt assisted injection supplies the use cases, while the caller
 * passes the type and origin through Factory. provideFactory wraps that factory so a
 * ViewModelProvider can build the instance. The origin becomes two flags, fromHeader for NAV and
 * fromSettings for SETTINGS, so any other origin sends both as false.
 */
package com.alvoria.walkthrough_presentation.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alvoria.walkthrough_domain.model.TutorialType
import com.alvoria.walkthrough_domain.use_case.TutorialUseCases

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TutorialViewModel @AssistedInject constructor(
    private val useCases: TutorialUseCases,
    @Assisted private val type: TutorialType,
    @Assisted private val origin: TutorialOrigin
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(type: TutorialType, origin: TutorialOrigin): TutorialViewModel
    }

    /**
     * Runs once per instance, so the screen-viewed event is tracked when the ViewModel is created,
     * not again while it is retained.
     */
    init {
        useCases.trackScreenViewed(
            type = type,
            fromHeader = origin == TutorialOrigin.NAV,
            fromSettings = origin == TutorialOrigin.SETTINGS
        )
    }

    fun onEvent(event: TutorialEvent) = when (event) {
        is TutorialEvent.OnFinished -> useCases.saveState(type = event.type, completed = event.completed)

        is TutorialEvent.OnScreenViewed -> useCases.trackWalkthroughPageViewed(
            page = event.screen + 1,
            type = type,
            fromHeader = origin == TutorialOrigin.NAV,
            fromSettings = origin == TutorialOrigin.SETTINGS
        )

        is TutorialEvent.OnTutorialCancelled -> useCases.trackWalkthroughCancelled(
            type,
            fromHeader = origin == TutorialOrigin.NAV,
            fromSettings = origin == TutorialOrigin.SETTINGS
        )
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            type: TutorialType,
            origin: TutorialOrigin
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(type, origin) as T
            }
        }
    }
}
