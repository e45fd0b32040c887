/*
 * Builds TestNotificationWorker instances by combining a Context and WorkerParameters, given at
 * creation time, with a UserRepository and an UnreadCountRepository taken from providers. Two of
 * the arguments come from the caller rather than the graph, so this class does not implement
 * Dagger's Factory. TestNotificationWorker_AssistedFactory_Impl calls get with those arguments
 * instead.
 */
package com.alvoria.alvoria.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository;

import javax.inject.Provider;

public final class TestNotificationWorker_Factory {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UnreadCountRepository> repositoryProvider;

  public TestNotificationWorker_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UnreadCountRepository> repositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public TestNotificationWorker get(Context appContext, WorkerParameters params) {
    // Each call resolves both providers and builds a new worker. The context and parameters pass
    // through unchecked.
    return newInstance(appContext, params, userRepositoryProvider.get(), repositoryProvider.get());
  }

  public static TestNotificationWorker_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnreadCountRepository> repositoryProvider) {
    return new TestNotificationWorker_Factory(userRepositoryProvider, repositoryProvider);
  }

  public static TestNotificationWorker newInstance(Context appContext, WorkerParameters params,
      UserRepository userRepository, UnreadCountRepository repository) {
    return new TestNotificationWorker(appContext, params, userRepository, repository);
  }
}
