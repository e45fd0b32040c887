/*
 * Activity-level Hilt module that provides a smaller exclusion-list holder containing only the add
 * and edit use cases.
 */
package com.alvoria.admin_domain.di

import com.alvoria.admin_domain.exclusion_list.AddExcludedNumberUseCase
import com.alvoria.admin_domain.exclusion_list.EditExcludedNumberUseCase
import com.alvoria.admin_domain.exclusion_list.EditExcludedNumberUseCases
import com.alvoria.number_domain.repository.ExcludedNumberRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object AdminDomainModule2 {

    /**
     * Delete is left out of this holder. Each request builds new use cases over the injected
     * repository.
     */
    @Provides
    fun provideExclusionListUseCases(
        repository: ExcludedNumberRepository
    ): EditExcludedNumberUseCases = EditExcludedNumberUseCases(
        addExcludedNumber = AddExcludedNumberUseCase(repository),
        updateExcludedNumber = EditExcludedNumberUseCase(repository)
    )
}
