/*
 * Builds ChangeEmailViewModel instances for dependency injection from the change-email use cases
 * and a change-email repository. The injector calls create once with both providers, then get for
 * each view model; get draws one value from each provider and passes them to newInstance, which
 * invokes the constructor.
 */
package com.alvoria.settings_presentation.email;

import com.alvoria.email_domain.repository.ChangeEmailRepository;
import com.alvoria.settings_domain.use_case.email.ChangeEmailUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<ChangeEmailUseCases> useCasesProvider;

  private final Provider<ChangeEmailRepository> changeEmailRepositoryProvider;

  public ChangeEmailViewModel_Factory(Provider<ChangeEmailUseCases> useCasesProvider,
      Provider<ChangeEmailRepository> changeEmailRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.changeEmailRepositoryProvider = changeEmailRepositoryProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // Providers are queried on every call, so their scoping decides whether view models share
    // these objects.
    return newInstance(useCasesProvider.get(), changeEmailRepositoryProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<ChangeEmailUseCases> useCasesProvider,
      Provider<ChangeEmailRepository> changeEmailRepositoryProvider) {
    return new ChangeEmailViewModel_Factory(useCasesProvider, changeEmailRepositoryProvider);
  }

  public static ChangeEmailViewModel newInstance(ChangeEmailUseCases useCases,
      ChangeEmailRepository changeEmailRepository) {
    return new ChangeEmailViewModel(useCases, changeEmailRepository);
  }
}
