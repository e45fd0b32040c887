/*
 * Builds EditExcludedNumberViewModel instances, which need a runtime ExcludedNumber in addition to
 * injected dependencies. Unlike the other factories, it does not implement Factory. Its get takes
 * the ExcludedNumber, pulls the use cases and user repository from their providers, and passes all
 * three to newInstance. EditExcludedNumberViewModel_Factory_Impl wraps this class so callers can
 * supply the number through the view model's own Factory interface.
 */
package com.alvoria.admin_presentation.exclusion_list.edit;

import com.alvoria.admin_domain.exclusion_list.EditExcludedNumberUseCases;
import com.alvoria.number_domain.model.ExcludedNumber;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

/**
 * @see EditExcludedNumberViewModel
 */
public final class EditExcludedNumberViewModel_Factory {

    private final Provider<EditExcludedNumberUseCases> useCasesProvider;
    private final Provider<LoggedInUserRepository> userRepositoryProvider;

    public EditExcludedNumberViewModel_Factory(
            Provider<EditExcludedNumberUseCases> useCasesProvider,
            Provider<LoggedInUserRepository> userRepositoryProvider) {
        this.useCasesProvider = useCasesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * The ExcludedNumber is not resolved from the graph; it is passed through unchanged as the
     * third constructor argument, so each call can target a different number.
     */
    public EditExcludedNumberViewModel get(ExcludedNumber excludedNumber) {
        return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), excludedNumber);
    }

    public static EditExcludedNumberViewModel_Factory create(
            Provider<EditExcludedNumberUseCases> useCasesProvider,
            Provider<LoggedInUserRepository> userRepositoryProvider) {
        // Captures only the two injected providers; the ExcludedNumber arrives later, on each get
        // call.
        return new EditExcludedNumberViewModel_Factory(useCasesProvider, userRepositoryProvider);
    }

    /**
     * @see EditExcludedNumberViewModel
     */
    public static EditExcludedNumberViewModel newInstance(
            EditExcludedNumberUseCases useCases,
            LoggedInUserRepository userRepository, ExcludedNumber excludedNumber) {
        return new EditExcludedNumberViewModel(useCases, userRepository, excludedNumber);
    }
}
