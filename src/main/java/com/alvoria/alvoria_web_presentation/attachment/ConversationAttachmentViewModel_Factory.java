/*
 * Builds ConversationAttachmentViewModel instances that need a caller-supplied attachment id as
 * well as two injected repositories. It does not implement Factory, because get() takes that extra
 * argument. ConversationAttachmentViewModel_Factory_Impl exposes it through the view model's
 * Factory interface.
 */
package com.alvoria.alvoria_web_presentation.attachment;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.core_domain.domain.repository.BuildRepository;

import javax.inject.Provider;

public final class ConversationAttachmentViewModel_Factory {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public ConversationAttachmentViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  /**
   * The repositories come from the providers on each call, while attachmentId is passed unchanged,
   * including null, to the constructor.
   */
  public ConversationAttachmentViewModel get(String attachmentId) {
    return newInstance(userRepositoryProvider.get(), buildRepositoryProvider.get(), attachmentId);
  }

  public static ConversationAttachmentViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new ConversationAttachmentViewModel_Factory(userRepositoryProvider, buildRepositoryProvider);
  }

  public static ConversationAttachmentViewModel newInstance(UserRepository userRepository,
      BuildRepository buildRepository, String attachmentId) {
    return new ConversationAttachmentViewModel(userRepository, buildRepository, attachmentId);
  }
}
