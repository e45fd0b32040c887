/*
 * Builds UnreadCountStarterWorker instances by combining a Context and WorkerParameters, given at
 * creation time, with three injected dependencies: a UserRepository, an UnreadCountRepository and
 * a ConfigRepository. Two of the arguments come from the caller rather than the graph, so this
 * class does not implement Dagger's Factory. UnreadCountStarterWorker_AssistedFactory_Impl calls
 * get with those arguments, and get resolves the providers.
 */
package com.alvoria.alvoria.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.config_domain.repository.ConfigRepository;
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository;

import javax.inject.Provider;

public final class UnreadCountStarterWorker_Factory {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UnreadCountRepository> repositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public UnreadCountStarterWorker_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UnreadCountRepository> repositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public UnreadCountStarterWorker get(Context appContext, WorkerParameters params) {
    // Each call resolves all three providers, in user, unread count, then config order, and builds
    // a new worker. The context and parameters pass through unchecked.
    return newInstance(appContext, params, userRepositoryProvider.get(), repositoryProvider.get(), configRepositoryProvider.get());
  }

  public static UnreadCountStarterWorker_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnreadCountRepository> repositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new UnreadCountStarterWorker_Factory(userRepositoryProvider, repositoryProvider, configRepositoryProvider);
  }

  /**
   * Arguments follow the worker constructor's order, so adding or reordering a constructor
   * dependency means changing this signature and get() together.
   */
  public static UnreadCountStarterWorker newInstance(Context appContext, WorkerParameters params,
      UserRepository userRepository, UnreadCountRepository repository,
      ConfigRepository configRepository) {
    return new UnreadCountStarterWorker(appContext, params, userRepository, repository, configRepository);
  }
}
