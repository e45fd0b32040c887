/*
 * Adapts MessageGpViewModel_Factory to the MessageGpViewModel.Factory interface. Callers ask for a
 * view model by passing only the five per-screen values, and the delegate fills in the injected
 * services.
 */
package com.alvoria.contact_gp_presentation.message;

import com.alvoria.clinician_messaging_domain.model.GpConversation;
import com.alvoria.patient_domain.model.Patient;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MessageGpViewModel_Factory_Impl implements MessageGpViewModel.Factory {
  private final MessageGpViewModel_Factory delegateFactory;

  MessageGpViewModel_Factory_Impl(MessageGpViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageGpViewModel create(Patient patient, GpConversation conversation,
      String conversationLabel, boolean opened, String bookingById) {
    return delegateFactory.get(patient, conversation, conversationLabel, opened, bookingById);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, which returns that same adapter on every get.
   * createFactoryProvider below does the same and differs only in the provider type it declares.
   */
  public static Provider<MessageGpViewModel.Factory> create(
      MessageGpViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageGpViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MessageGpViewModel.Factory> createFactoryProvider(
      MessageGpViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageGpViewModel_Factory_Impl(delegateFactory));
  }
}
