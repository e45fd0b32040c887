/*
 * Supplies the support form use cases to ViewModels. The injected SupportRepository is wrapped in
 * a SendSupportTicketUseCase, which is grouped into SupportFormUseCases.
 */
package com.alvoria.support_domain.di

import com.alvoria.support_domain.repository.SupportRepository
import com.alvoria.support_domain.use_case.SendSupportTicketUseCase
import com.alvoria.support_domain.use_case.SupportFormUseCases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object SupportDomainModule {

    /**
     * This provider has no scope annotation, so each injection builds a new SupportFormUseCases.
     */
    @Provides
    fun providesSupportFormUseCases(
        repository: SupportRepository
    ): SupportFormUseCases {
        return SupportFormUseCases(
            sendTicket = SendSupportTicketUseCase(repository)
        )
    }

}
