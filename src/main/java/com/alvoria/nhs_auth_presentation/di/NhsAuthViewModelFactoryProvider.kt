package com.alvoria.nhs_auth_presentation.di

import com.alvoria.nhs_auth_presentation.login.NHSLoginViewModel

interface NhsAuthViewModelFactoryProvider {
    /**
     * Supplies the factory that callers use to create NHSLoginViewModel.
     */
    fun nhsLoginViewModelFactory(): NHSLoginViewModel.Factory
}
