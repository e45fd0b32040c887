/*
 * Builds EditNumberViewModel objects that need a HospitalNumber chosen at runtime as well as
 * injected dependencies. It does not implement Dagger's Factory, because get needs that argument.
 * get reads the use cases and the logged-in user repository from their providers and hands them,
 * with the number, to newInstance. EditNumberViewModel_Factory_Impl calls get to serve its
 * create(number).
 */
package com.alvoria.directory_presentation.edit.number;

import com.alvoria.directory_domain.use_case.number.EditNumberUseCases;
import com.alvoria.number_domain.model.HospitalNumber;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class EditNumberViewModel_Factory {
  private final Provider<EditNumberUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public EditNumberViewModel_Factory(Provider<EditNumberUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The providers are read on each call, so two calls with different numbers give two separate
   * view models, each built from whatever the providers return at that moment.
   */
  public EditNumberViewModel get(HospitalNumber numberToEdit) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), numberToEdit);
  }

  public static EditNumberViewModel_Factory create(
      Provider<EditNumberUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new EditNumberViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static EditNumberViewModel newInstance(EditNumberUseCases useCases,
      LoggedInUserRepository userRepository, HospitalNumber numberToEdit) {
    return new EditNumberViewModel(useCases, userRepository, numberToEdit);
  }
}
