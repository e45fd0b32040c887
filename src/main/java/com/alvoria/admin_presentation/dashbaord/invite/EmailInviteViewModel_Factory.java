/*
 * Builds EmailInviteViewModel instances for Dagger. The factory holds two providers, and each get
 * call pulls one value from each and passes them to newInstance, which calls the view model
 * constructor. create is the static way to wire the providers in, and newInstance serves callers
 * that already hold both dependencies.
 */
package com.alvoria.admin_presentation.dashbaord.invite;

import com.alvoria.admin_domain.dashboard.EmailInviteUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see EmailInviteViewModel
 */
public final class EmailInviteViewModel_Factory implements Factory<EmailInviteViewModel> {

    /**
     * Read once per get call, so whether each view model gets a shared or a new use cases object
     * depends on how this provider is bound.
     */
    private final Provider<EmailInviteUseCases> useCasesProvider;
    private final Provider<LoggedInUserRepository> userRepositoryProvider;

    public EmailInviteViewModel_Factory(Provider<EmailInviteUseCases> useCasesProvider, Provider<LoggedInUserRepository> userRepositoryProvider) {
        this.useCasesProvider = useCasesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public EmailInviteViewModel get() {
        // Use cases come first and the user repository second, matching the constructor's
        // parameter order.
        return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
    }

    public static EmailInviteViewModel_Factory create(Provider<EmailInviteUseCases> useCasesProvider, Provider<LoggedInUserRepository> userRepositoryProvider) {
        return new EmailInviteViewModel_Factory(useCasesProvider, userRepositoryProvider);
    }

    /**
     * @see EmailInviteViewModel
     */
    public static EmailInviteViewModel newInstance(EmailInviteUseCases useCases, LoggedInUserRepository userRepository) {
        return new EmailInviteViewModel(useCases, userRepository);
    }
}
