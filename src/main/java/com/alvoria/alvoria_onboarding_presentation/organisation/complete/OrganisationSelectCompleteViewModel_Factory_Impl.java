/*
 * Adapts OrganisationSelectCompleteViewModel_Factory to the view model's Factory interface, so a
 * caller supplies only the feature and the selected GP contact.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.complete;

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;
import com.alvoria.gp_domain.model.GPContact;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OrganisationSelectCompleteViewModel_Factory_Impl implements OrganisationSelectCompleteViewModel.Factory {
  private final OrganisationSelectCompleteViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package reaches an instance only through the static
   * creators below.
   */
  OrganisationSelectCompleteViewModel_Factory_Impl(
      OrganisationSelectCompleteViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Passes both arguments straight to the delegate's get, which adds the repository from its
   * provider before constructing the view model.
   */
  @Override
  public OrganisationSelectCompleteViewModel create(AlvoriaFeature feature,
      GPContact selectedGPContact) {
    return delegateFactory.get(feature, selectedGPContact);
  }

  /**
   * Wraps one new adapter in InstanceFactory, so every get on the returned provider yields that
   * same adapter; createFactoryProvider differs only in its declared Provider type.
   */
  public static Provider<OrganisationSelectCompleteViewModel.Factory> create(
      OrganisationSelectCompleteViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OrganisationSelectCompleteViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OrganisationSelectCompleteViewModel.Factory> createFactoryProvider(
      OrganisationSelectCompleteViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OrganisationSelectCompleteViewModel_Factory_Impl(delegateFactory));
  }
}
