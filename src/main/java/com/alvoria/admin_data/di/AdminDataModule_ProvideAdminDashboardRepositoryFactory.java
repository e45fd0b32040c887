/*
 * Supplies the AdminDashboardRepository binding. It pulls an access-request repository, an invite
 * repository and a hospital-user repository from three providers and hands them to the provide
 * method on AdminDataModule.INSTANCE. The static provideAdminDashboardRepository lets callers that
 * already hold all three repositories skip the providers.
 */
package com.alvoria.admin_data.di;

import com.alvoria.access_domain.repository.AccessRequestRepository;
import com.alvoria.access_domain.repository.HospitalInviteRepository;
import com.alvoria.access_domain.repository.HospitalUserRepository;
import com.alvoria.admin_domain.repository.AdminDashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminDataModule_ProvideAdminDashboardRepositoryFactory implements Factory<AdminDashboardRepository> {
    /**
     * The fields hold providers rather than repositories, so no repository is fetched until get()
     * is called.
     */
    private final Provider<AccessRequestRepository> accessRequestRepositoryProvider;
    private final Provider<HospitalInviteRepository> inviteRepositoryProvider;
    private final Provider<HospitalUserRepository> userRepositoryProvider;

    public AdminDataModule_ProvideAdminDashboardRepositoryFactory(Provider<AccessRequestRepository> accessRequestRepositoryProvider, Provider<HospitalInviteRepository> inviteRepositoryProvider, Provider<HospitalUserRepository> userRepositoryProvider) {
        this.accessRequestRepositoryProvider = accessRequestRepositoryProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public AdminDashboardRepository get() {
        // Each call asks all three providers again, in this order. Whether that yields fresh
        // repositories depends on how those providers are bound.
        return provideAdminDashboardRepository(this.accessRequestRepositoryProvider.get(), this.inviteRepositoryProvider.get(), this.userRepositoryProvider.get());
    }

    /**
     * Only wraps the three providers and never calls them.
     */
    public static AdminDataModule_ProvideAdminDashboardRepositoryFactory create(Provider<AccessRequestRepository> accessRequestRepositoryProvider, Provider<HospitalInviteRepository> inviteRepositoryProvider, Provider<HospitalUserRepository> userRepositoryProvider) {
        return new AdminDataModule_ProvideAdminDashboardRepositoryFactory(accessRequestRepositoryProvider, inviteRepositoryProvider, userRepositoryProvider);
    }

    public static AdminDashboardRepository provideAdminDashboardRepository(AccessRequestRepository accessRequestRepository, HospitalInviteRepository inviteRepository, HospitalUserRepository userRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null repository fails here instead of reaching dashboard code.
        return Preconditions.checkNotNullFromProvides(AdminDataModule.INSTANCE.provideAdminDashboardRepository(accessRequestRepository, inviteRepository, userRepository));
    }
}
