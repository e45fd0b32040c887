/*
 * Builds JoinWorkspaceUseCases for Dagger by taking a WorkspaceRepository, UserRepository and
 * EventTracker from three providers and passing them to AlvoriaOnboardingDomainModule's
 * provideJoinWorkspaceUseCases. Callers get the factory from create() and call get() whenever an
 * instance is needed. The static provideJoinWorkspaceUseCases can also be called directly with
 * dependencies that are already resolved.
 */
package com.alvoria.alvoria_onboarding_domain.di;

import com.alvoria.alvoria_onboarding_domain.use_case.workspace.JoinWorkspaceUseCases;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_user_domain.repository.WorkspaceRepository;
import com.alvoria.analytics_domain.repository.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaOnboardingDomainModule_ProvideJoinWorkspaceUseCasesFactory implements Factory<JoinWorkspaceUseCases> {
  private final Provider<WorkspaceRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public AlvoriaOnboardingDomainModule_ProvideJoinWorkspaceUseCasesFactory(
      Provider<WorkspaceRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public JoinWorkspaceUseCases get() {
    // Each call resolves all three providers and calls the module method again, and nothing is
    // cached here, so any reuse of instances depends on how the providers are scoped.
    return provideJoinWorkspaceUseCases(repositoryProvider.get(), userRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static AlvoriaOnboardingDomainModule_ProvideJoinWorkspaceUseCasesFactory create(
      Provider<WorkspaceRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new AlvoriaOnboardingDomainModule_ProvideJoinWorkspaceUseCasesFactory(repositoryProvider, userRepositoryProvider, eventTrackerProvider);
  }

  public static JoinWorkspaceUseCases provideJoinWorkspaceUseCases(WorkspaceRepository repository,
      UserRepository userRepository, EventTracker eventTracker) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches a consumer through this factory.
    return Preconditions.checkNotNullFromProvides(AlvoriaOnboardingDomainModule.INSTANCE.provideJoinWorkspaceUseCases(repository, userRepository, eventTracker));
  }
}
