/*
 * Builds EditEmailViewModel objects that need an Email chosen at runtime as well as injected
 * dependencies. Unlike the no-argument factories in this package set, it does not implement
 * Dagger's Factory. Instead, get takes the Email, reads the use cases and the logged-in user
 * repository from their providers, and passes all three to newInstance.
 * EditEmailViewModel_Factory_Impl reaches it through get.
 */
package com.alvoria.directory_presentation.edit.email;

import com.alvoria.directory_domain.use_case.email.EditEmailUseCases;
import com.alvoria.email_domain.model.Email;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class EditEmailViewModel_Factory {
  private final Provider<EditEmailUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public EditEmailViewModel_Factory(Provider<EditEmailUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The providers are read on each call, so each view model pairs the dependencies current at that
   * moment with the email passed here.
   */
  public EditEmailViewModel get(Email emailToEdit) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), emailToEdit);
  }

  public static EditEmailViewModel_Factory create(
      Provider<EditEmailUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new EditEmailViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static EditEmailViewModel newInstance(EditEmailUseCases useCases,
      LoggedInUserRepository userRepository, Email emailToEdit) {
    return new EditEmailViewModel(useCases, userRepository, emailToEdit);
  }
}
