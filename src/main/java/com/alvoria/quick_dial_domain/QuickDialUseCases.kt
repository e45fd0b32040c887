/*
 * Groups the quick dial use cases so they can be injected as one dependency.
 */
package com.alvoria.quick_dial_domain

data class QuickDialUseCases(
    val extensions: ExtensionsUseCase,
    val trackNumberCalled: TrackNumberCalledUseCase
)
