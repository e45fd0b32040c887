/*
 * Supplies the AlvoriaOnboardingRouter on request: get() pulls a UserRepository from the stored
 * provider and passes it to AppModule.INSTANCE.providesOnboardingRouter, whose result must not be
 * null.
 */
package com.alvoria.alvoria.di;

import com.alvoria.alvoria_user_domain.repository.AlvoriaOnboardingRouter;
import com.alvoria.alvoria_user_domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for generating instances of the {@link AlvoriaOnboardingRouter} type.
 */
public final class AppModule_ProvidesOnboardingRouterFactory
    implements Factory<AlvoriaOnboardingRouter> {
  /**
   * Queried on every get() call, so each router is built with whatever repository the provider
   * returns at that moment.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public AppModule_ProvidesOnboardingRouterFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AlvoriaOnboardingRouter get() {
    return providesOnboardingRouter(userRepositoryProvider.get());
  }

  public static AppModule_ProvidesOnboardingRouterFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AppModule_ProvidesOnboardingRouterFactory(userRepositoryProvider);
  }

  public static AlvoriaOnboardingRouter providesOnboardingRouter(UserRepository userRepository) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesOnboardingRouter(userRepository));
  }
}
