/*
 * Wires the confirm-password use cases into Dagger. get resolves three providers and forwards
 * their values to ConfirmPasswordDomainModule.INSTANCE.provideConfirmPasswordUseCases. The static
 * create and provideConfirmPasswordUseCases methods let the same construction run either from
 * providers or from instances that are already resolved.
 */
package com.alvoria.confirm_password_domain.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.confirm_password_domain.use_case.ConfirmPasswordUseCases;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ConfirmPasswordUseCases from two user repositories and system preferences. The provider
 * field names follow the module parameters, not the types: the alvoria provider yields
 * UserRepository and the switch provider yields LoggedInUserRepository.
 */
public final class ConfirmPasswordDomainModule_ProvideConfirmPasswordUseCasesFactory implements Factory<ConfirmPasswordUseCases> {
  private final Provider<UserRepository> alvoriaUserRepositoryProvider;

  /**
   * Its value reaches the module as the second argument, between the UserRepository and the
   * SystemPreferences.
   */
  private final Provider<LoggedInUserRepository> switchUserRepositoryProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  /**
   * The constructor stores the providers without resolving them, so each later get sees whatever
   * the providers supply at that moment.
   */
  public ConfirmPasswordDomainModule_ProvideConfirmPasswordUseCasesFactory(
      Provider<UserRepository> alvoriaUserRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    this.alvoriaUserRepositoryProvider = alvoriaUserRepositoryProvider;
    this.switchUserRepositoryProvider = switchUserRepositoryProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
  }

  @Override
  public ConfirmPasswordUseCases get() {
    // The three lookups run on every call in the order UserRepository, LoggedInUserRepository,
    // SystemPreferences, and the module builds its result from those values each time.
    return provideConfirmPasswordUseCases(alvoriaUserRepositoryProvider.get(), switchUserRepositoryProvider.get(), systemPreferencesProvider.get());
  }

  public static ConfirmPasswordDomainModule_ProvideConfirmPasswordUseCasesFactory create(
      Provider<UserRepository> alvoriaUserRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    return new ConfirmPasswordDomainModule_ProvideConfirmPasswordUseCasesFactory(alvoriaUserRepositoryProvider, switchUserRepositoryProvider, systemPreferencesProvider);
  }

  public static ConfirmPasswordUseCases provideConfirmPasswordUseCases(
      UserRepository alvoriaUserRepository, LoggedInUserRepository switchUserRepository,
      SystemPreferences systemPreferences) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so a
    // ConfirmPasswordUseCases handed out here is never null.
    return Preconditions.checkNotNullFromProvides(ConfirmPasswordDomainModule.INSTANCE.provideConfirmPasswordUseCases(alvoriaUserRepository, switchUserRepository, systemPreferences));
  }
}
