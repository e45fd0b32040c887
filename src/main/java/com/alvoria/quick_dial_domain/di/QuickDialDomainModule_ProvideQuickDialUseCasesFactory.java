/*
 * Supplies QuickDialUseCases to a Dagger graph. On every get() it takes a
 * HospitalNumberRepository, an EventTracker and a LoggedInUserRepository from their providers and
 * passes them to QuickDialDomainModule.INSTANCE. The static create builds the factory from the
 * three providers, while provideQuickDialUseCases builds the object directly from instances
 * already resolved. No result is kept between calls.
 */
package com.alvoria.quick_dial_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.number_domain.repository.HospitalNumberRepository;
import com.alvoria.quick_dial_domain.QuickDialUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickDialDomainModule_ProvideQuickDialUseCasesFactory implements Factory<QuickDialUseCases> {
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<HospitalNumberRepository> numbersRepositoryProvider;
    private final Provider<LoggedInUserRepository> switchUserProvider;

    /**
     * The parameter order (numbers repository, tracker, user repository) differs from the field
     * declaration order. create and provideQuickDialUseCases follow this same order.
     */
    public QuickDialDomainModule_ProvideQuickDialUseCasesFactory(Provider<HospitalNumberRepository> numbersRepositoryProvider, Provider<EventTracker> eventTrackerProvider, Provider<LoggedInUserRepository> switchUserProvider) {
        this.numbersRepositoryProvider = numbersRepositoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.switchUserProvider = switchUserProvider;
    }

    @Override // javax.inject.Provider
    public QuickDialUseCases get() {
        // Arguments are resolved left to right, numbers repository, then tracker, then user
        // repository, matching the module method's parameters.
        return provideQuickDialUseCases(this.numbersRepositoryProvider.get(), this.eventTrackerProvider.get(), this.switchUserProvider.get());
    }

    public static QuickDialDomainModule_ProvideQuickDialUseCasesFactory create(Provider<HospitalNumberRepository> numbersRepositoryProvider, Provider<EventTracker> eventTrackerProvider, Provider<LoggedInUserRepository> switchUserProvider) {
        return new QuickDialDomainModule_ProvideQuickDialUseCasesFactory(numbersRepositoryProvider, eventTrackerProvider, switchUserProvider);
    }

    public static QuickDialUseCases provideQuickDialUseCases(HospitalNumberRepository numbersRepository, EventTracker eventTracker, LoggedInUserRepository switchUser) {
        // A null result from the module makes checkNotNullFromProvides throw rather than pass null
        // on.
        return Preconditions.checkNotNullFromProvides(QuickDialDomainModule.INSTANCE.provideQuickDialUseCases(numbersRepository, eventTracker, switchUser));
    }
}
