/*
 * Supplies DocumentAttachmentUseCases to the dependency graph: each get() pulls a
 * ClinicianMessagingRepository from its provider and passes it to
 * providesDocumentAttachmentUseCases on the ContactGpDomainModule2 singleton.
 */
package com.alvoria.contact_gp_domain.di;

import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository;
import com.alvoria.contact_gp_domain.use_case.message.DocumentAttachmentUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactGpDomainModule2_ProvidesDocumentAttachmentUseCasesFactory implements Factory<DocumentAttachmentUseCases> {
  private final Provider<ClinicianMessagingRepository> repositoryProvider;

  public ContactGpDomainModule2_ProvidesDocumentAttachmentUseCasesFactory(
      Provider<ClinicianMessagingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DocumentAttachmentUseCases get() {
    // Nothing is cached in this factory, so every call asks the repository provider again and
    // invokes the module method again.
    return providesDocumentAttachmentUseCases(repositoryProvider.get());
  }

  public static ContactGpDomainModule2_ProvidesDocumentAttachmentUseCasesFactory create(
      Provider<ClinicianMessagingRepository> repositoryProvider) {
    return new ContactGpDomainModule2_ProvidesDocumentAttachmentUseCasesFactory(repositoryProvider);
  }

  public static DocumentAttachmentUseCases providesDocumentAttachmentUseCases(
      ClinicianMessagingRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null use-case object.
    return Preconditions.checkNotNullFromProvides(ContactGpDomainModule2.INSTANCE.providesDocumentAttachmentUseCases(repository));
  }
}
