/*
 * Builds PECRAgreementWorker instances by combining the Context and WorkerParameters supplied by
 * the caller with a LoggedInUserRepository from an injected provider. get fetches the repository
 * again on each call, and newInstance does the construction when all three values are already in
 * hand.
 */
package com.alvoria.user_data.util;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class PECRAgreementWorker_Factory {
  private final Provider<LoggedInUserRepository> repositoryProvider;

  public PECRAgreementWorker_Factory(Provider<LoggedInUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public PECRAgreementWorker get(Context context, WorkerParameters workerParams) {
    // Only the repository comes from the graph; the context and parameters are passed in by the
    // caller.
    return newInstance(context, workerParams, repositoryProvider.get());
  }

  public static PECRAgreementWorker_Factory create(
      Provider<LoggedInUserRepository> repositoryProvider) {
    return new PECRAgreementWorker_Factory(repositoryProvider);
  }

  public static PECRAgreementWorker newInstance(Context context, WorkerParameters workerParams,
      LoggedInUserRepository repository) {
    return new PECRAgreementWorker(context, workerParams, repository);
  }
}
