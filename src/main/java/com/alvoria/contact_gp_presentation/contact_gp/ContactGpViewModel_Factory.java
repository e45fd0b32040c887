/*
 * Creates ContactGpViewModel instances for Dagger from use cases, a GP contact repository and two
 * LoggedInUserRepository providers. get() resolves all four providers on each call and passes them
 * to newInstance. newInstance calls the constructor directly with no null check, unlike the module
 * provides factories.
 */
package com.alvoria.contact_gp_presentation.contact_gp;

import com.alvoria.contact_gp_domain.use_case.ContactGpUseCases;
import com.alvoria.gp_domain.repository.GPContactRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactGpViewModel_Factory implements Factory<ContactGpViewModel> {
  private final Provider<ContactGpUseCases> useCasesProvider;

  private final Provider<GPContactRepository> repositoryProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  /**
   * This field and userRepositoryProvider have the same type, LoggedInUserRepository, so only
   * their position tells them apart. If the constructor or create() arguments were swapped, the
   * code would still compile, but each provider would feed the other's constructor slot.
   */
  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public ContactGpViewModel_Factory(Provider<ContactGpUseCases> useCasesProvider,
      Provider<GPContactRepository> repositoryProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public ContactGpViewModel get() {
    // Each call builds a new view model, so holding this factory does not cache one.
    return newInstance(useCasesProvider.get(), repositoryProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static ContactGpViewModel_Factory create(Provider<ContactGpUseCases> useCasesProvider,
      Provider<GPContactRepository> repositoryProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new ContactGpViewModel_Factory(useCasesProvider, repositoryProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static ContactGpViewModel newInstance(ContactGpUseCases useCases,
      GPContactRepository repository, LoggedInUserRepository userRepository,
      LoggedInUserRepository loggedInUserRepository) {
    return new ContactGpViewModel(useCases, repository, userRepository, loggedInUserRepository);
  }
}
