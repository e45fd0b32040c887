/*
 * Combines sixteen endpoint interfaces into one type, so any SwitchApi instance exposes every
 * suspend call declared in all of them.
 */
package com.alvoria.core_networking.endpoints

interface SwitchApi :
    ConfigApi,
    UserApi,
    HospitalNumbersApi,
    FavouriteNumbersApi,
    HospitalApi,
    EmailApi,
    AccessRequestApi,
    HospitalInviteApi,
    HospitalUserApi,
    GPContactApi,
    ExclusionListApi,
    SupportApi,
    OrganisationApi,
    PasswordApi,
    UserFeaturesApi,
    ModifiedNumberApi
