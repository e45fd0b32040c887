/*
 * Builds AttachmentPreviewViewModel instances for the dependency graph, taking a BuildRepository
 * from its provider on each get() and passing it to the view model constructor.
 */
package com.alvoria.contact_gp_presentation.attachment.upload;

import com.alvoria.core_domain.domain.repository.BuildRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentPreviewViewModel_Factory implements Factory<AttachmentPreviewViewModel> {
  private final Provider<BuildRepository> buildRepositoryProvider;

  public AttachmentPreviewViewModel_Factory(Provider<BuildRepository> buildRepositoryProvider) {
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public AttachmentPreviewViewModel get() {
    // No instance is cached here, so every call fetches the repository and constructs a new view
    // model.
    return newInstance(buildRepositoryProvider.get());
  }

  public static AttachmentPreviewViewModel_Factory create(
      Provider<BuildRepository> buildRepositoryProvider) {
    return new AttachmentPreviewViewModel_Factory(buildRepositoryProvider);
  }

  /**
   * Builds the view model directly from an already resolved repository, bypassing the provider.
   */
  public static AttachmentPreviewViewModel newInstance(BuildRepository buildRepository) {
    return new AttachmentPreviewViewModel(buildRepository);
  }
}
