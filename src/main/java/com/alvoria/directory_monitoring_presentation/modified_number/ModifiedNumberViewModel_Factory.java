/*
 * Builds ModifiedNumberViewModel from two injected dependencies plus a ModifiedNumber supplied
 * when the view model is created. Because that argument is only known at call time, this class is
 * not a Factory. Instead it exposes get(number), which ModifiedNumberViewModel_Factory_Impl calls.
 */
package com.alvoria.directory_monitoring_presentation.modified_number;

import com.alvoria.directory_monitoring_domain.use_cases.ModifiedNumberHistoryUseCases;
import com.alvoria.number_domain.model.ModifiedNumber;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class ModifiedNumberViewModel_Factory {
  private final Provider<ModifiedNumberHistoryUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userProvider;

  public ModifiedNumberViewModel_Factory(Provider<ModifiedNumberHistoryUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userProvider = userProvider;
  }

  public ModifiedNumberViewModel get(ModifiedNumber number) {
    // Resolves both providers afresh on each call. The ModifiedNumber is passed through unchanged
    // as the third constructor argument.
    return newInstance(useCasesProvider.get(), userProvider.get(), number);
  }

  public static ModifiedNumberViewModel_Factory create(
      Provider<ModifiedNumberHistoryUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userProvider) {
    return new ModifiedNumberViewModel_Factory(useCasesProvider, userProvider);
  }

  /**
   * Argument order must match the view model's constructor: use cases, user repository, then the
   * number.
   */
  public static ModifiedNumberViewModel newInstance(ModifiedNumberHistoryUseCases useCases,
      LoggedInUserRepository user, ModifiedNumber modifiedNumber) {
    return new ModifiedNumberViewModel(useCases, user, modifiedNumber);
  }
}
