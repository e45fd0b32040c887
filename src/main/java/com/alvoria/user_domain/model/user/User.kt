/*
 * Models a user's profile together with their Workspace and optional role and grade, and derives
 * whether a hospital is selected and the user's email domain.
 */
package com.alvoria.user_domain.model.user

import com.alvoria.config_domain.model.UserGrade
import com.alvoria.config_domain.model.UserRole
import com.alvoria.user_domain.model.hospital.Workspace
import java.util.Date

data class User(
    val id: Long,
    var hospitalId: Long,
    var firstName: String,
    var lastName: String,
    val fullName: String,
    var email: String,
    val rank: String,
    var roleKey: String,
    var confirmedAt: Date?,
    val deleted: Boolean,
    val mixpanelId: String?,
    val createdAt: Date?,
    val gradeKey: String?,
    var pecrAccepted: Boolean?,
    val workspace: Workspace,
    val role: UserRole?,
    val grade: UserGrade?,
    val alvoriaId: String,
) {

    /**
     * Read again on each access because hospitalId is a var, so a hospitalId of 0 or below means
     * no hospital is selected.
     */
    val hasSelectedHospital
        get() = hospitalId > 0

    /**
     * Returns the users email domain.
     */
    val emailDomain: String
        get() = this.email
            .split("@")
            .let {
                if (it.size == 2) it.last() else ""
            }
}
