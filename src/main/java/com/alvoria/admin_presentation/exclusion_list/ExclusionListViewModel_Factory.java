/*
 * Builds ExclusionListViewModel instances for Dagger from four dependencies: the use cases, the
 * logged-in user repository, the excluded number repository and the edit admin repository. get
 * asks each provider for a value in that order and hands all four to newInstance, which calls the
 * constructor. create wires the providers into a new factory, and newInstance lets callers that
 * already hold every dependency skip the providers.
 */
package com.alvoria.admin_presentation.exclusion_list;

import com.alvoria.admin_domain.exclusion_list.ExclusionListUseCases;
import com.alvoria.admin_domain.repository.EditAdminRepository;
import com.alvoria.number_domain.repository.ExcludedNumberRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ExclusionListViewModel
 */
public final class ExclusionListViewModel_Factory implements Factory<ExclusionListViewModel> {

    private final Provider<ExclusionListUseCases> useCasesProvider;
    private final Provider<LoggedInUserRepository> userRepositoryProvider;
    /**
     * Supplies the ExcludedNumberRepository, which newInstance receives as
     * excludedNumberRepository.
     */
    private final Provider<ExcludedNumberRepository> repositoryProvider;
    private final Provider<EditAdminRepository> editAdminRepositoryProvider;

    public ExclusionListViewModel_Factory(Provider<ExclusionListUseCases> useCasesProvider,
            Provider<LoggedInUserRepository> userRepositoryProvider,
            Provider<ExcludedNumberRepository> repositoryProvider,
            Provider<EditAdminRepository> editAdminRepositoryProvider) {
        this.useCasesProvider = useCasesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.editAdminRepositoryProvider = editAdminRepositoryProvider;
    }

    @Override
    public ExclusionListViewModel get() {
        // Each provider is asked once per call. Two get calls may therefore yield view models that
        // do or do not share dependencies, depending on how each provider is scoped.
        return newInstance(useCasesProvider.get(), userRepositoryProvider.get(),
                repositoryProvider.get(), editAdminRepositoryProvider.get());
    }

    public static ExclusionListViewModel_Factory create(
            Provider<ExclusionListUseCases> useCasesProvider,
            Provider<LoggedInUserRepository> userRepositoryProvider,
            Provider<ExcludedNumberRepository> repositoryProvider,
            Provider<EditAdminRepository> editAdminRepositoryProvider) {
        // Keeps the providers in the same order as the constructor parameters, so get passes
        // values in the order newInstance expects.
        return new ExclusionListViewModel_Factory(useCasesProvider, userRepositoryProvider,
                repositoryProvider, editAdminRepositoryProvider);
    }

    /**
     * @see ExclusionListViewModel
     */
    public static ExclusionListViewModel newInstance(ExclusionListUseCases useCases,
            LoggedInUserRepository userRepository,
            ExcludedNumberRepository excludedNumberRepository,
            EditAdminRepository editAdminRepository) {
        // Arguments go to the constructor in the same order. Any change to the constructor
        // signature must also be made here and in get.
        return new ExclusionListViewModel(useCases, userRepository, excludedNumberRepository,
                editAdminRepository);
    }
}
