package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.util.LogoutHandler

data class LogoutUseCase(private val logoutHandler: LogoutHandler) {
    /**
     * Every call is a hard logout with reason ALVORIA_AUTH_FAILED, whatever triggered it.
     */
    operator fun invoke() = logoutHandler.handleHardLogout(false, LogoutReason.ALVORIA_AUTH_FAILED)
}
