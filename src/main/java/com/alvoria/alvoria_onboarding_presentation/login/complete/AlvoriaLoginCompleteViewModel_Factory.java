/*
 * Builds AlvoriaLoginCompleteViewModel from one injected dependency, a UserRepository taken from a
 * provider, plus a GPContact and an AlvoriaFeature that the caller supplies at call time. Unlike
 * the other factories here it does not implement Factory, and its get() needs those two runtime
 * values.
 */
package com.alvoria.alvoria_onboarding_presentation.login.complete;

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.gp_domain.model.GPContact;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AlvoriaLoginCompleteViewModel_Factory {
  private final Provider<UserRepository> userRepositoryProvider;

  public AlvoriaLoginCompleteViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // Parameters run gpContact then feature, the reverse of
  // AlvoriaLoginCompleteViewModel.Factory.create.
  public AlvoriaLoginCompleteViewModel get(GPContact gpContact, AlvoriaFeature feature) {
    // The repository is resolved per call, while gpContact and feature pass through unchanged.
    return newInstance(userRepositoryProvider.get(), gpContact, feature);
  }

  public static AlvoriaLoginCompleteViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AlvoriaLoginCompleteViewModel_Factory(userRepositoryProvider);
  }

  public static AlvoriaLoginCompleteViewModel newInstance(UserRepository userRepository,
      GPContact gpContact, AlvoriaFeature feature) {
    // Calls the constructor directly, bypassing any provider.
    return new AlvoriaLoginCompleteViewModel(userRepository, gpContact, feature);
  }
}
