/*
 * Builds DeleteAccountViewModel instances for dependency injection from the delete-account use
 * cases and a delete-account repository. The injector calls create once with both providers and
 * then get per view model; get takes one value from each provider, in that order, and forwards
 * them to newInstance, which calls the constructor.
 */
package com.alvoria.settings_presentation.delete_account;

import com.alvoria.settings_domain.repository.DeleteAccountRepository;
import com.alvoria.settings_domain.use_case.delete_account.DeleteAccountUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteAccountUseCases> useCasesProvider;

  private final Provider<DeleteAccountRepository> deleteAccountRepositoryProvider;

  public DeleteAccountViewModel_Factory(Provider<DeleteAccountUseCases> useCasesProvider,
      Provider<DeleteAccountRepository> deleteAccountRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.deleteAccountRepositoryProvider = deleteAccountRepositoryProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Each call asks both providers afresh, so sharing of the use cases or repository between view
    // models is decided by the providers' scoping.
    return newInstance(useCasesProvider.get(), deleteAccountRepositoryProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<DeleteAccountUseCases> useCasesProvider,
      Provider<DeleteAccountRepository> deleteAccountRepositoryProvider) {
    return new DeleteAccountViewModel_Factory(useCasesProvider, deleteAccountRepositoryProvider);
  }

  public static DeleteAccountViewModel newInstance(DeleteAccountUseCases useCases,
      DeleteAccountRepository deleteAccountRepository) {
    return new DeleteAccountViewModel(useCases, deleteAccountRepository);
  }
}
