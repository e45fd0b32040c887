/*
 * Builds ConfirmNhsPasswordViewModel from three providers. NHSConfirmPasswordUseCases is itself
 * assembled from a UserRepository and a BuildRepository, yet the view model also receives those
 * two repositories directly. Whether both paths see the same instances depends on how those
 * providers are scoped.
 */
package com.alvoria.nhs_auth_presentation.confirm_password;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.nhs_auth_domain.use_case.NHSConfirmPasswordUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmNhsPasswordViewModel_Factory implements Factory<ConfirmNhsPasswordViewModel> {
  private final Provider<NHSConfirmPasswordUseCases> useCasesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public ConfirmNhsPasswordViewModel_Factory(
      Provider<NHSConfirmPasswordUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public ConfirmNhsPasswordViewModel get() {
    // All three providers are queried on each call, so every view model built here gets freshly
    // resolved arguments.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), buildRepositoryProvider.get());
  }

  public static ConfirmNhsPasswordViewModel_Factory create(
      Provider<NHSConfirmPasswordUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new ConfirmNhsPasswordViewModel_Factory(useCasesProvider, userRepositoryProvider, buildRepositoryProvider);
  }

  /**
   * This is the only place that invokes the view model constructor, so a change to the
   * constructor's parameters must be mirrored here and in get.
   */
  public static ConfirmNhsPasswordViewModel newInstance(NHSConfirmPasswordUseCases useCases,
      UserRepository userRepository, BuildRepository buildRepository) {
    return new ConfirmNhsPasswordViewModel(useCases, userRepository, buildRepository);
  }
}
