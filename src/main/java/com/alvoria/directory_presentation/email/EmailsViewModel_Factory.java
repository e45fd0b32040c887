/*
 * Builds an EmailsViewModel whenever Dagger asks for one. The constructor keeps the provider for
 * the email use cases and the provider for the logged-in user repository. Each get() call pulls a
 * value from both and passes them to newInstance, which calls the constructor. create() is the
 * static wiring point.
 */
package com.alvoria.directory_presentation.email;

import com.alvoria.directory_domain.use_case.email.EmailsUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailsViewModel_Factory implements Factory<EmailsViewModel> {
  private final Provider<EmailsUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public EmailsViewModel_Factory(Provider<EmailsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EmailsViewModel get() {
    // Reading the providers here rather than in the constructor leaves it to each provider whether
    // calls share an instance.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static EmailsViewModel_Factory create(Provider<EmailsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new EmailsViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static EmailsViewModel newInstance(EmailsUseCases useCases,
      LoggedInUserRepository userRepository) {
    return new EmailsViewModel(useCases, userRepository);
  }
}
