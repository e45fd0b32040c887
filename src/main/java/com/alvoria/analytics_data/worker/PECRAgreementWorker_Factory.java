/*
 * Builds PECRAgreementWorker instances. get pairs the run-time context and parameters with a
 * PrivacyRepository taken from the provider at call time, and newInstance does the plain
 * constructor call.
 */
package com.alvoria.analytics_data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.alvoria.analytics_domain.repository.PrivacyRepository;

import javax.inject.Provider;

public final class PECRAgreementWorker_Factory {
  private final Provider<PrivacyRepository> repositoryProvider;

  public PECRAgreementWorker_Factory(Provider<PrivacyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public PECRAgreementWorker get(Context appContext, WorkerParameters workerParams) {
    // The repository is fetched on every get, so whether workers share one instance depends on how
    // that provider is scoped.
    return newInstance(appContext, workerParams, repositoryProvider.get());
  }

  public static PECRAgreementWorker_Factory create(Provider<PrivacyRepository> repositoryProvider) {
    return new PECRAgreementWorker_Factory(repositoryProvider);
  }

  public static PECRAgreementWorker newInstance(Context appContext, WorkerParameters workerParams,
      PrivacyRepository repository) {
    return new PECRAgreementWorker(appContext, workerParams, repository);
  }
}
