/*
 * Adapts ConversationAttachmentViewModel_Factory to the ConversationAttachmentViewModel.Factory
 * interface by forwarding create(attachmentId) to its get(attachmentId). Both static methods wrap
 * one new adapter in an InstanceFactory, so the returned provider hands out that same adapter
 * every time. The two methods differ only in the Provider type they declare.
 */
package com.alvoria.alvoria_web_presentation.attachment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConversationAttachmentViewModel_Factory_Impl implements ConversationAttachmentViewModel.Factory {
  private final ConversationAttachmentViewModel_Factory delegateFactory;

  /**
   * Package-private, so code in other packages obtains an adapter only through the static methods.
   */
  ConversationAttachmentViewModel_Factory_Impl(
      ConversationAttachmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConversationAttachmentViewModel create(String attachmentId) {
    return delegateFactory.get(attachmentId);
  }

  public static Provider<ConversationAttachmentViewModel.Factory> create(
      ConversationAttachmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationAttachmentViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConversationAttachmentViewModel.Factory> createFactoryProvider(
      ConversationAttachmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationAttachmentViewModel_Factory_Impl(delegateFactory));
  }
}
