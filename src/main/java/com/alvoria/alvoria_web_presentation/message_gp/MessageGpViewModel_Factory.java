/*
 * Builds MessageGpViewModel instances for Dagger from three providers. get() reads each provider
 * once per call and forwards the values to newInstance, which calls the constructor. create packs
 * the providers into a reusable factory whose only state is the final provider fields.
 */
package com.alvoria.alvoria_web_presentation.message_gp;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.use_cases.MessageGpUseCases;
import com.alvoria.core_domain.domain.repository.BuildRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageGpViewModel_Factory implements Factory<MessageGpViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<MessageGpUseCases> useCasesProvider;

  public MessageGpViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<MessageGpUseCases> useCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public MessageGpViewModel get() {
    // The user repository, build repository and use cases are pulled in that order to match the
    // constructor, and each call yields a new ViewModel.
    return newInstance(userRepositoryProvider.get(), buildRepositoryProvider.get(), useCasesProvider.get());
  }

  public static MessageGpViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<MessageGpUseCases> useCasesProvider) {
    return new MessageGpViewModel_Factory(userRepositoryProvider, buildRepositoryProvider, useCasesProvider);
  }

  /**
   * This is the direct construction path for callers that already hold all three dependencies; no
   * provider is consulted.
   */
  public static MessageGpViewModel newInstance(UserRepository userRepository,
      BuildRepository buildRepository, MessageGpUseCases useCases) {
    return new MessageGpViewModel(userRepository, buildRepository, useCases);
  }
}
