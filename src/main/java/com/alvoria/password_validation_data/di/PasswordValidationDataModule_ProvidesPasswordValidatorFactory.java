/*
 * Supplies PasswordValidator to the dependency graph by handing a SwitchApi to
 * PasswordValidationDataModule.INSTANCE.providesPasswordValidator. get resolves the API from the
 * stored provider on each call, and nothing is kept between calls.
 */
package com.alvoria.password_validation_data.di;

import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.password_validation_domain.repository.PasswordValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordValidationDataModule_ProvidesPasswordValidatorFactory implements Factory<PasswordValidator> {
  private final Provider<SwitchApi> apiProvider;

  public PasswordValidationDataModule_ProvidesPasswordValidatorFactory(
      Provider<SwitchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PasswordValidator get() {
    return providesPasswordValidator(apiProvider.get());
  }

  public static PasswordValidationDataModule_ProvidesPasswordValidatorFactory create(
      Provider<SwitchApi> apiProvider) {
    return new PasswordValidationDataModule_ProvidesPasswordValidatorFactory(apiProvider);
  }

  public static PasswordValidator providesPasswordValidator(SwitchApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null validator fails here instead of later at its first use.
    return Preconditions.checkNotNullFromProvides(PasswordValidationDataModule.INSTANCE.providesPasswordValidator(api));
  }
}
