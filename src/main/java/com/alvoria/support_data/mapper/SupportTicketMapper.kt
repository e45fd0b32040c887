package com.alvoria.support_data.mapper

import com.alvoria.core_networking.dto.request.support.ReqSupportData
import com.alvoria.core_networking.dto.request.support.ReqSupportTicket
import com.alvoria.support_domain.model.SupportForm

fun SupportForm.toRequest(): ReqSupportTicket {
    // contactNumber is always sent as an empty string. Every other field copies the SupportForm
    // value of the same name unchanged.
    return ReqSupportTicket(
        supportTicket = ReqSupportData(
            appBuildNumber = appBuildNumber,
            appVersion = appVersion,
            contactNumber = "",
            deviceModel = deviceModel,
            email = email,
            hospitalName = hospitalName,
            message = message,
            name = name,
            platform = platform,
            platformVersion = platformVersion,
            role = role,
            subject = subject
        )
    )
}
