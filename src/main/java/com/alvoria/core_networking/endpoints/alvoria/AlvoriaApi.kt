package com.alvoria.core_networking.endpoints.alvoria

/**
 * Adding or removing an interface here changes what every AlvoriaApi proxy exposes.
 */
interface AlvoriaApi :
    AlvoriaAccountApi,
    AlvoriaOrganisationApi,
    GpPracticeApi,
    PatientApi,
    ClinicianMessagingApi,
    WorkspaceApi,
    TwoFactorAuthApi,
        ConversationApi,
        NotificationsApi
