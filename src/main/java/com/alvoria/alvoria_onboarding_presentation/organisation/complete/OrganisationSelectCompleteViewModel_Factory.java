/*
 * Builds OrganisationSelectCompleteViewModel from an injected UserRepository plus a feature and a
 * selected GP contact that come with each call. get resolves the repository provider each time and
 * passes all three values to newInstance. OrganisationSelectCompleteViewModel_Factory_Impl wraps
 * get behind the OrganisationSelectCompleteViewModel.Factory interface.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.complete;

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.gp_domain.model.GPContact;

import javax.inject.Provider;

public final class OrganisationSelectCompleteViewModel_Factory {
  private final Provider<UserRepository> userRepositoryProvider;

  public OrganisationSelectCompleteViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The repository comes from the provider at this call, while feature and selectedGPContact pass
   * through unchanged and unchecked for null.
   */
  public OrganisationSelectCompleteViewModel get(AlvoriaFeature feature,
      GPContact selectedGPContact) {
    return newInstance(userRepositoryProvider.get(), feature, selectedGPContact);
  }

  public static OrganisationSelectCompleteViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new OrganisationSelectCompleteViewModel_Factory(userRepositoryProvider);
  }

  public static OrganisationSelectCompleteViewModel newInstance(UserRepository userRepository,
      AlvoriaFeature feature, GPContact selectedGPContact) {
    return new OrganisationSelectCompleteViewModel(userRepository, feature, selectedGPContact);
  }
}
