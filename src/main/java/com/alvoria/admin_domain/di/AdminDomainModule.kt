/*
 * Hilt module that builds the admin feature's use-case holders for view models. Each provider
 * receives a repository from the graph and constructs every use case in its holder around that
 * repository, so all the operations in one holder share one repository instance. The admin
 * container provider takes two repositories and passes each to a different use case. None of the
 * providers has a scope annotation, so Hilt runs the provider again for each injection request and
 * returns a new holder with new use cases each time.
 */
package com.alvoria.admin_domain.di

import com.alvoria.access_domain.repository.AccessRequestRepository
import com.alvoria.access_domain.repository.HospitalInviteRepository
import com.alvoria.access_domain.repository.HospitalUserRepository
import com.alvoria.admin_domain.access_requests.AcceptRequestUseCase
import com.alvoria.admin_domain.access_requests.AccessRequestUseCases
import com.alvoria.admin_domain.access_requests.AccessRequestsUseCase
import com.alvoria.admin_domain.access_requests.ObserveAccessRequestsUseCase
import com.alvoria.admin_domain.access_requests.RejectRequestUseCase
import com.alvoria.admin_domain.dashboard.AccessRequestCount
import com.alvoria.admin_domain.dashboard.AdminContainerUseCases
import com.alvoria.admin_domain.dashboard.DashboardUsesCases
import com.alvoria.admin_domain.dashboard.EmailInviteUseCases
import com.alvoria.admin_domain.dashboard.FetchHospitalAdminUseCase
import com.alvoria.admin_domain.dashboard.InvitesCount
import com.alvoria.admin_domain.dashboard.RolesUseCase
import com.alvoria.admin_domain.dashboard.SendInviteUseCase
import com.alvoria.admin_domain.dashboard.UpdateAccessRequests
import com.alvoria.admin_domain.dashboard.UpdateInvites
import com.alvoria.admin_domain.dashboard.UpdateUsers
import com.alvoria.admin_domain.dashboard.UsersCount
import com.alvoria.admin_domain.exclusion_list.AddExcludedNumberUseCase
import com.alvoria.admin_domain.exclusion_list.DeleteExcludedNumberUseCase
import com.alvoria.admin_domain.exclusion_list.EditExcludedNumberUseCase
import com.alvoria.admin_domain.exclusion_list.ExclusionListUseCases
import com.alvoria.admin_domain.invites.DeleteInvite
import com.alvoria.admin_domain.invites.Invites
import com.alvoria.admin_domain.invites.InvitesUseCases
import com.alvoria.admin_domain.invites.ObserveInvites
import com.alvoria.admin_domain.repository.AdminDashboardRepository
import com.alvoria.admin_domain.users.HospitalUsersUseCase
import com.alvoria.admin_domain.users.PromoteUserToAdminUseCase
import com.alvoria.admin_domain.users.RevokeAccessUseCase
import com.alvoria.admin_domain.users.UpdateHospitalUsersUseCase
import com.alvoria.admin_domain.users.UsersUseCases
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.number_domain.repository.ExcludedNumberRepository
import com.alvoria.user_domain.repository.HospitalRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Bindings in ViewModelComponent can be injected into Hilt view models only. AdminDomainModule2
 * supplies the exclusion-list add/edit holder to activities.
 */
@Module
@InstallIn(ViewModelComponent::class)
object AdminDomainModule {

    /**
     * The six dashboard use cases, three counts and their three matching updates, are all built
     * over the single AdminDashboardRepository passed in.
     */
    @Provides
    fun providesDashboardUseCases(
        repository: AdminDashboardRepository
    ): DashboardUsesCases = DashboardUsesCases(
        accessRequestCount = AccessRequestCount(
            repository = repository
        ),
        updateAccessRequests = UpdateAccessRequests(repository),
        invitesCount = InvitesCount(repository),
        updateInvites = UpdateInvites(repository),
        usersCount = UsersCount(repository),
        updateUsers = UpdateUsers(repository)
    )

    /**
     * In this holder the requests field gets the observing use case and updateRequests gets
     * AccessRequestsUseCase. Accept and reject also use the same AccessRequestRepository.
     */
    @Provides
    fun providesAccessRequestUseCases(
        repository: AccessRequestRepository
    ): AccessRequestUseCases = AccessRequestUseCases(
        requests = ObserveAccessRequestsUseCase(repository),
        updateRequests = AccessRequestsUseCase(repository),
        accept = AcceptRequestUseCase(repository),
        reject = RejectRequestUseCase(repository)
    )

    /**
     * The holder's fetch field is filled by Invites; observe and delete share the same
     * repository.
     */
    @Provides
    fun provideInvitesUseCases(
        repository: HospitalInviteRepository
    ): InvitesUseCases = InvitesUseCases(
        invites = ObserveInvites(repository),
        fetch = Invites(repository),
        delete = DeleteInvite(repository)
    )

    /**
     * users and fetch are both filled, by two different classes
     * over one repository.
     */
    @Provides
    fun provideUserUseCases(
        repository: HospitalUserRepository
    ): UsersUseCases = UsersUseCases(
        users = HospitalUsersUseCase(repository),
        fetch = UpdateHospitalUsersUseCase(repository),
        promoteUserToAdmin = PromoteUserToAdminUseCase(repository),
        revokeAccess = RevokeAccessUseCase(repository)
    )

    /**
     * This holder has all three exclusion-list operations, and updateExcludedNumber is filled by
     * EditExcludedNumberUseCase. AdminDomainModule2 has a function with the same name, but it
     * returns a different type in a different component, so the bindings do not collide.
     */
    @Provides
    fun provideExclusionListUseCases(
        repository: ExcludedNumberRepository
    ): ExclusionListUseCases = ExclusionListUseCases(
        addExcludedNumber = AddExcludedNumberUseCase(repository),
        deleteExcludedNumber = DeleteExcludedNumberUseCase(repository),
        updateExcludedNumber = EditExcludedNumberUseCase(repository)
    )

    /**
     * fetchHospital reads through HospitalRepository, while roles comes from ConfigRepository.
     */
    @Provides
    fun provideAdminContainerUseCases(
        repository: HospitalRepository,
        configRepository: ConfigRepository
    ): AdminContainerUseCases = AdminContainerUseCases(
        fetchHospital = FetchHospitalAdminUseCase(repository),
        roles = RolesUseCase(configRepository)
    )

    /**
     * Invite emails are sent through HospitalRepository, not through the HospitalInviteRepository
     * that provideInvitesUseCases uses.
     */
    @Provides
    fun provideEmailInviteUseCases(
        repository: HospitalRepository
    ): EmailInviteUseCases = EmailInviteUseCases(
        sendInvite = SendInviteUseCase(repository)
    )
}
