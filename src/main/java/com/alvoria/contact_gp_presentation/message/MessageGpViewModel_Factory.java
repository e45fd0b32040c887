/*
 * Builds MessageGpViewModel instances that mix injected services with values chosen at call time.
 * Four providers are fixed when the factory is built and supply the use cases, user repository,
 * message dispatcher and contact-GP repository. get then adds the patient, conversation, label,
 * opened flag and booking id given by its caller. The factory keeps no other state, and code that
 * already holds every dependency can call newInstance directly.
 */
package com.alvoria.contact_gp_presentation.message;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.clinician_messaging_domain.model.GpConversation;
import com.alvoria.clinician_messaging_domain.repository.GPMessageDispatcher;
import com.alvoria.contact_gp_domain.repository.ContactGpRepository;
import com.alvoria.contact_gp_domain.use_case.message.MessageGpUseCases;
import com.alvoria.patient_domain.model.Patient;

import javax.inject.Provider;

public final class MessageGpViewModel_Factory {
  /**
   * Kept unresolved so that the use cases are asked for when each view model is built, not when
   * the factory is.
   */
  private final Provider<MessageGpUseCases> useCasesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GPMessageDispatcher> messageDispatcherProvider;

  private final Provider<ContactGpRepository> contactGpRepositoryProvider;

  public MessageGpViewModel_Factory(Provider<MessageGpUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GPMessageDispatcher> messageDispatcherProvider,
      Provider<ContactGpRepository> contactGpRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageDispatcherProvider = messageDispatcherProvider;
    this.contactGpRepositoryProvider = contactGpRepositoryProvider;
  }

  /**
   * Resolves each of the four providers once per call, in field order, and passes the five caller
   * values through unchanged. Because newInstance always uses new, two calls with the same patient
   * still give two separate view models.
   */
  public MessageGpViewModel get(Patient patient, GpConversation conversation,
      String conversationLabel, boolean opened, String bookingById) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), messageDispatcherProvider.get(), contactGpRepositoryProvider.get(), patient, conversation, conversationLabel, opened, bookingById);
  }

  public static MessageGpViewModel_Factory create(Provider<MessageGpUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GPMessageDispatcher> messageDispatcherProvider,
      Provider<ContactGpRepository> contactGpRepositoryProvider) {
    return new MessageGpViewModel_Factory(useCasesProvider, userRepositoryProvider, messageDispatcherProvider, contactGpRepositoryProvider);
  }

  public static MessageGpViewModel newInstance(MessageGpUseCases useCases,
      UserRepository userRepository, GPMessageDispatcher messageDispatcher,
      ContactGpRepository contactGpRepository, Patient patient, GpConversation conversation,
      String conversationLabel, boolean opened, String bookingById) {
    return new MessageGpViewModel(useCases, userRepository, messageDispatcher, contactGpRepository, patient, conversation, conversationLabel, opened, bookingById);
  }
}
